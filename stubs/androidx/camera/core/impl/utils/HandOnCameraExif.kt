// Hand-on layer: CameraX's Exif and TransformUtils under their shrunk names.
@file:JvmName("HandOnCameraExif")
@file:Suppress("unused", "ClassName")

package androidx.camera.core.impl.utils

import android.graphics.RectF

typealias f = Exif

/** TransformUtils' static fields; NORMALIZED_RECT is its only public RectF. */
object q_2 {
    @JvmField val a: RectF = TransformUtils.NORMALIZED_RECT
}
