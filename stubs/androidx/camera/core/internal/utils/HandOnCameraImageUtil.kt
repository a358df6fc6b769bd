// Hand-on layer: CameraX's ImageUtil under its shrunk name.
@file:JvmName("HandOnCameraImageUtil")
@file:Suppress("unused", "ClassName", "ObjectPropertyName")

package androidx.camera.core.internal.utils

import android.graphics.Rect
import androidx.camera.core.ImageProxy

/** ImageUtil.CodecFailedException, as the decompiler spelt its binary name. */
typealias `ImageUtil$CodecFailedException` = ImageUtil.CodecFailedException

/** ImageUtil's statics. */
object a_2 {
    /** ImageUtil.yuvImageToJpegByteArray(image, cropRect, jpegQuality, rotationDegrees) */
    @JvmStatic
    @Throws(ImageUtil.CodecFailedException::class)
    fun c(image: ImageProxy, cropRect: Rect, jpegQuality: Int, rotationDegrees: Int): ByteArray =
        ImageUtil.yuvImageToJpegByteArray(image, cropRect, jpegQuality, rotationDegrees)
}
