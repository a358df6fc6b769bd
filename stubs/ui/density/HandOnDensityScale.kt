// Hand-on layer for ui.density: DensityWithConverter is ui-unit's density with a font-scale
// converter. DensityScale is the Density interface it implements, whose FontScaling conversions the shrunk code names
// toPx (TextUnit.toDp on the packed sp value) and toSp (Dp.toSp, giving a packed sp value); UnitTypes and
// PackedTextUnit are TextUnitType's and TextUnit's accessors on packed values.
@file:JvmName("HandOnDensityScaleKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

interface DensityScale : Density {
    /** TextUnit.toDp() on a packed sp value. */
    fun toPx(sp: Long): Float

    /** Dp.toSp() giving the packed sp value. */
    fun toSp(px: Float): Long

    override fun TextUnit.toDp(): Dp = Dp(this@DensityScale.toPx(packedValue))

    override fun Dp.toSp(): TextUnit = TextUnit(this@DensityScale.toSp(value))
}

object UnitTypes {
    /** TextUnitType equality on packed types. */
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = androidx.compose.ui.unit.TextUnitType(first) == androidx.compose.ui.unit.TextUnitType(second)
}

object PackedTextUnit {
    /** TextUnit.type, packed. */
    @JvmStatic
    fun type(packed: Long): Long = TextUnit(packed).type.type

    /** TextUnit.value */
    @JvmStatic
    fun value(packed: Long): Float = TextUnit(packed).value
}
