// Hand-on layer (session 7, group H5): PackedSize (Compose's Size) read from its packed bits.
@file:JvmName("HandOnGeometryS7H5Kt")
@file:Suppress("unused")

package geometry

import androidx.compose.ui.geometry.Size

/** Size(packed).width */
fun Size.Companion.width(packed: Long): Float = Size(packed).width

/** Size(packed).height */
fun Size.Companion.height(packed: Long): Float = Size(packed).height
