// Hand-on layer: media3's Format under its shrunk name, as the subtitle parser factory reads it.
@file:JvmName("HandOnMedia3Format")
@file:Suppress("unused", "ClassName")

package androidx.media3.common

typealias o_2 = Format
