/*
 * Declares a single parcelable object, Bodyweight, built from ExerciseModel.ExerciseEnums with key
 * "bodyweight" and fixed numeric arguments; toString returns "BODYWEIGHT".
 */
package diet.dietai.core.common.enums

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data object Bodyweight: ExerciseModel.ExerciseEnums("bodyweight", 2131886808, 2131231184,
    2131886888, 2131886812, 2131886831,
    2131886850, 2131886869, 3.8f, 5f, 6f, 8f, 30,
    setOf(13, 34)) {
    override fun toString(): String = "BODYWEIGHT"
}
