/*
 * Fetches one product by barcode from the endpoint under OpenFoodFetcher.host and turns it into a
 * single meal ingredient with its nutrients. fetch opens an HttpURLConnection, returns null for a
 * 404, and otherwise parses the JSON body. It reads the "product" and "nutriments" objects,
 * chooses the name, unit and amount, and builds an AllNutrientsCore. The connection is
 * disconnected on every path out of the try block.
 */
package diet.dietai.network.openfood

import diet.dietai.core.common.enums.LogUnits
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.MealIngredientWithNutrients

import java.net.HttpURLConnection
import java.net.URL

import kotlin.math.min

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class OpenFoodProductFetcher(
    private val barcode: Long,
    private val version: String,
) {
    suspend fun fetch(): MealIngredientWithNutrients? {
        // The toURI round trip throws URISyntaxException when the built string is not a valid URI.
        val url = URL(URL("${OpenFoodFetcher.host}/api/v3/product/$barcode.json").toURI().toString())

        // This is a static setting, so it applies to every HttpURLConnection the process opens
        // afterwards.
        HttpURLConnection.setFollowRedirects(true)
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("User-Agent", "$version - Android - Version $version")

        try {
            // A product that is not found gives null. Other error statuses make inputStream throw
            // an IOException instead.
            if (connection.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                return null
            }
            val text = connection.inputStream.bufferedReader().use { it.readText() }
            // A body without a "product" object fails with AppError rather than returning null.
            val jsonElement = Json
                .decodeFromString<JsonObject>(text)["product"]
                ?.jsonObject
                ?: throw AppError()

            val nutriments = jsonElement["nutriments"]?.jsonObject ?: throw AppError()

            val name = OpenFoodFetcher.pickProductName(jsonElement, barcode)

            // Only the exact unit "ml" selects millilitres. Any other value, or no value, gives
            // grams.
            val units = if (jsonElement["product_quantity_unit"]?.jsonPrimitive?.contentOrNull == "ml") LogUnits.ML else LogUnits.GR

            val alcohol = nutriments["alcohol"]?.jsonPrimitive?.double ?: 0.0
            // Barcode 123 gives the id "off__123".
            val id = "off__$barcode"
            val portion = jsonElement["serving_quantity"]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull() ?: 100.0
            val quantity = jsonElement["product_quantity"]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull() ?: 100.0

            // The amount is the smaller of serving size and package size. For example, a serving
            // of 30 and a package of 250 give 30, and with neither field present the amount is
            // 100.
            val calories = min(portion, quantity)
            val calorie = nutriments["energy-kcal"]?.jsonPrimitive?.double ?: 0.0
            val protein = nutriments["proteins"]?.jsonPrimitive?.double ?: 0.0
            val carb = nutriments["carbohydrates"]?.jsonPrimitive?.double ?: 0.0
            val fiber = nutriments["fiber"]?.jsonPrimitive?.double ?: 0.0
            val sugar = nutriments["sugars"]?.jsonPrimitive?.double ?: 0.0
            val fat = nutriments["fat"]?.jsonPrimitive?.double ?: 0.0
            val transFat = nutriments["trans-fat"]?.jsonPrimitive?.double ?: 0.0
            val satFat = nutriments["saturated-fat"]?.jsonPrimitive?.double ?: 0.0
            // Micronutrient values are scaled by 1,000 or 1,000,000
            val vitaminA = (nutriments["vitamin-a"]?.jsonPrimitive?.double ?: 0.0) * 1000_000
            val vitaminC = (nutriments["vitamin-c"]?.jsonPrimitive?.double ?: 0.0) * 1000
            val vitaminD = (nutriments["vitamin-d"]?.jsonPrimitive?.double ?: 0.0) * 1000_000
            val vitaminB9 = (nutriments["vitamin-b9"]?.jsonPrimitive?.double ?: 0.0) * 1000_000
            val vitaminB12 = (nutriments["vitamin-b12"]?.jsonPrimitive?.double ?: 0.0) * 1000_000
            val calcium = (nutriments["calcium"]?.jsonPrimitive?.double ?: 0.0) * 1000
            val magnesium = (nutriments["magnesium"]?.jsonPrimitive?.double ?: 0.0) * 1000
            val potassium = (nutriments["potassium"]?.jsonPrimitive?.double ?: 0.0) * 1000
            val iron = (nutriments["iron"]?.jsonPrimitive?.double ?: 0.0) * 1000
            val zinc = (nutriments["zinc"]?.jsonPrimitive?.double ?: 0.0) * 1000
            val sodium = (nutriments["sodium"]?.jsonPrimitive?.double ?: 0.0) * 1000
            val omega3 = (nutriments["omega-3-fat"]?.jsonPrimitive?.double ?: 0.0) * 1000
            val cholesterol = (nutriments["cholesterol"]?.jsonPrimitive?.double ?: 0.0) * 1000
            val caffeine = (nutriments["caffeine"]?.jsonPrimitive?.double ?: 0.0) * 1000
            // Liquids are given a water value of 85 minus the alcohol content
            val water = if (units == LogUnits.ML) 85.0 - alcohol else 0.0

            // The arguments are positional, so their order must match AllNutrientsCore's parameter
            // order exactly.
            val nutrients: AllNutrientsCore = AllNutrientsCore(
                calorie,
                protein,
                carb,
                fat,
                fiber,
                sugar,
                transFat,
                satFat,
                vitaminA,
                vitaminC,
                vitaminD,
                vitaminB9,
                vitaminB12,
                calcium,
                magnesium,
                potassium,
                iron,
                zinc,
                sodium,
                omega3,
                cholesterol,
                caffeine,
                water,
                alcohol,
            )
            // The nutrient values are recorded as applying to 100 units, independent of the amount
            // chosen above.
            return MealIngredientWithNutrients(
                id = id,
                name = name,
                unit = units,
                amount = calories,
                nutrientsAmount = 100.0,
                nutrients = nutrients
            )
        } finally {
            // This runs whether the method returns null, returns a result or throws.
            connection.disconnect()
        }
    }
}
