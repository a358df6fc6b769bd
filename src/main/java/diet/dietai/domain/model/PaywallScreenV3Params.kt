/*
 * Parcelable paywall arguments, laid out as from followed by two booleans encoded as 1 or 0.
 * CREATOR rebuilds the object through the Parcel constructor.
 */
package diet.dietai.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaywallScreenV3Params(
    val from: String,
    val openIntroductoryEnd: Boolean,
    val isHardPaywall: Boolean,
) : Parcelable {

    /**
     * The read order must match writeToParcel. A null string becomes an empty from, and only the
     * int 1 counts as true.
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

    companion object CREATOR : Parcelable.Creator<PaywallScreenV3Params> {
        override fun createFromParcel(parcel: Parcel): PaywallScreenV3Params {
            return PaywallScreenV3Params(parcel)
        }

        override fun newArray(size: Int): Array<PaywallScreenV3Params?> {
            return arrayOfNulls(size)
        }
    }
}
