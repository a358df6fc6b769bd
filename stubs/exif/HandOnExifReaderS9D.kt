// Hand-on layer: androidx.exifinterface's ExifInterface under the name the code imports it by.
@file:JvmName("HandOnExifReaderS9D")

package exif

typealias ExifReader = androidx.exifinterface.media.ExifInterface
