@file:JvmName("HandOnCameraCoreV")
@file:Suppress("unused", "ClassName")

package v

// CameraX core (androidx.camera.core) use cases under their shrunk package.
typealias O_2 = androidx.camera.core.ImageCapture
typealias E_2 = androidx.camera.core.ImageAnalysis
