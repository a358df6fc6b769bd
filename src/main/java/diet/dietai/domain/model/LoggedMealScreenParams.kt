/*
 * Parcelable screen arguments: a string identifier and a flag that defaults to false when omitted.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class LoggedMealScreenParams(
    val randomId: String,
    val fromSteps: Boolean = false
) : Parcelable
