package diet.dietai.logfood.detected

import network.retry.LoggedMealRepository

/** The logged meal screen edits a [LoggedMealInternal]; the repository stores its UserLoggedMeal. */
suspend fun LoggedMealRepository.saveLoggedMeal(meal: LoggedMealInternal) = saveLoggedMeal(meal.toLoggedMeal())

suspend fun LoggedMealRepository.updateLoggedMeal(meal: LoggedMealInternal) = updateLoggedMeal(meal.toLoggedMeal())

suspend fun LoggedMealRepository.deleteLoggedMeal(meal: LoggedMealInternal) = deleteLoggedMeal(meal.toLoggedMeal())
