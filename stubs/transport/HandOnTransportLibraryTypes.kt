// Hand-on layer: library types the code imports under the invented package transport; each is the real one.
@file:JvmName("HandOnTransportLibraryTypes")
package transport

typealias TransportRuntime = com.google.android.datatransport.runtime.TransportRuntime
