/*
 * Converts between sp and pixels through a FontSizeConverter and carries density and fontScale for
 * the DensityScale contract. Sp values travel as packed longs, so toPx checks the unit type before
 * unpacking, and toSp packs its result with that same type.
 */
package ui.density

import coroutineawait.AuthCoroutineUtils
import scaling.FontSizeConverter
import scaling.convertPxToSp
import scaling.convertSpToPx

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontSizeConverter,
) : DensityScale {

    override fun toPx(sp: Long): Float {
        // 4294967296L is the packed Sp unit type
        check(UnitTypes.same(PackedTextUnit.type(sp), 4294967296L)) { "Only Sp can convert to Px" }

        // Only the unpacked numeric value reaches the converter, which maps it from sp to pixels.
        return converter.convertSpToPx(PackedTextUnit.value(sp))
    }

    override fun toSp(px: Float): Long {
        // The converted sp value is packed with the same unit type that toPx requires.
        return AuthCoroutineUtils.pack(converter.convertPxToSp(px), 4294967296L)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false
        // Float compareTo treats NaN as equal to itself and tells 0.0 from -0.0, which matches
        // Float.hashCode in hashCode below.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false
        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString() =
        "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}
