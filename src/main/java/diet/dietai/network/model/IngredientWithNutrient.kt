/*
 * Converts an ingredient between the domain MealIngredientWithNutrients and a flat form that
 * stores units and the selected serving as ids, and carries that flat form through a Parcel.
 * fromMealIngredient builds the flat form from the domain object, and toMealIngredientWithNutrient
 * maps the ids back to enum entries, with fallbacks. writeToParcel and CREATOR must handle the
 * fields in the same order, and each nullable field is preceded by a 0/1 presence flag.
 */
package diet.dietai.network.model

import diet.dietai.core.common.enums.MetricSystem
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.NutrientUnit
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.IngredientServing
import diet.dietai.domain.model.MealIngredientWithNutrients

@Keep
data class IngredientWithNutrient(
    val id: String,
    val name: String,
    val unit: String,
    val amount: Double,
    val nutrientsAmount: Double,
    val nutrients: AllNutrientsCore,
    val servings: List<IngredientServingInternal>?,
    val selectedServing: Int?,
) : Parcelable {
    /**
     * A unit id missing from LogUnits falls back to GR. A selectedServing id with no matching
     * NutrientUnit becomes null instead of failing.
     */
    fun toMealIngredientWithNutrient() = MealIngredientWithNutrients(
        id = id,
        name = name,
        unit = LogUnits.entries.find { it.id == unit } ?: LogUnits.GR,
        amount = amount,
        nutrientsAmount = nutrientsAmount,
        nutrients = nutrients,
        servings = servings?.map {
            IngredientServing(
                // Unknown serving units fall back to grams or millilitres, depending on the ingredient's log unit
                unit = NutrientUnit.entries.find { type -> type.id == it.unit } ?: if (unit == LogUnits.GR.id) NutrientUnit.GRAM else NutrientUnit.ML,
                amount = it.amount,
                isDefault = it.isDefault,
            )
        },
        selectedServing = NutrientUnit.entries.find { it.id == selectedServing },
    )

    companion object {
        /** The server's form of an ingredient: units by their ids, every serving of either unit system. */
        fun fromMealIngredient(ingredient: MealIngredientWithNutrients): IngredientWithNutrient {
            // Servings from every MetricSystem are merged into one list, and distinct drops a
            // serving that appears in more than one system, judged by IngredientServing equality.
            val servings = MetricSystem.entries.flatMap { ingredient.getServings(it).orEmpty() }.distinct()
            return IngredientWithNutrient(
                id = ingredient.id,
                name = ingredient.name,
                unit = ingredient.unit.id,
                amount = ingredient.getAmount(1.0),
                nutrientsAmount = ingredient.nutrientAmount,
                nutrients = ingredient.getNutrients(),
                servings = servings.takeIf { it.isNotEmpty() }?.map { IngredientServingInternal(it.unit.id, it.amount, it.isDefault) },
                selectedServing = ingredient.getSelectedServing()?.id,
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<IngredientWithNutrient> = object : Parcelable.Creator<IngredientWithNutrient> {
            // Reads the fields in exactly the order writeToParcel writes them; the !! calls throw
            // if a string or the nutrients object comes back null.
            override fun createFromParcel(parcel: Parcel): IngredientWithNutrient =
                IngredientWithNutrient(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    unit = parcel.readString()!!,
                    amount = parcel.readDouble(),
                    nutrientsAmount = parcel.readDouble(),
                    nutrients = parcel.readParcelable<AllNutrientsCore>(AllNutrientsCore::class.java.classLoader)!!,
                    servings = if (parcel.readInt() == 0) null else buildList {
                        repeat(parcel.readInt()) {
                            add(
                                IngredientServingInternal.CREATOR.createFromParcel(parcel),
                            )
                        }
                    },
                    selectedServing = if (parcel.readInt() == 0) null else parcel.readInt(),
                )

            override fun newArray(size: Int): Array<IngredientWithNutrient?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(unit)
        dest.writeDouble(amount)
        dest.writeDouble(nutrientsAmount)
        dest.writeParcelable(nutrients, flags)
        // The presence flag keeps null and an empty list distinct after a round trip: null writes
        // 0, while an empty list writes 1 and then a count of 0.
        if (servings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(servings.size)
            servings.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // The separate flag means a selected serving id of 0 is not confused with an absent one.
        if (selectedServing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selectedServing)
        }
    }
}
