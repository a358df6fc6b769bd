/*
 * Carries the arguments of a meal detail screen as a Parcelable, so they can be passed between
 * Android components. The private Parcel constructor reads values in exactly the order
 * writeToParcel writes them: the nested ingredient, portion, list id, two booleans stored as ints,
 * the logged-food id, the date as a Serializable, the optional meal type and the caller screen
 * name. CREATOR is what Android uses to rebuild an instance. Any new field must go at the same
 * position in both methods, or every later value is read from the wrong slot.
 */
package diet.dietai.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import diet.dietai.core.common.enums.MealTypeEnum
import java.time.LocalDateTime

@Keep
data class MealDetailScreenParams(
    val ingredient: MealIngredientWithNutrients,
    val portion: Double,
    val listId: String?,
    val emptyFoodMode: Boolean = false,
    val isEditMode: Boolean = true,
    val randomIdLoggedFood: String? = null,
    val date: LocalDateTime? = null,
    val type: MealTypeEnum? = null,
    val callerScreenName: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        MealIngredientWithNutrients.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readSerializable() as LocalDateTime?,
        parcel.readInt().let { if (it != 0) MealTypeEnum.valueOf(parcel.readString()!!) else null },
        parcel.readString(),
    )

    // Write data
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ingredient.writeToParcel(parcel, flags)
        parcel.writeDouble(portion)
        parcel.writeString(listId)
        parcel.writeInt(if (emptyFoodMode) 1 else 0)
        parcel.writeInt(if (isEditMode) 1 else 0)
        parcel.writeString(randomIdLoggedFood)
        parcel.writeSerializable(date)
        // A nullable enum has no direct Parcel form, so a presence flag precedes the name only
        // when a type is set.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        parcel.writeString(callerScreenName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MealDetailScreenParams> =
            object : Parcelable.Creator<MealDetailScreenParams> {
                override fun createFromParcel(parcel: Parcel): MealDetailScreenParams =
                    MealDetailScreenParams(parcel)

                override fun newArray(size: Int): Array<MealDetailScreenParams?> = arrayOfNulls(size)
            }
    }
}
