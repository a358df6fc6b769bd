/*
 * Request body for meal detection from text, an image or both; each is added only when non-null,
 * so with both null only the base fields are sent.
 */
package diet.dietai.network.input

import androidx.annotation.Keep

@Keep
data class DetectMealInput(
    val text: String?,
    val image: String?,
) : BaseInput() {
    override fun manualMap(): MutableMap<String, Any> {
        val map = super.manualMap()
        if (text != null) {
            map["text"] = text
        }
        if (image != null) {
            map["image"] = image
        }
        return map
    }
}
