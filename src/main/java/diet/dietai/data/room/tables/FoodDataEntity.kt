/*
 * Room table holding one food per row: its name, a normalized name, its servings, a unit, a set of
 * nutrient amounts and a score. Room needs type converters to store the servings list and the
 * unit.
 */
package diet.dietai.data.room.tables

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.domain.model.IngredientServing

@Keep
@Entity(tableName = "FoodDataEntity")
data class FoodDataEntity(
    @PrimaryKey val id: Long,
    val name: String,
    val nameNorm: String,
    val servings: List<IngredientServing>,
    val unit: LogUnits,
    val calorie: Double,
    val protein: Double,
    val carbohydrate: Double,
    val fat: Double,
    val fiber: Double,
    val sugar: Double,
    val transFat: Double,
    val saturatedFat: Double,
    val vitaminA: Double,
    val vitaminC: Double,
    val vitaminD: Double,
    val vitaminB9: Double,
    val vitaminB12: Double,
    val calcium: Double,
    val magnesium: Double,
    val potassium: Double,
    val iron: Double,
    val zinc: Double,
    val sodium: Double,
    val omega3: Double,
    val cholesterol: Double,
    val caffeine: Double,
    val water: Double,
    val alcohol: Double,
    val score: Double,
)
