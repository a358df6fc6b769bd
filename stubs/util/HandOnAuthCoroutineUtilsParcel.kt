@file:JvmName("HandOnAuthCoroutineUtilsParcel")

package util

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import java.util.ArrayList

/**
 * Play services' SafeParcelReader as the shrinker merged it under this name (app.media.ParcelCreator
 * reads its Play-services parcelables with it). The field header comes first, as at the call sites.
 */
object AuthCoroutineUtils {
    /** SafeParcelReader.validateObjectHeader: the position where the object ends. */
    @JvmStatic
    fun readObjectEnd(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    @JvmStatic
    fun ensureAtEnd(end: Int, parcel: Parcel) = SafeParcelReader.ensureAtEnd(parcel, end)

    @JvmStatic
    fun skipField(header: Int, parcel: Parcel) = SafeParcelReader.skipUnknownField(parcel, header)

    @JvmStatic
    fun readSize(header: Int, parcel: Parcel): Int = SafeParcelReader.readSize(parcel, header)

    /** The check SafeParcelReader makes before a fixed-size value: the field's size must be [expected]. */
    @JvmStatic
    fun checkSize(parcel: Parcel, size: Int, expected: Int) {
        if (size != expected) {
            val hex = Integer.toHexString(size)
            throw SafeParcelReader.ParseException("Expected size $expected got $size (0x$hex)", parcel)
        }
    }

    @JvmStatic
    fun readInt(header: Int, parcel: Parcel): Int = SafeParcelReader.readInt(parcel, header)

    @JvmStatic
    fun readLong(header: Int, parcel: Parcel): Long = SafeParcelReader.readLong(parcel, header)

    @JvmStatic
    fun readBoolean(header: Int, parcel: Parcel): Boolean = SafeParcelReader.readBoolean(parcel, header)

    @JvmStatic
    fun readString(header: Int, parcel: Parcel): String? = SafeParcelReader.createString(parcel, header)

    @JvmStatic
    fun readLongObject(header: Int, parcel: Parcel): Long? = SafeParcelReader.readLongObject(parcel, header)

    @JvmStatic
    fun readDoubleObject(header: Int, parcel: Parcel): Double? = SafeParcelReader.readDoubleObject(parcel, header)

    @JvmStatic
    fun readBooleanObject(header: Int, parcel: Parcel): Boolean? = SafeParcelReader.readBooleanObject(parcel, header)

    /**
     * SafeParcelReader.createStringList: both callers read string lists (the sign-in result's
     * granted scopes, DietRecord's items as L0_2.k0 writes them).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun readList(header: Int, parcel: Parcel): ArrayList<Any>? =
        SafeParcelReader.createStringList(parcel, header) as ArrayList<Any>?

    /** SafeParcelReader.createParcelable. */
    @JvmStatic
    fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)
}
