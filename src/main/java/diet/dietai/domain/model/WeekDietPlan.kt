/*
 * Parcelable named week of diet plans, where any day's entry may be null.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WeekDietPlan(
    val name: String,
    val days: List<DietPlan?>,
) : Parcelable
