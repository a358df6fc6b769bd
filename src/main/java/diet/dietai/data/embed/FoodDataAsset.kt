package diet.dietai.data.embed

import androidx.annotation.Keep

@Keep
data class FoodDataAsset(
    val alcohol: Double,
    val caffeine: Double,
    val calcium: Double,
    val calorie: Double,
    val carbohydrate: Double,
    val cholesterol: Double,
    val fat: Double,
    val fiber: Double,
    private val foodDataName: String,
    val id: String,
    val iron: Double,
    val magnesium: Double,
    val omega3: Double,
    val potassium: Double,
    val protein: Double,
    val saturatedFat: Double,
    val sodium: Double,
    val sugar: Double,
    val transFat: Double,
    val vitaminA: Double,
    val vitaminB12: Double,
    val vitaminB9: Double,
    val vitaminC: Double,
    val vitaminD: Double,
    val water: Double,
    val zinc: Double,

    val units: List<UnitAmount>,
    val defaultUnit: Int,
    val baseUnit: String,
    val names: Map<String, String>,

    val score: Double,
) {
    // Numeric ID derived from the hash of the food data name
    fun getId(): Long = foodDataName.hashCode().toLong()

    fun getLocalizedName(language: String): String {
        // Map legacy language codes to their current forms
        val langKey = when (language) {
            "iw" -> "he"  // Hebrew
            "in" -> "id"  // Indonesian
            else -> language
        }
        // A language missing from names, or a names map left null at runtime despite its type,
        // returns foodDataName.
        return names?.get(langKey) ?: foodDataName // Fallback to the default name
    }
}
