/*
 * Parcelable screen argument wrapping a weekly plan that may be null.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class DietResulScreenParams(val dietPlan: UserWeeklyPlanDataModel?) : Parcelable
