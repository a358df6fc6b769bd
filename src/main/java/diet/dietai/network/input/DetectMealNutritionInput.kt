/*
 * Request body that adds a meal's text and its calorie, protein, carbohydrate and fat values, all
 * as Doubles, to the base fields.
 */
package diet.dietai.network.input

import androidx.annotation.Keep

@Keep
data class DetectMealNutritionInput(
    val text: String,
    val calorie: Double,
    val protein: Double,
    val carbohydrate: Double,
    val fat: Double,
) : BaseInput() {
    override fun manualMap(): MutableMap<String, Any> {
        val map = super.manualMap()
        map["text"] = text
        map["calorie"] = calorie
        map["protein"] = protein
        map["carbohydrate"] = carbohydrate
        map["fat"] = fat
        return map
    }
}
