@file:JvmName("HandOnTransportU4")

package U4

/** Datatransport's transport context under its shrunk name. */
typealias j_2 = com.google.android.datatransport.runtime.TransportContext
