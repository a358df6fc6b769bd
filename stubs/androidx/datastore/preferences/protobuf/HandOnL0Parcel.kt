@file:JvmName("HandOnProtobufL0Parcel")

package androidx.datastore.preferences.protobuf

import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/** SafeParcelWriter.writeLongObject, a null left out (the merged holder L0_2's member g0). */
fun L0_2.g0(parcel: Parcel, id: Int, value: Long?) {
    if (value != null) SafeParcelWriter.writeLongObject(parcel, id, value, false)
}

/** SafeParcelWriter.writeDoubleObject, a null left out (the merged holder L0_2's member b0). */
fun L0_2.b0(parcel: Parcel, id: Int, value: Double?) {
    if (value != null) SafeParcelWriter.writeDoubleObject(parcel, id, value, false)
}
