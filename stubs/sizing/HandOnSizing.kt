// Hand-on layer: ui-unit's IntSize(width, height) packing under the invented holder sizing.NumberFormat2.
@file:JvmName("HandOnSizing")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sizing

import androidx.compose.ui.unit.IntSize

object NumberFormat2 {
    /** IntSize(width, height), packed (width in the upper 32 bits). */
    @JvmStatic
    fun pack(width: Int, height: Int): Long = IntSize(width, height).packedValue
}
