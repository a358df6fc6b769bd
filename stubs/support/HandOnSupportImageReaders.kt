// Hand-on layer: CameraX's ImageReaderProxys (an isolated reader of width, height, format, max images).
@file:JvmName("HandOnSupportImageReaders")

package support

import androidx.camera.core.ImageReaderProxys
import androidx.camera.core.impl.ImageReaderProxy

object ImageReaders {
    @JvmStatic
    fun newImageReader(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderProxy =
        ImageReaderProxys.createIsolatedReader(width, height, format, maxImages)
}
