package layout

import android.os.Parcel
import android.os.Parcelable
import app.media.ParcelCreator

/** A saved anchor: start and end positions and one flag, read back by ParcelCreator(2). */
class RangeFlag : Parcelable {
    @JvmField var start = 0
    @JvmField var end = 0
    @JvmField var flag = false

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(start)
        dest.writeInt(end)
        dest.writeInt(if (flag) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RangeFlag> = ParcelCreator(2)
    }
}
