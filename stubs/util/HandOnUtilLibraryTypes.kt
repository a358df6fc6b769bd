// Hand-on layer: library types the code imports under the invented package util; each is the real one.
@file:JvmName("HandOnUtilLibraryTypes")
package util

typealias Assertions = androidx.media3.common.util.Assertions
