// Hand-on layer: CameraX's Exif under its shrunk name.
@file:JvmName("HandOnExifS9D")

package androidx.camera.core.impl.utils

typealias f = Exif
