/*
 * Holds the parameters passed to the introductory screen, a source tag, an sku, an offer id and a
 * paywall flag, and makes them Parcelable. The secondary constructor and writeToParcel must handle
 * the fields in the same order, and CREATOR rebuilds an instance through that constructor.
 */
package diet.dietai.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IntroductoryScreenParams(
    val from: String,
    val sku: String,
    val offerId: String,
    val openPaywall: Boolean
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them; each `!!` throws if a string was written
     * as null.
     */
    constructor(parcel: Parcel) : this(
        from = parcel.readString()!!,
        sku = parcel.readString()!!,
        offerId = parcel.readString()!!,
        openPaywall = parcel.readInt() == 1
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(sku)
        parcel.writeString(offerId)
        // Only 1 reads back as true, so any other int becomes false.
        parcel.writeInt(if (openPaywall) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntroductoryScreenParams> =
            object : Parcelable.Creator<IntroductoryScreenParams> {
                override fun createFromParcel(parcel: Parcel): IntroductoryScreenParams =
                    IntroductoryScreenParams(parcel)

                override fun newArray(size: Int): Array<IntroductoryScreenParams?> = arrayOfNulls(size)
            }
    }
}
