// Hand-on layer: what the merged holder DietTypeConverters reads of the libraries under shrunk member names
// (Firebase's ComponentFactory as startCleaner, Gson's fromJson, CameraX's Exif rotation and wrapped capture result).
@file:JvmName("HandOnDietTypeConverters")

package app.media

import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.internal.CameraCaptureResultImageInfo
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.gson.Gson

/** A Firebase component factory whose create the code writes as startCleaner. */
interface InstanceFactory : ComponentFactory<Any> {
    fun startCleaner(container: ComponentContainer?): Any

    override fun create(container: ComponentContainer): Any = startCleaner(container)
}

/** Gson.fromJson(json, classOfT) with R8's argument order. */
fun Gson.b(classOfT: Class<*>, json: String): Any? = fromJson(json, classOfT)

/** Exif.getRotation. */
fun Exif.a(): Int = rotation

val CameraCaptureResultImageInfo.captureResult: CameraCaptureResult get() = cameraCaptureResult
