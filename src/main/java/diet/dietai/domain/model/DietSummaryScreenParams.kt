/*
 * Parcelable screen argument carrying only a StepViewPurpose, so it can be written into an Android
 * Bundle.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import diet.dietai.core.common.enums.StepViewPurpose
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class DietSummaryScreenParams(val stepViewPurpose: StepViewPurpose): Parcelable
