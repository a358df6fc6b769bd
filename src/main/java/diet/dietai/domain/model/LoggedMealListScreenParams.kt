/*
 * Parcelable screen arguments for a logged-meal list: a filter option and fromLogFood flag, plus a
 * meal type and date that may be null.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.common.enums.MealTypeEnum
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class LoggedMealListScreenParams(
    val filterOption: FilterOptions,
    val fromLogFood: Boolean,
    val logFoodMealTypeEnum: MealTypeEnum?,
    val logFoodDate: LocalDateTime?
) : Parcelable
