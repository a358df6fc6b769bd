/*
 * Screen state that carries a random id and a steps flag, written to a Parcel as a string followed
 * by an int.
 */
package diet.dietai.logfood.detected

import android.os.Parcel
import android.os.Parcelable

import diet.dietai.feature.dietresult.main.ScreenParcelCreator

data class LoggedMealState(
    val randomId: String,
    val fromSteps: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(randomId)
        // The Boolean is stored as 1 or 0, and a reader must take the string before this int.
        dest.writeInt(if (fromSteps) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ScreenParcelCreator(11)

    }
}
