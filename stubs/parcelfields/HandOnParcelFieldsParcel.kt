@file:JvmName("HandOnParcelFieldsParcel")

package parcelfields

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import java.util.ArrayList

/**
 * Play services' SafeParcelReader as the shrinker merged it under this name
 * (diet.dietai.feature.dietresult.main.ScreenParcelCreator reads its Play-services parcelables with
 * it). The field header comes first, except where a creator is passed, as at the call sites.
 */
object AuthCoroutineUtils {
    /** SafeParcelReader.validateObjectHeader: the position where the object ends. */
    @JvmStatic
    fun readObjectEnd(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    @JvmStatic
    fun checkEnd(end: Int, parcel: Parcel) = SafeParcelReader.ensureAtEnd(parcel, end)

    @JvmStatic
    fun skipField(header: Int, parcel: Parcel) = SafeParcelReader.skipUnknownField(parcel, header)

    @JvmStatic
    fun readIntField(header: Int, parcel: Parcel): Int = SafeParcelReader.readInt(parcel, header)

    @JvmStatic
    fun readLongField(header: Int, parcel: Parcel): Long = SafeParcelReader.readLong(parcel, header)

    @JvmStatic
    fun readStringField(header: Int, parcel: Parcel): String? = SafeParcelReader.createString(parcel, header)

    /** SafeParcelReader.readList into a new list (the field SafeParcelWriter.writeList wrote). */
    @JvmStatic
    fun readListField(header: Int, parcel: Parcel): ArrayList<Any?> =
        ArrayList<Any?>().also { SafeParcelReader.readList(parcel, header, it, AuthCoroutineUtils::class.java.classLoader) }

    @JvmStatic
    fun <T : Parcelable> readParcelableField(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    @JvmStatic
    fun <T> readTypedListField(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? =
        SafeParcelReader.createTypedList(parcel, header, creator)
}
