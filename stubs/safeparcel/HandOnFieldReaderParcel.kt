@file:JvmName("HandOnFieldReaderParcel")

package safeparcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import java.util.ArrayList

/**
 * Play services' SafeParcelReader as the shrinker merged it under this name (app.navigation.MultiParcelCreator
 * reads the sign-in parcelables with it). The field header comes first, as at the call sites.
 */
object FieldReader {
    /** SafeParcelReader.validateObjectHeader: the position where the object ends. */
    @JvmStatic
    fun readHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    @JvmStatic
    fun checkEnd(end: Int, parcel: Parcel) = SafeParcelReader.ensureAtEnd(parcel, end)

    @JvmStatic
    fun skipField(header: Int, parcel: Parcel) = SafeParcelReader.skipUnknownField(parcel, header)

    @JvmStatic
    fun readInt(header: Int, parcel: Parcel): Int = SafeParcelReader.readInt(parcel, header)

    @JvmStatic
    fun readBoolean(header: Int, parcel: Parcel): Boolean = SafeParcelReader.readBoolean(parcel, header)

    @JvmStatic
    fun readString(header: Int, parcel: Parcel): String? = SafeParcelReader.createString(parcel, header)

    @JvmStatic
    fun readStringList(header: Int, parcel: Parcel): ArrayList<String>? = SafeParcelReader.createStringList(parcel, header)

    @JvmStatic
    fun readBundle(header: Int, parcel: Parcel): Bundle? = SafeParcelReader.createBundle(parcel, header)

    @JvmStatic
    fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    @JvmStatic
    fun <T> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        SafeParcelReader.createTypedList(parcel, header, creator)
}
