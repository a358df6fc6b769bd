package layout

import android.os.Parcel
import android.os.Parcelable
import app.media.ParcelCreator

/**
 * Two indexes, two counted int arrays, three flags and a list of [IntArrayRecord]s, read back by
 * ParcelCreator(4). Each array follows its count only when the count is positive.
 */
class IndexedListRecord : Parcelable {
    @JvmField var firstIndex = 0
    @JvmField var secondIndex = 0
    @JvmField var firstCount = 0
    @JvmField var firstValues = IntArray(0)
    @JvmField var secondCount = 0
    @JvmField var secondValues = IntArray(0)
    @JvmField var firstFlag = false
    @JvmField var secondFlag = false
    @JvmField var thirdFlag = false
    @JvmField var records: List<*>? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(firstIndex)
        dest.writeInt(secondIndex)
        dest.writeInt(firstCount)
        if (firstCount > 0) dest.writeIntArray(firstValues)
        dest.writeInt(secondCount)
        if (secondCount > 0) dest.writeIntArray(secondValues)
        dest.writeInt(if (firstFlag) 1 else 0)
        dest.writeInt(if (secondFlag) 1 else 0)
        dest.writeInt(if (thirdFlag) 1 else 0)
        dest.writeList(records)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IndexedListRecord> = ParcelCreator(4)
    }
}
