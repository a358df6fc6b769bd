@file:JvmName("HandOnProtobufL0")
@file:Suppress("unused")

package androidx.datastore.preferences.protobuf

import android.os.Parcel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.ui.graphics.vector.ImageVector

/** A holder the shrinker merged: mostly Play services' SafeParcelWriter, plus a few Compose helpers. */
object L0_2 {
    /** SafeParcelWriter.beginObjectHeader (header id 20293) and beginVariableData (a field id). */
    @JvmStatic
    fun o0(id: Int, parcel: Parcel): Int {
        parcel.writeInt(-65536 or id)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    /** SafeParcelWriter.finishObjectHeader / finishVariableData: writes the size before the data. */
    @JvmStatic
    fun p0(start: Int, parcel: Parcel) {
        val end = parcel.dataPosition()
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    /** The header of a field of fixed size (SafeParcelWriter's private writeHeader). */
    @JvmStatic
    fun n0(parcel: Parcel, id: Int, size: Int) {
        if (size >= 65535) {
            parcel.writeInt(-65536 or id)
            parcel.writeInt(size)
        } else {
            parcel.writeInt((size shl 16) or id)
        }
    }

    /** SafeParcelWriter.writeString */
    @JvmStatic
    fun i0(parcel: Parcel, id: Int, value: String?, writeNull: Boolean) {
        if (value == null) {
            if (writeNull) n0(parcel, id, 0)
            return
        }
        val start = o0(id, parcel)
        parcel.writeString(value)
        p0(start, parcel)
    }

    /** SafeParcelWriter.writeBooleanObject, a null left out. */
    @JvmStatic
    fun Y(parcel: Parcel, id: Int, value: Boolean?) {
        if (value == null) return
        n0(parcel, id, 4)
        parcel.writeInt(if (value) 1 else 0)
    }

    /** SafeParcelWriter.writeStringList, a null left out (util.AuthCoroutineUtils.readList reads it back). */
    @JvmStatic
    fun k0(parcel: Parcel, id: Int, value: List<*>?) {
        if (value == null) return
        val start = o0(id, parcel)
        parcel.writeStringList(value.map { it as String? })
        p0(start, parcel)
    }

    /** Compose's KeyEvent.type as its int value: 2 key down, 1 key up, 0 other. */
    @JvmStatic
    fun B(keyEvent: android.view.KeyEvent): Int = when (keyEvent.action) {
        android.view.KeyEvent.ACTION_DOWN -> 2
        android.view.KeyEvent.ACTION_UP -> 1
        else -> 0
    }

    /** Icons.AutoMirrored.Filled.ArrowBack */
    @JvmStatic
    fun u(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** Icons.AutoMirrored.Filled.ArrowBackIos */
    @JvmStatic
    fun r(): ImageVector = Icons.AutoMirrored.Filled.ArrowBackIos
}
