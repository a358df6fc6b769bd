/*
 * Declares a single parcelable object, Elliptical, built from ExerciseModel.ExerciseEnums with key
 * "elliptical" and fixed numeric arguments; toString returns "ELLIPTICAL".
 */
package diet.dietai.core.common.enums

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data object Elliptical: ExerciseModel.ExerciseEnums("elliptical", 2131886906, 2131231207,
    2131886891, 2131886815, 2131886834,
    2131886853, 2131886872, 5f, 6f, 7f, 8f, 40,
    setOf(25,)) {
    override fun toString(): String = "ELLIPTICAL"
}
