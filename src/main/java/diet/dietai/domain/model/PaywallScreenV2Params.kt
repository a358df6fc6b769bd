/*
 * Parcelable paywall arguments with a hand-written layout of one string followed by two booleans
 * stored as ints. CREATOR rebuilds the object through the Parcel constructor.
 */
package diet.dietai.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaywallScreenV2Params(
    val from: String,
    val openIntroductoryEnd: Boolean,
    val isHardPaywall: Boolean,
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly (from, openIntroductoryEnd, isHardPaywall),
     * because Parcel keeps no field names. Swapping two reads would silently exchange the flags.
     */
    constructor(parcel: Parcel) : this(
        from = parcel.readString() ?: "",
        openIntroductoryEnd = parcel.readInt() == 1,
        isHardPaywall = parcel.readInt() == 1,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(from)
            writeInt(if (openIntroductoryEnd) 1 else 0)
            writeInt(if (isHardPaywall) 1 else 0)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaywallScreenV2Params> {
        override fun createFromParcel(parcel: Parcel): PaywallScreenV2Params {
            return PaywallScreenV2Params(parcel)
        }

        override fun newArray(size: Int): Array<PaywallScreenV2Params?> {
            return arrayOfNulls(size)
        }
    }
}
