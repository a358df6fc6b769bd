@file:JvmName("HandOnResultsParcel")

package results

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak

/**
 * Play services' sign-in results, as app.media.ParcelCreator names them. Where the library keeps the
 * constructor to itself, the value is built through the library's own CREATOR from the fields in
 * their safe-parcel layout (the builders take the parcelable fields as Parcelable, so that they
 * don't clash with the library's own constructors).
 */
typealias IntentHolder = zaa
typealias NamedListHolder = zag
typealias ResultHolder = zai
typealias DualResultHolder = zak

private inline fun <T> fromFields(creator: Parcelable.Creator<T>, write: (Parcel) -> Unit): T {
    val parcel = Parcel.obtain()
    try {
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        write(parcel)
        SafeParcelWriter.finishObjectHeader(parcel, start)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}

/** The auth account result: version, connection result code and the resolution intent. */
fun IntentHolder(versionCode: Int, resultCode: Int, intent: Parcelable?): IntentHolder = fromFields(zaa.CREATOR) {
    SafeParcelWriter.writeInt(it, 1, versionCode)
    SafeParcelWriter.writeInt(it, 2, resultCode)
    if (intent != null) SafeParcelWriter.writeParcelable(it, 3, intent, 0, false)
}

/** The granted scopes (strings) and the token. */
@Suppress("UNCHECKED_CAST")
fun NamedListHolder(name: String?, list: List<*>?): NamedListHolder = zag(list as List<String>?, name)

/** The sign-in request: version and the account request. */
fun ResultHolder(versionCode: Int, request: Parcelable?): ResultHolder = fromFields(zai.CREATOR) {
    SafeParcelWriter.writeInt(it, 1, versionCode)
    if (request != null) SafeParcelWriter.writeParcelable(it, 2, request, 0, false)
}

/** The sign-in response: version, connection result and the account response. */
fun DualResultHolder(versionCode: Int, connectionResult: Parcelable?, response: Parcelable?): DualResultHolder =
    fromFields(zak.CREATOR) {
        SafeParcelWriter.writeInt(it, 1, versionCode)
        if (connectionResult != null) SafeParcelWriter.writeParcelable(it, 2, connectionResult, 0, false)
        if (response != null) SafeParcelWriter.writeParcelable(it, 3, response, 0, false)
    }
