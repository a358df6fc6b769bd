/*
 * Declares a single parcelable object, Basketball, built from ExerciseModel.ExerciseEnums with key
 * "basketball" and fixed numeric arguments; toString returns "BASKETBALL".
 */
package diet.dietai.core.common.enums

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data object Basketball: ExerciseModel.ExerciseEnums("basketball", 2131886807, 2131231178,
    2131886887, 2131886811, 2131886830,
    2131886849, 2131886868, 6f, 8f, 10f, 12f, 45,
    setOf(5,)) {
    override fun toString(): String = "BASKETBALL"
}
