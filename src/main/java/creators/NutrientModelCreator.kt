package creators

import android.os.Parcel
import android.os.Parcelable
import app.model.NutrientModel

/**
 * The creator of the app's parcelables that name it; [type] selects the model. Type 1 reads a
 * [NutrientModel]: its nine descriptions, in the order NutrientModel.writeToParcel writes them.
 */
class NutrientModelCreator<T>(val type: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (type) {
        1 -> NutrientModel(
            requireNotNull(parcel.readString()),
            requireNotNull(parcel.readString()),
            requireNotNull(parcel.readString()),
            requireNotNull(parcel.readString()),
            requireNotNull(parcel.readString()),
            requireNotNull(parcel.readString()),
            requireNotNull(parcel.readString()),
            requireNotNull(parcel.readString()),
            requireNotNull(parcel.readString())
        )
        else -> throw IllegalArgumentException("No parcelable of type $type")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (type) {
        1 -> arrayOfNulls<NutrientModel>(size)
        else -> throw IllegalArgumentException("No parcelable of type $type")
    } as Array<T?>
}
