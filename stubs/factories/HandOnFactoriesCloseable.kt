// Hand-on layer: java.io.Closeable under the name the code imports it by.
@file:JvmName("HandOnFactoriesCloseable")
package factories

typealias Closeable = java.io.Closeable
