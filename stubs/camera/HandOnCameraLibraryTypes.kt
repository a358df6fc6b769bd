// Hand-on layer: library types the code imports under the invented package camera; each is the real one.
@file:JvmName("HandOnCameraLibraryTypes")
package camera

typealias Logger = androidx.camera.core.Logger
