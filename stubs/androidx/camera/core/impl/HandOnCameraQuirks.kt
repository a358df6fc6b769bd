// Hand-on layer: CameraX's Quirks under its shrunk name.
@file:JvmName("HandOnCameraQuirks")
@file:Suppress("unused", "ClassName")

package androidx.camera.core.impl

typealias l0_2 = Quirks

