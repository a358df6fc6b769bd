/*
 * Declares a single parcelable object, Hiit, built from ExerciseModel.ExerciseEnums with key
 * "hiit" and fixed numeric arguments; toString returns "HIIT".
 */
package diet.dietai.core.common.enums

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data object Hiit: ExerciseModel.ExerciseEnums("hiit", 2131886907, 2131231227,
    2131886892, 2131886816, 2131886835,
    2131886854, 2131886873, 8f, 9f, 10f, 11f, 20,
    setOf(36, 10,)
) {
    override fun toString(): String = "HIIT"
}
