// Hand-on layer for CameraX core (camera-core 1.5) under its shrunk package v, as the log screen's camera
// binding (CameraBinder) calls it: t is a use-case builder R8 merged by kind (1: Preview.Builder; `a` its mutable
// config, `c()` build), p_2 a camera selector (p_2.c the back camera; Kotlin can't give the Java class a static
// member, so p_2 holds the real CameraSelector and the bind call below unwraps it), Preview.C setSurfaceProvider.
@file:JvmName("HandOnCameraBindingKt")
@file:Suppress("ClassName", "FunctionName")

package v

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.impl.MutableConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner

class t(kind: Int) {
    private val builder: Preview.Builder = when (kind) {
        1 -> Preview.Builder()
        else -> throw IllegalArgumentException("no use-case builder of kind $kind")
    }

    /** The builder's mutable config (getMutableConfig). */
    val a: MutableConfig get() = builder.mutableConfig

    /** build() */
    fun c(): Preview = builder.build()
}

class p_2 private constructor(val selector: CameraSelector) {
    companion object {
        /** CameraSelector.DEFAULT_BACK_CAMERA */
        @JvmField val c = p_2(CameraSelector.DEFAULT_BACK_CAMERA)
    }
}

/** ProcessCameraProvider.bindToLifecycle(owner, selector, useCases) */
fun ProcessCameraProvider.c(owner: LifecycleOwner, selector: p_2, vararg useCases: UseCase): Camera =
    bindToLifecycle(owner, selector.selector, *useCases)

/** Preview.setSurfaceProvider(provider) */
fun Preview.C(provider: Preview.SurfaceProvider?) = setSurfaceProvider(provider)
