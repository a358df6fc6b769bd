// The favourite flag of a logged meal in its getter form (isFavorite()), as the dispatcher's save-icon kinds read it.
package dispatch

import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.logfood.detected.LoggedMealInternal

fun UserLoggedMeal.isFavorite(): Boolean = isFavorite
fun LoggedMealInternal.isFavorite(): Boolean = isFavorite
