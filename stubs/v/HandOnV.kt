@file:JvmName("HandOnVKt")
@file:Suppress("unused", "ClassName")

package v

// Hand-on layer (CameraX core under its shrunk package): S_2 is the camera frame the barcode
// analyzer closes once ML Kit's scan task completes (CloseOnCompleteListener), as the app's
// processImageProxy does with `.addOnCompleteListener { imageProxy.close() }`: ImageProxy.
typealias S_2 = androidx.camera.core.ImageProxy
