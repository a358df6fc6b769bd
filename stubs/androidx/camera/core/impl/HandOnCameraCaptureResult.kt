// Hand-on layer: CameraX's CameraCaptureResult and TagBundle under their shrunk names (the empty result's getters).
@file:JvmName("HandOnCameraCaptureResult")
@file:Suppress("unused", "ClassName")

package androidx.camera.core.impl

typealias p_2 = CameraCaptureResult
typealias B0_2 = TagBundle
