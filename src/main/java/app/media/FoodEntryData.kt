package app.media

import android.os.Parcel
import android.os.Parcelable

/**
 * One attribute record: its id, label and time, with at most one of the typed values set. Its
 * fields travel in the numbered safe-parcel layout that ParcelCreator.writeToParcel writes and
 * ParcelCreator(0) reads back; rating is never written.
 */
class FoodEntryData(
    @JvmField val id: Int,
    @JvmField val label: String?,
    @JvmField val timestamp: Long,
    @JvmField val amount: Long?,
    @JvmField val rating: Float?,
    @JvmField val unit: String?,
    @JvmField val brand: String?,
    @JvmField val calories: Double?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(ParcelCreator) { this@FoodEntryData.writeToParcel(dest) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoodEntryData> = ParcelCreator(0)
    }
}
