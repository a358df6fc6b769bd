/*
 * Acts as either a text label or a measuring block depending on kind. Kinds 0, 1 and 2 run
 * identical code that draws label with AppText, using the stored text size, the s color from the
 * H_2.a local and payload as the style. Any other kind measures one child to its scaled size. The
 * density constructor always sets kind 3, while the text constructor stores whatever kind it is
 * given. The same three fields hold different types per kind and are cast by kind at call time.
 */
package app.ui.diet

import androidx.compose.runtime.*
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.layout.Y_2
import androidx.compose.ui.layout.b0_2
import androidx.compose.ui.layout.m_2
import callbacks.ColorProvider
import diet.dietai.core.ui.base.TextComponents
import geometry.PackedSize
import lang.Unit
import lang.INSTANCE
import measure.MeasureConstraints
import measure.ScreenDensity
import packing.SizePacking
import placement.PlacementLambda
import rounding.Rounding
import dispatch.StyleSlot
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.material3.f
import androidx.compose.material3.g
import androidx.compose.material3.h
import androidx.compose.material3.i
import androidx.compose.material3.j
import androidx.compose.material3.k
import androidx.compose.material3.l
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.material3.o
import androidx.compose.material3.p
import androidx.compose.material3.q
import androidx.compose.material3.r
import androidx.compose.material3.s
import androidx.compose.ui.layout.E
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.a
import androidx.compose.ui.layout.b
import geometry.height
import geometry.width
import measure.maxHeight
import measure.maxWidth
import measure.packed
import measure.toPx
import measure.withBounds

/**
 * Kinds 0 to 2 draw the label of a DTextButton; kind 3 is a layout block that measures
 * the content scaled by a content scale.
 */
class TextButtonContent : ColorProvider {

    /**
     * Any value other than 0, 1 or 2 selects the measuring branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the String text for label kinds and the ScreenDensity for kind 3. Likewise, payload
     * holds the StyleSlot or the m_2 content scale, and textSize holds the text size or the packed
     * source size.
     */
    @JvmField
    val label: Any?

    @JvmField
    val payload: Any?

    @JvmField
    val textSize: Long

    /**
     * size is later split into packed width and height, and each part is converted with the
     * density before scaling.
     */
    constructor(density: ScreenDensity, contentScale: m_2, size: Long) {
        kind = 3
        label = density
        payload = contentScale
        textSize = size
    }

    constructor(text: String, textSize: Long, style: StyleSlot, kind: Int) {
        this.kind = kind
        label = text
        this.textSize = textSize
        payload = style
    }

    /**
     * The arguments change meaning with kind. For kind 3 they are the measure scope, the
     * measurable and the constraints. Otherwise the first is ignored, the second is the composer
     * and the third is the changed flags.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val kind = this.kind
        val unit = Unit.INSTANCE
        val payload = this.payload
        val label = this.label
        return when (kind) {
            0 -> {
                val text = label as String
                val style = payload as StyleSlot
                val changed = third as Int
                // For example, changed 16 gives 16 and 0x11 = 16, so U gets false; changed 17
                // gives 17 and 0x11 = 17, so shouldCompose is true.
                val shouldCompose = (changed and 0x11) != 16
                val composer = second as r_2
                if (composer.U(changed and 1, shouldCompose)) {
                    TextComponents.AppText(text, null, (composer.k(H_2.a) as F_2).s, textSize, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, null, style, false, composer, 0, 0, 786418)
                } else {
                    composer.X()
                }
                unit
            }
            1 -> {
                val text = label as String
                val style = payload as StyleSlot
                val changed = third as Int
                val shouldCompose = (changed and 0x11) != 16
                val composer = second as r_2
                if (composer.U(changed and 1, shouldCompose)) {
                    TextComponents.AppText(text, null, (composer.k(H_2.a) as F_2).s, textSize, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, null, style, false, composer, 0, 0, 786418)
                } else {
                    composer.X()
                }
                unit
            }
            2 -> {
                val text = label as String
                val style = payload as StyleSlot
                val changed = third as Int
                val shouldCompose = (changed and 0x11) != 16
                val composer = second as r_2
                if (composer.U(changed and 1, shouldCompose)) {
                    TextComponents.AppText(text, null, (composer.k(H_2.a) as F_2).s, textSize, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, null, style, false, composer, 0, 0, 786418)
                } else {
                    composer.X()
                }
                unit
            }
            else -> {
                val density = label as ScreenDensity
                val contentScale = payload as m_2
                val measureScope = first as MeasureScope
                val measurable = second as Y_2
                val constraints = third as MeasureConstraints
                val size = textSize
                // Width and height each go through density.toPx before packing, so the scale below
                // works on pixel sizes.
                val sourceSize = SizePacking.pack(density.toPx(PackedSize.width(size)), density.toPx(PackedSize.height(size)))
                // The destination size given to contentScale.a is the maximum width and height of
                // the incoming constraints.
                val scale = contentScale.a(sourceSize, SizePacking.pack(
                        MeasureConstraints.maxWidth(constraints.packed).toFloat(),
                        MeasureConstraints.maxHeight(constraints.packed).toFloat()))
                val packedConstraints = constraints.packed
                val sourceWidth = PackedSize.width(sourceSize)
                // The scale factor holds the x factor in the high 32 bits and the y factor in the low 32 bits
                val maxWidth = Rounding.roundToInt(Float.fromBits((scale shr 32).toInt()) * sourceWidth)
                val sourceHeight = PackedSize.height(sourceSize)
                // The child is measured with bounds derived from the incoming constraints: width
                // from 0 to the scaled width and height from 0 to the scaled height, for example
                // 0..72 and 0..36 for a 48 by 24 source at factor 1.5.
                val placeable = measurable.E(MeasureConstraints.withBounds(packedConstraints, 0, maxWidth, 0,
                        Rounding.roundToInt(Float.fromBits((0xffffffffL and scale).toInt()) * sourceHeight), 5))
                // The layout takes the placeable's a and b values as its own size and places the
                // child through a PlacementLambda built with 0.
                b0_2.p0(measureScope, placeable.a, placeable.b, PlacementLambda(placeable, 0))
            }
        }
    }
}
