/*
 * Wraps an ingredient with a list id and a checked flag so it can be passed as a Parcelable.
 * writeToParcel writes these three values in a fixed order, and the shared creator must read them
 * back in that same order.
 */
package diet.dietai.logfood.detected

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.feature.dietresult.main.ScreenParcelCreator

@Keep
data class MealIngredientWithNutrientsInternal(
    val listId: String,
    val isChecked: Boolean,
    val mealIngredientWithNutrients: MealIngredientWithNutrients,
) : Parcelable {
    companion object {
        /**
         * An unchecked cast of the shared creator, so a mismatch only shows up when a parcel is
         * read.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MealIngredientWithNutrientsInternal> =
            ScreenParcelCreator(12) as Parcelable.Creator<MealIngredientWithNutrientsInternal>
    }

    fun toMealIngredient(): MealIngredientWithNutrients {
        return mealIngredientWithNutrients
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listId)
        // The Boolean is stored as the int 1 or 0.
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeParcelable(mealIngredientWithNutrients, flags)
    }
}
