// Hand-on layer: CameraX core's device quirks (DeviceQuirks.getAll()) under the name the code reads them by.
@file:JvmName("HandOnQuirks")

package quirks

import androidx.camera.core.impl.Quirks
import androidx.camera.core.internal.compat.quirk.DeviceQuirks

object QuirkRegistry {
    @JvmStatic
    val quirks: Quirks
        get() = DeviceQuirks.getAll()
}
