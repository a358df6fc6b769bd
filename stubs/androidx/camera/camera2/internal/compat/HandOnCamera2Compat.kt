// Hand-on layer (session 9, helper C): camera2's CameraCharacteristicsCompat under its shrunk name, as CaptureHelper reads it.
@file:JvmName("HandOnCamera2Compat")
@file:Suppress("unused", "ClassName")

package androidx.camera.camera2.internal.compat

typealias j_2 = CameraCharacteristicsCompat

