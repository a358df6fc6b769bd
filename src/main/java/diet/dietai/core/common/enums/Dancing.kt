/*
 * Declares a single parcelable object, Dancing, built from ExerciseModel.ExerciseEnums with key
 * "dancing" and fixed numeric arguments; toString returns "DANCING".
 */
package diet.dietai.core.common.enums

import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data object Dancing: ExerciseModel.ExerciseEnums("dancing", 2131886810, 2131231199,
    2131886890, 2131886814, 2131886833,
    2131886852, 2131886871, 4.5f, 5.5f, 6.5f, 7.5f, 45,
    setOf(16,)) {
    override fun toString(): String = "DANCING"
}
