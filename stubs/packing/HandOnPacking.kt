// Hand-on layer: the invented `packing.SizePacking` is Compose's Size(width, height)
// in its packed form.
@file:JvmName("HandOnPackingKt")

package packing

import androidx.compose.ui.geometry.Size

object SizePacking {
    /** Size(width, height).packedValue */
    @JvmStatic fun pack(width: Float, height: Float): Long = Size(width, height).packedValue
}
