// Hand-on layer: CameraX's CameraCaptureResult under its shrunk name.
@file:JvmName("HandOnCameraCaptureResultS9D")

package androidx.camera.core.impl

typealias p_2 = CameraCaptureResult
