package diet.dietai.core.common.enums

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import diet.dietai.core.common.R

/**
 * Units a serving of an ingredient is given in. [id] is the number the food data and the backend
 * use. Units of measurement (mass or volume) are picked by the amount; the others (a cup, a
 * piece, …) by a count in quarters.
 */
enum class NutrientUnit(val id: Int, @StringRes val text: Int, val isUnitOfMeasurement: Boolean) {
    GRAM(1, R.string.nutrient_unit_gram, true),
    ML(2, R.string.nutrient_unit_ml, true),
    OZ(3, R.string.nutrient_unit_oz, true),
    FLOZ(4, R.string.nutrient_unit_floz, true),
    CUP(5, R.string.nutrient_unit_cup, false),
    TBSP(6, R.string.nutrient_unit_tbsp, false),
    TSP(7, R.string.nutrient_unit_tsp, false),
    PIECE(8, R.string.nutrient_unit_piece, false),
    SLICE(9, R.string.nutrient_unit_slice, false),
    SERVING(10, R.string.nutrient_unit_serving, false);

    @JvmName("unitOfMeasurement")
    fun isUnitOfMeasurement(): Boolean = isUnitOfMeasurement

    /**
     * The amount a food is first offered in, in this unit: 100 for grams and millilitres (the food
     * table's basis), one of any other unit.
     */
    val defaultAmount: Double
        get() = when (this) {
            GRAM, ML -> 100.0
            else -> 1.0
        }

    @Composable
    fun getUnitText(): String = stringResource(text)

    @OptIn(InternalComposeApi::class)
    @JvmName("getUnitTextComposer")
    fun getUnitText(composer: Composer, changed: Int): String =
        composer.consume(LocalContext).getString(text)

    /**
     * The picker's rows: whole grams or millilitres up to 2000, ounces in quarters up to 70, and
     * other units in quarters up to 20.
     */
    fun pickerData(): UnitPickerListData = when (this) {
        GRAM, ML -> UnitPickerListData(
            (1..2000).toList(),
            { it.toDouble() },
            { Math.round(it).toInt() },
            { Math.round(it).toString() },
        )
        OZ, FLOZ -> quarters(280)
        else -> quarters(80)
    }

    private fun quarters(count: Int) = UnitPickerListData(
        (1..count).toList(),
        { it / 4.0 },
        { Math.round(it * 4.0).toInt() },
        { java.math.BigDecimal.valueOf(Math.round(it * 4.0) / 4.0).stripTrailingZeros().toPlainString() },
    )
}
