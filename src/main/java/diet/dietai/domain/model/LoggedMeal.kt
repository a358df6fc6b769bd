/*
 * Represents one logged meal: its name, a timestamp stored as a Long, a portion multiplier, a meal
 * type and its ingredients. It can merge new ingredients into the existing ones. The total methods
 * add up each nutrient across all ingredients, scaled by the portion. The parcel layout writes the
 * ingredient count before the items, and the constructor relies on that count to read the items
 * back.
 */
package diet.dietai.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.NutrientEnum

@Keep
data class LoggedMeal(
    public val name: String,
    public val date: Long,
    public val portion: Double,
    public val mealTypeEnum: MealTypeEnum,
    public val ingredients: List<MealIngredientWithNutrients>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        date = parcel.readLong(),
        portion = parcel.readDouble(),
        mealTypeEnum = enumValueOf<MealTypeEnum>(parcel.readString()!!),
        // Ingredients are written as a count followed by each item's own parcel data
        ingredients = List(parcel.readInt()) {
            MealIngredientWithNutrients.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    fun ingredientsOrEmpty(): List<MealIngredientWithNutrients> =
        ingredients ?: emptyList()

    /**
     * Old items keep their order, and each gains the summed amounts of all new items with its id,
     * with amounts read at scaling 1.0. For example, old A=100 with new A=50 and A=25 gives A=175,
     * and new B=30 and B=20 append one B=50. The meal itself is not changed; the merged list is
     * returned.
     */
    fun mergeIngredients(newList: List<MealIngredientWithNutrients>): List<MealIngredientWithNutrients> =
        ingredientsOrEmpty().map { oldItem ->
            oldItem.copy(
                amount = oldItem.getAmount(scaling = 1.0) + newList.filter { newItem ->
                    newItem.id == oldItem.id
                }.sumOf { it.getAmount(scaling = 1.0) }
            )
        }.toMutableList().apply {
            // Each id check runs against the list as it grows. If several new items share an id
            // that was not in the old list, the first is added once with the amounts of all of
            // them summed.
            newList.forEach { newItem ->
                if (!any { uniqueItem ->
                        uniqueItem.id == newItem.id
                    }) add(newItem.copy(amount = newList.filter { it.id == newItem.id }.sumOf { it.getAmount(scaling = 1.0) }))
            }
        }

    /**
     * Each ingredient is scaled by portion before summing, so a portion of 2.0 doubles every
     * total, and an empty ingredient list gives 0.0.
     */
    fun totalCalories(): Double =
        ingredientsOrEmpty().sumOf { it.getCalories(scaling = portion) }

    fun totalFat(): Double =
        ingredientsOrEmpty().sumOf { it.getFat(scaling = portion) }

    fun totalCarbs(): Double =
        ingredientsOrEmpty().sumOf { it.getCarbs(scaling = portion) }

    fun totalProtein(): Double =
        ingredientsOrEmpty().sumOf { it.getProtein(scaling = portion) }

    /**
     * Water has no dedicated getter, so it is read by nutrient key at the same portion scaling as
     * the other totals.
     */
    fun totalWater(): Double =
        ingredientsOrEmpty().sumOf {
            it.getValueForAmount(nutrient = NutrientEnum.WATER, scaling = portion)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(date)
        parcel.writeDouble(portion)
        parcel.writeString(mealTypeEnum.name)
        // The count must come before the items, because the constructor's List(parcel.readInt())
        // uses it to know how many ingredients to read.
        parcel.writeInt(ingredients.size)
        ingredients.forEach { ingredient ->
            ingredient.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoggedMeal> =
            object : Parcelable.Creator<LoggedMeal> {
                override fun createFromParcel(parcel: Parcel): LoggedMeal = LoggedMeal(parcel)

                override fun newArray(size: Int): Array<LoggedMeal?> = arrayOfNulls(size)
            }
    }
}
