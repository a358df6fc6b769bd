// Hand-on layer: androidx.exifinterface's ExifInterface under the invented package exif.
@file:JvmName("HandOnExifInterface")
@file:Suppress("unused")

package exif

typealias ExifReader = androidx.exifinterface.media.ExifInterface
