// Hand-on layer: camera2's CameraCharacteristicsCompat under its shrunk name, as CaptureHelper reads it.
@file:JvmName("HandOnCamera2Compat")
@file:Suppress("unused", "ClassName")

package androidx.camera.camera2.internal.compat

typealias j_2 = CameraCharacteristicsCompat

