/*
 * Holds one ingredient's nutrient data together with a logged amount and the reference amount that
 * the nutrient values refer to. It turns these into nutrient values for a given amount, serving
 * units and display text. Every nutrient getter passes scaling, amount and nutrientsAmount to
 * AllNutrientsCore, which does the arithmetic. Serving logic works on the servings list after
 * forMetricSystem has filtered it. The class is Parcelable, with a read order that must mirror
 * writeToParcel.
 */
package diet.dietai.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.NutrientUnit
import diet.dietai.core.common.enums.UnitTypes
import extensions.forMetricSystem
import units.Mass
import units.MassUnit
import kotlin.math.abs

@Keep
data class MealIngredientWithNutrients(
    val id: String,
    val name: String,
    val unit: LogUnits,
    private val amount: Double,
    private val nutrientsAmount: Double,
    private val nutrients: AllNutrientsCore,
    private val servings: List<IngredientServing>? = null,
    private val selectedServing: NutrientUnit? = null,
) : Parcelable {

    /**
     * id, name, unit and nutrients are required and throw IllegalStateException when missing;
     * servings and selectedServing are each preceded by a presence flag.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString() ?:
            throw IllegalStateException("MealIngredientWithNutrients id must not be null"),
        parcel.readString() ?:
            throw IllegalStateException("MealIngredientWithNutrients name must not be null"),
        LogUnits.valueOf(parcel.readString() ?:
            throw IllegalStateException("MealIngredientWithNutrients unit must not be null")),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readParcelable(AllNutrientsCore::class.java.classLoader) ?:
            throw IllegalStateException("AllNutrientsCore must not be null"),
        if (parcel.readInt() != 0) {
            // The element count comes first, then each element; a null element fails on the
            // non-null assertion.
            List(parcel.readInt()) {
                parcel.readParcelable<IngredientServing>(IngredientServing::class.java.classLoader)!!
            }
        } else null,
        parcel.readInt().let {
            if (it != 0) NutrientUnit.valueOf(parcel.readString() ?:
                throw IllegalStateException("MealIngredientWithNutrients selectedServing must not be null")) else null
        },
    )

    fun getCalories(scaling: Double): Double = getValueForAmount(NutrientEnum.KCAL, scaling)
    fun getCarbs(scaling: Double): Double = getValueForAmount(NutrientEnum.CARBS, scaling)
    fun getFat(scaling: Double): Double = getValueForAmount(NutrientEnum.FAT, scaling)
    fun getProtein(scaling: Double): Double = getValueForAmount(NutrientEnum.PROTEIN, scaling)

    val nutrientAmount: Double
        get() = nutrientsAmount

    fun getNutrients(): AllNutrientsCore = nutrients

    fun getSelectedServing(): NutrientUnit? = selectedServing

    /**
     * The result is the stored amount times scaling, for example 150 × 2 = 300.
     */
    fun getAmount(scaling: Double) = this.amount * scaling

    /**
     * Uses the selected serving if the filtered list contains it, otherwise the default serving's
     * unit, otherwise a base unit. For LBFT, a default unit of measurement is converted: GRAM
     * becomes OZ and any other unit becomes FLOZ. That converted unit must itself appear in the
     * list, or the method falls back to internalUnit.
     */
    fun getServingUnit(metricSystem: MetricSystem): NutrientUnit {
        val selected = selectedServing
        val defaultUnit = getServings(metricSystem)?.find { it.isDefault }?.unit
        val servingUnit = defaultUnit?.takeIf { it.isUnitOfMeasurement &&
                metricSystem == MetricSystem.LBFT }?.let {
            when (it) {
                NutrientUnit.GRAM -> NutrientUnit.OZ
                else -> NutrientUnit.FLOZ
            }
        } ?: defaultUnit
        // Only LogUnits.GR maps to mass units; every other LogUnits value is treated as volume.
        val internalUnit = if (this.unit == LogUnits.GR) {
            if (metricSystem == MetricSystem.LBFT) { NutrientUnit.OZ } else {
                NutrientUnit.GRAM
            }
        } else {
            if (metricSystem == MetricSystem.LBFT) { NutrientUnit.FLOZ } else {
                NutrientUnit.ML
            }
        }
        val servings = getServings(metricSystem).orEmpty()
        var unit = servings.find { it.unit == selected }?.unit
        if (unit == null) { // otherwise fall back to the default serving's unit
            unit = servings.find { it.unit == servingUnit }?.unit
        }
        return unit ?: internalUnit

    }

    /**
     * Unlike getServingUnit, this returns the default serving unit with no LBFT conversion. Its
     * fallback tests for ML, so every LogUnits value except ML ends up on a mass unit.
     */
    fun getDefaultServing(metricSystem: MetricSystem) : NutrientUnit  {
        val servingUnit = getServings(metricSystem)?.firstOrNull { it.isDefault }?.unit
        return servingUnit ?: if (this.unit == LogUnits.ML) {
            if (metricSystem == MetricSystem.LBFT) { NutrientUnit.FLOZ } else {
                NutrientUnit.ML
            }
        } else {
            if (metricSystem == MetricSystem.LBFT) { NutrientUnit.OZ } else {
                NutrientUnit.GRAM
            }
        }
    }

    /**
     * The amount parameter acts as a scaling factor. For example, with a stored amount of 200, an
     * argument of 1.0 and a matching serving of 50, the result is 200 / 50 = 4. With no matching
     * serving the divisor is 1.0, so the raw amount is returned.
     */
    fun getServingAmount(amount: Double, metricSystem: MetricSystem): Double {
        val counter = this.getAmount(amount)
        val servings = getServings(metricSystem).orEmpty()
        val amountToDivide = servings.find { it.unit == getServingUnit(metricSystem) }?.amount ?: 1.0
        return counter / amountToDivide
    }

    @Composable
    fun getServingText(amount: Double, metricSystem: MetricSystem) = getServingAmount(
        amount, metricSystem
    ).let {
            "${getServingUnit(metricSystem).pickerData().realValueToString.invoke(it)} ${getServingUnit(metricSystem).getUnitText()}"
        }

    fun getServings(metricSystem: MetricSystem): List<IngredientServing>? =
        this.servings.forMetricSystem(metricSystem)

    /**
     * Delegates to nutrients with this ingredient's stored amount and reference amount and returns
     * the AllNutrientsCore result; the nutrients field itself is a val and is not reassigned here.
     */
    fun setValueForAmount(
        nutrient: NutrientEnum,
        scalingFactor: Double,
        value: Double
    ): AllNutrientsCore =
        this.nutrients.setValueForAmount(
            value,
            nutrient,
            scalingFactor,
            this.amount,
            this.nutrientsAmount
        )

    fun getValueForAmount(nutrient: NutrientEnum, scaling: Double): Double {
        return nutrients.getValueForAmount(nutrient, scaling, this.amount, this.nutrientsAmount)
    }

    /**
     * Same as getValueForAmount, but the caller supplies the amount in place of the stored one;
     * isSame relies on this to compare at a fixed amount.
     */
    fun getValueForSpecificAmount(nutrient: NutrientEnum, scaling: Double, amount: Double): Double {
        return nutrients.getValueForAmount(nutrient, scaling, amount, this.nutrientsAmount)
    }

    /**
     * Energy and volume (ml) nutrients have no mass, so they return null.
     */
    fun getValueForAmountAsMass(nutrient: NutrientEnum, scaling: Double): Mass? {
        val value = nutrients.getValueForAmount(nutrient, scaling, this.amount, this.nutrientsAmount)
        // The when has no else branch, so adding a UnitTypes constant forces this mapping to be
        // extended.
        return when (nutrient.unitTypes) {
            UnitTypes.GR -> Mass.grams(value)
            UnitTypes.KCAL -> null
            UnitTypes.ML -> null
            // Milligram and microgram values keep their own unit instead of being converted to
            // grams.
            UnitTypes.MILLIGRAM -> Mass(value, MassUnit.MILLIGRAMS)
            UnitTypes.MICROGRAM -> Mass(value, MassUnit.MICROGRAMS)
        }
    }

    /**
     * Compares identity fields and amounts exactly, and nutrient values within a tolerance;
     * servings and selectedServing are not compared.
     */
    fun isSame(data: MealIngredientWithNutrients): Boolean {
        if(this.id != data.id) return false
        if(this.name != data.name) return false
        if(this.unit != data.unit) return false
        if(this.amount != data.amount) return false
        if(this.nutrientsAmount != data.nutrientsAmount) return false
        // Both sides are evaluated at amount 100 with scaling 1. Because nutrientsAmount is
        // already known to be equal at this point, any difference comes from the nutrient data
        // alone.
        NutrientEnum.entries.forEach { type ->
            val value1 = getValueForSpecificAmount(type, 1.0, 100.0)
            val value2 = data.getValueForSpecificAmount(type, 1.0, 100.0)
            if(abs(value1-value2) > 0.00001) { // compare with a small tolerance
                return false
            }
        }
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(unit.name)
        parcel.writeDouble(amount)
        parcel.writeDouble(nutrientsAmount)
        parcel.writeParcelable(nutrients, flags)
        // Written as a flag, then a count, then each element, matching the List(count) read in the
        // Parcel constructor.
        val servings: MutableList<IngredientServing>? = servings?.toMutableList()
        if (servings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(servings.size)
            servings.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // Written as a flag followed by the enum name only when a serving is selected, mirroring
        // the valueOf read.
        if(selectedServing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(selectedServing.name)
        }


    }

    companion object {

        /**
         * MealDetailScreenParams calls this CREATOR directly to read its nested ingredient.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MealIngredientWithNutrients> =
            object : Parcelable.Creator<MealIngredientWithNutrients> {
                override fun createFromParcel(parcel: Parcel): MealIngredientWithNutrients =
                    MealIngredientWithNutrients(parcel)

                override fun newArray(size: Int): Array<MealIngredientWithNutrients?> = arrayOfNulls(size)
            }
    }
}
