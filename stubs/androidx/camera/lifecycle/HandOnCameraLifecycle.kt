@file:JvmName("HandOnCameraLifecycleShrunk")
@file:Suppress("unused", "ClassName")

package androidx.camera.lifecycle

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner

// camera-lifecycle under its shrunk names.
typealias f = ProcessCameraProvider

/** ProcessCameraProvider.unbindAll */
fun ProcessCameraProvider.f() = unbindAll()

/** ProcessCameraProvider.bindToLifecycle */
fun ProcessCameraProvider.c(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera =
    bindToLifecycle(owner, selector, *useCases)
