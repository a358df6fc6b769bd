// Hand-on layer: java.io.Closeable under the name the code imports it by.
@file:JvmName("HandOnSupportCloseable")
package support

typealias Closeable = java.io.Closeable
