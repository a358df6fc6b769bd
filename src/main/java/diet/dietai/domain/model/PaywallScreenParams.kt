/*
 * Carries paywall screen arguments through a hand-written Parcel layout. writeToParcel emits from,
 * then three booleans as ints, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package diet.dietai.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaywallScreenParams(
    val from: String,
    val openIntroductoryEnd: Boolean,
    val isFirstOpen: Boolean,
    val isHardPaywall: Boolean,
) : Parcelable {

    /**
     * Reads must mirror writeToParcel field by field: a null string falls back to an empty from,
     * and any int other than 1 reads as false.
     */
    constructor(parcel: Parcel) : this(
        from = parcel.readString() ?: "",
        openIntroductoryEnd = parcel.readInt() == 1,
        isFirstOpen = parcel.readInt() == 1,
        isHardPaywall = parcel.readInt() == 1,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(from)
            // Booleans travel as 1 for true and 0 for false, matching the == 1 checks in the
            // Parcel constructor.
            writeInt(if (openIntroductoryEnd) 1 else 0)
            writeInt(if (isFirstOpen) 1 else 0)
            writeInt(if (isHardPaywall) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaywallScreenParams> {
        override fun createFromParcel(parcel: Parcel): PaywallScreenParams {
            return PaywallScreenParams(parcel)
        }

        override fun newArray(size: Int): Array<PaywallScreenParams?> {
            return arrayOfNulls(size)
        }
    }
}
