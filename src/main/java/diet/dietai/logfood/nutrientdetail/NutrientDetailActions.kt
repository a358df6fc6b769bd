package diet.dietai.logfood.nutrientdetail

import androidx.compose.runtime.MutableState

/**
 * The full ingredient name dialog's dismiss (1) and confirm (2): both close it by clearing the
 * name it shows.
 */
class NutrientDetailActions(private val code: Int, private val fullName: MutableState<String>) : () -> Unit {
    override fun invoke() {
        when (code) {
            1, 2 -> fullName.value = ""
            else -> throw IllegalStateException("NutrientDetailActions case $code")
        }
    }
}
