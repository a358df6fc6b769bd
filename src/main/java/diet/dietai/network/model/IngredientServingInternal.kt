/*
 * Parcelable serving record of a unit code, an amount and a default flag. writeToParcel writes
 * them as Int, Double, Int, with the flag as 1 or 0. The shared creator below must read the fields
 * back in that same order.
 */
package diet.dietai.network.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.navigation.MultiParcelCreator

@Keep
data class IngredientServingInternal(
    val unit: Int,
    val amount: Double,
    val isDefault: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(unit)
        dest.writeDouble(amount)
        dest.writeInt(if (isDefault) 1 else 0)
    }

    companion object {
        // Shared creator; 3 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IngredientServingInternal> =
            MultiParcelCreator(3) as Parcelable.Creator<IngredientServingInternal>
    }
}
