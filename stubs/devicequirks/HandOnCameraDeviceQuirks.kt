// Hand-on layer: camera2's DeviceQuirks under the invented package devicequirks.
@file:JvmName("HandOnCameraDeviceQuirks")
@file:Suppress("unused")

package devicequirks

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.Quirks

object DeviceQuirkList {
    /** DeviceQuirks.getAll(), camera2's device quirks (SmallDisplaySizeQuirk is one of them). */
    @JvmStatic
    val quirks: Quirks get() = DeviceQuirks.getAll()
}
