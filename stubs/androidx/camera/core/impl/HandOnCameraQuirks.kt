// Hand-on layer (session 9, helper C): CameraX's Quirks under its shrunk name.
@file:JvmName("HandOnCameraQuirks")
@file:Suppress("unused", "ClassName")

package androidx.camera.core.impl

typealias l0_2 = Quirks

