/*
 * Declares a single parcelable object, Cycling, built from ExerciseModel.ExerciseEnums with key
 * "cycling" and fixed numeric arguments; toString returns "CYCLING".
 */
package diet.dietai.core.common.enums

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data object Cycling: ExerciseModel.ExerciseEnums("cycling", 2131886809, 2131231197,
    2131886889, 2131886813, 2131886832,
    2131886851, 2131886870, 4f, 8f, 10f, 12f, 45,
    setOf(8, 9)
) {
    override fun toString(): String = "CYCLING"
}
