/*
 * Request body for detecting an additional meal: the base fields plus the text.
 */
package diet.dietai.network.input

import androidx.annotation.Keep

@Keep
data class DetectAdditionalMealInput(
    val text: String,
) : BaseInput() {
    override fun manualMap(): MutableMap<String, Any> {
        val map = super.manualMap()
        map["text"] = text
        return map
    }
}
