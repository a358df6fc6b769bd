/*
 * Parcelable state for the logged-meal list screen, holding only its params.
 */
package diet.dietai.logfood.loggedfoods

import android.os.Parcelable
import diet.dietai.domain.model.LoggedMealListScreenParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoggedMealListScreenState(
    val params: LoggedMealListScreenParams,
) : Parcelable
