// Hand-on layer: camera2's AE-mode lookup under the invented name camerasupport.CapabilityUtil.
@file:JvmName("HandOnCapabilityUtil")
@file:Suppress("unused")

package camerasupport

import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat

object CapabilityUtil {
    /**
     * Camera2CameraControlImpl.getSupportedAeMode(characteristics, preferredMode): the mode itself when
     * CONTROL_AE_AVAILABLE_MODES holds it, else a fallback (camera2's only public static
     * (CameraCharacteristicsCompat, int) -> int); the torch quirk asks it for 5, ON_EXTERNAL_FLASH.
     */
    @JvmStatic
    fun findCapability(characteristics: CameraCharacteristicsCompat, preferredMode: Int): Int =
        Camera2CameraControlImpl.getSupportedAeMode(characteristics, preferredMode)
}
