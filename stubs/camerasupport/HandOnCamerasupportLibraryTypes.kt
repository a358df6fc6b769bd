// Hand-on layer: library types the code imports under the invented package camerasupport; each is the real one.
@file:JvmName("HandOnCamerasupportLibraryTypes")
package camerasupport

typealias CaptureResultListener = androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener
