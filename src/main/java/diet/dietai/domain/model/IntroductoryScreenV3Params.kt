/*
 * Carries a single source string to the third introductory screen and makes it Parcelable. CREATOR
 * hands the parcel to the secondary constructor, which reads back the one string that
 * writeToParcel wrote.
 */
package diet.dietai.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IntroductoryScreenV3Params(public val from: String) : Parcelable {
    /**
     * Throws if the parcel holds a null string where `from` was expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntroductoryScreenV3Params> =
            object : Parcelable.Creator<IntroductoryScreenV3Params> {
                override fun createFromParcel(parcel: Parcel): IntroductoryScreenV3Params =
                    IntroductoryScreenV3Params(parcel)

                override fun newArray(size: Int): Array<IntroductoryScreenV3Params?> = arrayOfNulls(size)
            }
    }
}
