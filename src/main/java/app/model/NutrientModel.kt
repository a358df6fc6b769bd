/*
 * Holds nine strings as an immutable value that can be passed through a Parcel; writeToParcel
 * emits them in field order, and CREATOR is the object the platform uses to read them back.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import creators.NutrientModelCreator

data class NutrientModel (
    val desc0: String,
    val desc1: String,
    val desc2: String,
    val desc3: String,
    val desc4: String,
    val desc5: String,
    val desc6: String,
    val desc7: String,
    val desc8: String,
): Parcelable {
    companion object {
        /**
         * Whatever reads through this creator must take the nine strings in the same order
         * writeToParcel writes them, desc0 first.
         */
        @JvmField val CREATOR: Parcelable.Creator<NutrientModel> = NutrientModelCreator(1)

        /**
         * Shared by every instance; keys are strings and iteration follows insertion order.
         */
        @JvmField val cache = LinkedHashMap<String, NutrientModel>()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc0)
        dest.writeString(desc1)
        dest.writeString(desc2)
        dest.writeString(desc3)
        dest.writeString(desc4)
        dest.writeString(desc5)
        dest.writeString(desc6)
        dest.writeString(desc7)
        dest.writeString(desc8)
    }
}
