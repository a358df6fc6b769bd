@file:JvmName("HandOnVHolder")
@file:Suppress("unused", "ClassName")

package v

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A holder the shrinker merged across Compose (TextUnit packing, an icon) and the Kotlin standard
 * library; TextUnits are handed back packed, as the decompiled code holds them.
 */
object c_2 {
    private const val UNIT_TYPE_SP = 0x100000000L

    /** n.sp, packed. */
    @JvmStatic
    fun d0(value: Int): Long = n0(value.toFloat(), UNIT_TYPE_SP)

    /** A TextUnit of the value in the packed unit type, packed. */
    @JvmStatic
    fun n0(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xffffffffL)

    /** Icons.Filled.AddAPhoto */
    @JvmStatic
    fun b0(): ImageVector = Icons.Filled.AddAPhoto

    /** setOf(element) */
    @JvmStatic
    fun <T> C0(element: T): Set<T> = setOf(element)
}
