/*
 * Request body for detecting exercise: the base fields plus the text.
 */
package diet.dietai.network.input

import androidx.annotation.Keep

@Keep
data class DetectExerciseInput(
    val text: String,
) : BaseInput() {
    override fun manualMap(): MutableMap<String, Any> {
        val map = super.manualMap()
        map["text"] = text
        return map
    }
}
