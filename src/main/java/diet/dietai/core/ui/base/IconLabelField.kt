/*
 * Builds an outer layout node from columnPolicy and, inside its sequence, an inner node from
 * rowPolicy that holds an optional icon, a fixed 8f spacer and the label text. Both nodes are
 * emitted by hand through ComposerImpl with the same steps: read the key hash, locals and
 * materialized modifier, create or reuse the node, then write the values through shared setters.
 * icon decides whether the icon is drawn. highlighted sets the label color and the branch taken
 * after the label.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // ComposerImpl is internal to the runtime
package diet.dietai.core.ui.base

import androidx.compose.runtime.*
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.g_2
import androidx.compose.foundation.g
import androidx.compose.material3.L3_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.e0
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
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

/**
 * Column with an optional round icon followed by a label; the label is tinted when [highlighted].
 */
class IconLabelField(
    val topPadding: Float,
    val highlighted: Boolean,
    val label: String,
    val icon: ImageVector?,
    focusRequester: FocusRequester,
    focusText: e0,
) : (Any?, Any?) -> Any? {
    override fun invoke(composerParam: Any?, changedParam: Any?): Any? {
        val composer = composerParam as ComposerImpl
        val changed = changedParam as Int
        // The body runs only when U returns true, given the low bit of changed and whether changed
        // and 3 differs from 2. For example, changed = 2 gives false and changed = 3 gives true.
        // Otherwise only X() at the end runs.
        if (composer.U(changed and 1, (changed and 3) != 2)) {
            val modifier = Modifier
            val fillWidth = f0_2.f(modifier, 1.0f)
            // iconPadding (12f) is used in two places: the outer node's modifier through d_2.w and
            // the icon's modifier through d_2.s. Changing it moves both.
            val iconPadding = 12f
            val columnModifier = androidx.compose.foundation.layout.d_2.w(fillWidth, iconPadding, 0.0f, 6f, 0.0f, 10)
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.j_2.e,
                androidx.compose.ui.c_2.w, composer, 6
            )
            // The key hash, locals and materialized modifier are all read before h0 and before the
            // node is created or reused. They are then written into that node by the setters
            // below.
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
            composer.h0()
            // composer.S decides between creating the node with nodeFactory and calling r0. The
            // same test later forces the key-hash write.
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            // These four setters from androidx.compose.ui.node.t, along with nodeFactory, are read
            // once here and reused unchanged for the inner node.
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            androidx.compose.runtime.b_2.z(composer, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composer, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.t.j
            // F.d_2.x runs when composer.S is true or when composer.R() differs from the hash read
            // above. On a later pass with an unchanged hash, it is skipped.
            if (composer.S || composer.R() != columnKeyHash) {
                F.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composer, columnMaterialized, setModifier)

            // topPadding is the only constructor value that reaches a modifier. It goes to f0_2.j
            // as the second argument, with 0.0f and 2 after it.
            val rowModifier = f0_2.j(f0_2.f(modifier, 1.0f), topPadding, 0.0f, 2)
            val rowAlignment = androidx.compose.ui.c_2.t
            val rowPolicy = androidx.compose.foundation.layout.a0_2.a(
                androidx.compose.foundation.layout.j_2.a,
                rowAlignment, composer, 48
            )
            // Same emit sequence as the outer node, using rowPolicy, rowLocals and rowMaterialized
            // in place of the column values.
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.m()
            val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            androidx.compose.runtime.b_2.z(composer, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composer, rowLocals, setLocals)
            if (composer.S || composer.R() != rowKeyHash) {
                F.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composer, rowMaterialized, setModifier)
            composer.d0(-1474698006)
            composer.r(false)
            composer.d0(-1474268934)
            val iconVector = icon
            // When icon is null, only the keyed d0 and r(false) run and nothing is drawn in the
            // icon slot; the spacer and label still follow.
            if (iconVector == null) {
                composer.d0(106928079)
                composer.r(false)
            } else {
                composer.d0(106928080)
                // The icon is sized at 48f through f0_2.p. It gets a background of F_2.b clipped
                // to X.g.a, is padded inside by iconPadding, and is tinted with F_2.a.
                val iconModifier = f0_2.p(modifier, 48f)
                val colorLocal = H_2.a
                val iconBackground = (composer.k(colorLocal) as F_2).b
                val iconShape = X.g.a
                androidx.compose.material3.a0_2.b(
                    iconVector, "icon",
                    androidx.compose.foundation.layout.d_2.s(
                        androidx.compose.ui.draw.i_2.c(
                            androidx.compose.foundation.x_2.g(iconModifier, iconBackground, iconShape),
                            iconShape
                        ),
                        iconPadding
                    ),
                    (composer.k(colorLocal) as F_2).a, composer, 48, 0
                )
                composer.r(false)
            }
            composer.r(false)
            // The 8f spacer is emitted whether or not an icon was drawn.
            androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(modifier, 8f))
            val typographyLocal = L3_2.a
            val labelStyle = (composer.k(typographyLocal) as J3_2).g_2
            val isHighlighted = highlighted
            val labelColor: Long
            // A highlighted label takes F_2.b, the same color used for the icon background;
            // otherwise it takes F_2.o.
            if (isHighlighted) {
                composer.d0(-1710100012)
                labelColor = (composer.k(H_2.a) as F_2).b
            } else {
                composer.d0(-1710098697)
                labelColor = (composer.k(H_2.a) as F_2).o
            }
            composer.r(false)
            // The lower bound comes from v.c_2.d0(12), and the upper bound is read from entry g_2,
            // the same typography entry labelStyle uses.
            val fontSizeRange = FontSizeRange(v.c_2.d0(12), (composer.k(typographyLocal) as J3_2).g_2.a.b)
            StyledText(
                label, null, labelColor, 0L, 0L, null, null, 0L, 2, false, 1, 0, fontSizeRange,
                null, null, labelStyle, false, composer, 0, 3120, 743418
            )
            composer.r(true)
            // After the label, the highlighted case makes two d0 calls and one r(false), while the
            // other case makes one d0 call. The r(false) and r(true) that follow run in both
            // cases.
            if (isHighlighted) {
                composer.d0(-410852750)
                composer.d0(148504397)
                composer.r(false)
            } else {
                composer.d0(133729147)
            }
            composer.r(false)
            composer.r(true)
            return Unit
        }
        // Reached only when the U check at the top is false.
        composer.X()
        return Unit
    }
}
