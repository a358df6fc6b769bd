/*
 * Supplies composable content sized by a single Float. Modes 0, 2 and 3, and any mode other than
 * 1, forward size to a composable defined elsewhere, while mode 1 builds its UI inline. Mode 1
 * opens a box node sized from size and nests a padded column node inside it. The column holds
 * three icon-title rows joined by two flat connector bars, then a gradient bar, a footer text and
 * a trailing element. Both nodes are set up by the same sequence of composer calls and setter
 * objects, and the two closing composer.r(true) calls pair with them.
 */
package app.ui.table

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.b_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.a_2
import androidx.compose.ui.c_2
import androidx.compose.ui.graphics.D_2
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.q_2
import composeutil.NodeHelpers
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.common.CommonComposables
import diet.dietai.feature.steps.components.StepLayouts
import resources.ResourceUtils
import theme.AppColors
import units.DensityUtils
import util.ArrayUtils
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
import D0.a
import D0.b
import D0.c
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.h

/** Composable lambdas taking a single size value; [mode] selects the content. */
class ComposableContent : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction; the one-argument constructor always picks mode 1.
     */
    val mode: Int
    val size: Float

    constructor(size: Float) {
        mode = 1
        this.size = size
    }

    /**
     * The middle Int is accepted but never stored or read; only size and mode are kept.
     */
    constructor(size: Float, ignored: Int, mode: Int) {
        this.mode = mode
        this.size = size
    }

    /**
     * p1 is cast to m_2 in the forwarding modes and to r_2 in mode 1. p2 is read only in mode 1,
     * where it must be a non-null Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as m_2
                // The forwarding modes ignore p2 and pass b_2.C(1) as the changed value; only the
                // fallback branch passes b_2.C(7).
                val changed = b_2.C(1)
                ArrayUtils.FeatureCard(size, composer, changed)
            }
            1 -> {
                val changedFlags = p2 as Int
                // shouldRun is false only when the low two bits of p2 are 2. So p2 = 2 gives
                // shouldRun false and flag 0, while p2 = 3 gives true and flag 1.
                val shouldRun = (changedFlags and 3) != 2
                val flag = changedFlags and 1
                val composer = p1 as r_2
                if (composer.U(flag, shouldRun)) {
                    val modifier = q_2.a

                    // Outer box
                    val boxModifier = f0_2.h(modifier, size)
                    val boxPolicy = o_2.d(c_2.b, false)
                    // The key hash, the locals and the content modifier are all captured before h0
                    // starts the node, then written into it afterwards through the setter objects.
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.m()
                    val boxContentModifier = a_2.c(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.t.b
                    composer.h0()
                    // When composer.S is true a new node is created from nodeFactory; otherwise r0
                    // is called. The same setters run in both cases.
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    val setPolicy = androidx.compose.ui.node.t.g
                    b_2.z(composer, boxPolicy, setPolicy)
                    val setLocals = androidx.compose.ui.node.t.f
                    b_2.z(composer, boxLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.t.j
                    // The key hash is written only for a new node or when composer.R() no longer
                    // matches it, so an unchanged hash skips applyKeyHash.
                    if (composer.S || composer.R() != boxKeyHash) {
                        NodeHelpers.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.t.d
                    b_2.z(composer, boxContentModifier, setModifier)

                    // Inner column
                    val horizontalPadding = 30f
                    // The column gets horizontalPadding (30) through d_2.u; the footer later
                    // reuses the same 30 through f0_2.h.
                    val columnModifier = d_2.u(modifier, horizontalPadding, 0.0f, 2)
                    val alignment = c_2.w
                    val columnPolicy = x_2.a(j_2.c, alignment, composer, 48)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    val columnContentModifier = a_2.c(composer, columnModifier)
                    // Repeats the box's node sequence, reusing nodeFactory and the four setter
                    // objects obtained for the box.
                    composer.h0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.r0()
                    }
                    b_2.z(composer, columnPolicy, setPolicy)
                    b_2.z(composer, columnLocals, setLocals)
                    if (composer.S || composer.R() != columnKeyHash) {
                        NodeHelpers.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    b_2.z(composer, columnContentModifier, setModifier)

                    ArrayUtils.IconTitleRow(2131231181, 2131886698, 2131886699, 0, composer)

                    // Connector line between the rows
                    val startPadding = 24f
                    // Each connector bar is 12 by 40 with a start padding of 24. The final bar
                    // keeps the 12 and the 24 but is 48 tall.
                    val firstLinePadding = d_2.w(modifier, startPadding, 0.0f, 0.0f, 0.0f, 14)
                    val lineWidth = 12f
                    val lineHeight = 40f
                    val firstLine = f0_2.q(firstLinePadding, lineWidth, lineHeight)
                    // Allocated here but left null through both connector bars; its two slots are
                    // filled only for the final gradient bar.
                    val gradientColors = arrayOfNulls<androidx.compose.ui.graphics.t>(2)
                    val colorSchemeLocal = H_2.a
                    // Built by t.c from 0.35 and the colour scheme's entry a. The second bar
                    // recomputes the same value, and the gradient start uses it again.
                    val firstLineColor =
                        androidx.compose.ui.graphics.t.c(0.35f, (composer.k(colorSchemeLocal) as F_2).a)
                    val lineShape = y_2.a
                    o_2.a(androidx.compose.foundation.x_2.g(firstLine, firstLineColor, lineShape), composer, 0)

                    ArrayUtils.IconTitleRow(2131231182, 2131886701, 2131886702, 0, composer)

                    o_2.a(
                        androidx.compose.foundation.x_2.g(
                            f0_2.q(d_2.w(modifier, startPadding, 0.0f, 0.0f, 0.0f, 14), lineWidth, lineHeight),
                            androidx.compose.ui.graphics.t.c(0.35f, (composer.k(colorSchemeLocal) as F_2).a),
                            lineShape
                        ),
                        composer,
                        0
                    )

                    ArrayUtils.IconTitleRow(2131231183, 2131886694, 2131886695, 0, composer)

                    // Fading gradient line under the last row
                    val lastLine = f0_2.q(d_2.w(modifier, startPadding, 0.0f, 0.0f, 0.0f, 14), lineWidth, 48f)
                    val gradientStart =
                        androidx.compose.ui.graphics.t.c(0.35f, (composer.k(colorSchemeLocal) as F_2).a)
                    gradientColors[0] = androidx.compose.ui.graphics.t(gradientStart)
                    val gradientEnd =
                        androidx.compose.ui.graphics.t.c(0.05f, (composer.k(colorSchemeLocal) as F_2).a)
                    gradientColors[1] = androidx.compose.ui.graphics.t(gradientEnd)
                    val colorList = ArrayUtils.asList(gradientColors)
                    // The gradient end point is (toPx(12), toPx(36)); multiplying by 1.0 leaves
                    // both values unchanged.
                    val endX = DensityUtils.toPx(lineWidth, composer) * 1.0f
                    val endY = DensityUtils.toPx(36f, composer) * 1.0f
                    // Packs both floats into one long: x in the high bits, y in the low bits
                    val end = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
                    // Masking y with 0xffffffff keeps its raw bits in the low half only. For
                    // example, if toPx gave 24 and 72, their bits 0x41C00000 and 0x42900000
                    // combine into 0x41C0000042900000, which is handed to D_2 as its last
                    // argument.
                    o_2.a(
                        androidx.compose.foundation.x_2.f(lastLine, D_2(colorList, null, 0L, end), null, 6),
                        composer,
                        0
                    )

                    // Footer
                    val footer = ResourceUtils.stringResource(composer, 2131886697)
                    val typographyLocal = L3_2.a
                    // footerStyle is typography entry h. The FontSizeRange below takes its first
                    // value from entry l and its second from entry h, the same entry that supplies
                    // footerStyle.
                    val footerStyle = (composer.k(typographyLocal) as J3_2).h
                    val footerColor = AppColors.FooterText
                    DietComponents.StyledText(
                        footer, f0_2.h(modifier, horizontalPadding), footerColor, 0L, 0L, null, null, 0L, 2,
                        false, 1, 0,
                        FontSizeRange(
                            (composer.k(typographyLocal) as J3_2).l.a.b,
                            (composer.k(typographyLocal) as J3_2).h.a.b
                        ),
                        null, null, footerStyle, false, composer, 48, 3120, 743416
                    )
                    // After the footer, and before either node is closed, passes d_2.g a modifier
                    // built from lineWidth (12) by f0_2.p.
                    d_2.g(composer, f0_2.p(modifier, lineWidth))
                    // Two calls, matching the two nodes started with h0 above.
                    composer.r(true)
                    composer.r(true)
                } else {
                    // When composer.U returns false, nothing in mode 1 is emitted.
                    composer.X()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as m_2
                val changed = b_2.C(1)
                ArrayUtils.FeatureHeader(size, composer, changed)
            }
            3 -> {
                val composer = p1 as m_2
                val changed = b_2.C(1)
                CommonComposables.SizedSection(size, composer, changed)
            }
            else -> {
                val composer = p1 as m_2
                // Reached by any mode value outside 0 to 3.
                val changed = b_2.C(7)
                StepLayouts.StepsSection(size, composer, changed)
            }
        }
        return Unit
    }
}
