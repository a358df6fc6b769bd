/*
 * Holds an ingredient's nutrient values as one parcelable record, each stored per reference amount
 * (the caller's nutrientsAmount) rather than per eaten amount. valueOf reads a field by
 * NutrientEnum, getValueForAmount scales that stored value to an eaten amount, and
 * setValueForAmount runs the same scaling backwards so an edited value is stored per reference
 * amount again. The record is never changed in place: an edit returns a copy with one field
 * replaced.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import diet.dietai.core.common.enums.NutrientEnum
import kotlinx.parcelize.Parcelize

/**
 * Every nutrient of an ingredient, given for its nutrientsAmount (grams or millilitres). Energy in
 * kcal, macros in grams, the others in the unit of their [NutrientEnum.unitTypes].
 */
@Parcelize
@Keep
data class AllNutrientsCore(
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
) : Parcelable {

    companion object

    /**
     * Maps each NutrientEnum entry to its field. Because this when is an expression with no else
     * branch, adding an entry to NutrientEnum requires a branch here. The same holds for
     * setValueForAmount.
     */
    fun valueOf(nutrient: NutrientEnum): Double = when (nutrient) {
        NutrientEnum.KCAL -> calorie
        NutrientEnum.PROTEIN -> protein
        NutrientEnum.FAT -> fat
        NutrientEnum.CARBS -> carbohydrate
        NutrientEnum.CHOLESTEROL -> cholesterol
        NutrientEnum.OMEGA3 -> omega3
        NutrientEnum.SATURATED_FAT -> saturatedFat
        NutrientEnum.SODIUM -> sodium
        NutrientEnum.FIBER -> fiber
        NutrientEnum.WATER -> water
        NutrientEnum.SUGAR -> sugar
        NutrientEnum.TRANS_FAT -> transFat
        NutrientEnum.CAFFEINE -> caffeine
        NutrientEnum.ALCOHOL -> alcohol
        NutrientEnum.VIT_D -> vitaminD
        NutrientEnum.VIT_B12 -> vitaminB12
        NutrientEnum.VIT_C -> vitaminC
        NutrientEnum.VIT_B9 -> vitaminB9
        NutrientEnum.VIT_A -> vitaminA
        NutrientEnum.IRON -> iron
        NutrientEnum.CALCIUM -> calcium
        NutrientEnum.MANGESIUM -> magnesium
        NutrientEnum.ZINC -> zinc
        NutrientEnum.POTASSIUM -> potassium
    }

    /**
     * The nutrient in [amount] of the ingredient eaten [scaling] times: the stored value is per
     * [nutrientsAmount].
     */
    fun getValueForAmount(nutrient: NutrientEnum, scaling: Double, amount: Double, nutrientsAmount: Double): Double =
        valueOf(nutrient) * amount * scaling / nutrientsAmount

    /**
     * A copy in which [nutrientName] comes to [value] for [servingSize] eaten [portion] times; the
     * stored value stays per [nutrientAmount].
     */
    fun setValueForAmount(
        value: Double,
        nutrientName: NutrientEnum,
        portion: Double,
        servingSize: Double,
        nutrientAmount: Double,
    ): AllNutrientsCore {
        // This is the inverse of getValueForAmount. For example, a value of 60 for a servingSize
        // of 150 eaten twice, with nutrientAmount 100, stores 60 * 100 / (150 * 2) = 20. Reading
        // it back with amount 150, scaling 2 and nutrientsAmount 100 gives 20 * 150 * 2 / 100 =
        // 60. Because this is Double arithmetic, a zero servingSize or portion gives Infinity or
        // NaN rather than throwing.
        val stored = value * nutrientAmount / (servingSize * portion)
        // Only the chosen nutrient's field is replaced. Every other field keeps the receiver's
        // value, and the receiver is left unchanged.
        return when (nutrientName) {
            NutrientEnum.KCAL -> copy(calorie = stored)
            NutrientEnum.PROTEIN -> copy(protein = stored)
            NutrientEnum.FAT -> copy(fat = stored)
            NutrientEnum.CARBS -> copy(carbohydrate = stored)
            NutrientEnum.CHOLESTEROL -> copy(cholesterol = stored)
            NutrientEnum.OMEGA3 -> copy(omega3 = stored)
            NutrientEnum.SATURATED_FAT -> copy(saturatedFat = stored)
            NutrientEnum.SODIUM -> copy(sodium = stored)
            NutrientEnum.FIBER -> copy(fiber = stored)
            NutrientEnum.WATER -> copy(water = stored)
            NutrientEnum.SUGAR -> copy(sugar = stored)
            NutrientEnum.TRANS_FAT -> copy(transFat = stored)
            NutrientEnum.CAFFEINE -> copy(caffeine = stored)
            NutrientEnum.ALCOHOL -> copy(alcohol = stored)
            NutrientEnum.VIT_D -> copy(vitaminD = stored)
            NutrientEnum.VIT_B12 -> copy(vitaminB12 = stored)
            NutrientEnum.VIT_C -> copy(vitaminC = stored)
            NutrientEnum.VIT_B9 -> copy(vitaminB9 = stored)
            NutrientEnum.VIT_A -> copy(vitaminA = stored)
            NutrientEnum.IRON -> copy(iron = stored)
            NutrientEnum.CALCIUM -> copy(calcium = stored)
            NutrientEnum.MANGESIUM -> copy(magnesium = stored)
            NutrientEnum.ZINC -> copy(zinc = stored)
            NutrientEnum.POTASSIUM -> copy(potassium = stored)
        }
    }
}
