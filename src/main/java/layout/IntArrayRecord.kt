package layout

import android.os.Parcel
import android.os.Parcelable
import app.media.ParcelCreator

/**
 * One indexed record with a mode, a mark and its int values, read back by ParcelCreator(3): the
 * value count comes first, and the array follows only when it is not empty.
 */
class IntArrayRecord : Parcelable {
    @JvmField var index = 0
    @JvmField var mode = 0
    @JvmField var marked = false
    @JvmField var values = IntArray(0)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeInt(mode)
        dest.writeInt(if (marked) 1 else 0)
        dest.writeInt(values.size)
        if (values.isNotEmpty()) dest.writeIntArray(values)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntArrayRecord> = ParcelCreator(3)
    }
}
