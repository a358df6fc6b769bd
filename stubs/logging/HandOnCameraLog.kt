// Hand-on layer: CameraX's Logger under the invented name logging.CameraLog.
@file:JvmName("HandOnCameraLog")
@file:Suppress("unused")

package logging

object CameraLog {
    /** androidx.camera.core.Logger.d(tag, message) */
    @JvmStatic
    fun debug(tag: String, message: String) = androidx.camera.core.Logger.d(tag, message)
}
