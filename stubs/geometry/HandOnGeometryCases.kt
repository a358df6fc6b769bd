@file:JvmName("HandOnGeometryCases")

package geometry

import androidx.compose.ui.geometry.Offset

/** Offset from its packed form (x's float bits in the high 32 bits, y's in the low 32). */
fun OffsetValue(packed: Long): Offset = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
