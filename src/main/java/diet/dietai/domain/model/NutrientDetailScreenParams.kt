/*
 * Carries one nutrient as a screen argument, made Parcelable by hand. writeToParcel stores only
 * the enum constant's name, and the Parcel constructor, reached through CREATOR, maps it back with
 * valueOf.
 */
package diet.dietai.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import diet.dietai.core.common.enums.NutrientEnum

@Keep
data class NutrientDetailScreenParams(
    val nutrient: NutrientEnum
):Parcelable {
    /**
     * valueOf throws IllegalArgumentException when the name read matches no NutrientEnum constant,
     * so renaming a constant breaks restoring parcels that hold the old name.
     */
    constructor(parcel: Parcel) : this(
        nutrient = NutrientEnum.valueOf(parcel.readString() ?: "")
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(nutrient.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NutrientDetailScreenParams>{
        override fun createFromParcel(parcel: Parcel) = NutrientDetailScreenParams(parcel)

        override fun newArray(size: Int) = arrayOfNulls<NutrientDetailScreenParams>(size)
    }

}
