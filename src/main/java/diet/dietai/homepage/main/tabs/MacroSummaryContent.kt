/*
 * Draws a full-width row split into three equal-weight columns, each holding one
 * ComposeComponents.StatItem built from this object's labels, values, icon size and styles. Every
 * column repeats the same steps: build its weighted modifier, policy, hash and locals, call h0,
 * then l with nodeFactory when S is set or r0 otherwise, push policy, locals, hash and modifier,
 * draw the item, and end with r(true). Header text size comes from the constructor's
 * headerFontSize, while value text size comes from the n_2 passed to invoke, so the value size can
 * change from call to call. When U returns false, nothing is built and only X is called.
 */
package diet.dietai.homepage.main.tabs

import androidx.compose.runtime.*
import D0.U_2

import O0.n_2

import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.HandOnRowScopeStatics as d0
import androidx.compose.foundation.layout.e0
import androidx.compose.foundation.layout.f0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2

import diet.dietai.core.ui.common.ComposeComponents

import kotlin.jvm.internal.Ref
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
import O0.a
import O0.b
import O0.c
import O0.e
import O0.h
import O0.i
import O0.j
import O0.k
import O0.g0
import O0.l0
import O0.c0
import O0.Q

class MacroSummaryContent(
    @JvmField val headerStyle: U_2,
    @JvmField val headerFontSize: n_2,
    @JvmField val valueStyle: U_2,
    @JvmField val firstLabel: String,
    @JvmField val firstValue: String,
    @JvmField val iconSize: Float,
    @JvmField val secondValue: Ref.ObjectRef<String>,
    @JvmField val secondLabel: String,
    @JvmField val thirdLabel: String,
    @JvmField val thirdValue: String
) : (n_2, m_2?, Int) -> Unit {
    override fun invoke(
        valueFontSize: n_2,
        composer: m_2?,
        changed: Int
    ) {
        var dirty = changed
        // When the bits under mask 6 are clear, the result of f on valueFontSize.a fills them: 4
        // if true, 2 if false, so changed 0 with f true gives dirty 4.
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as r_2).f(valueFontSize.a)) 4 else 2
        }
        val composerImpl = composer as r_2
        // U gets bit 0 of dirty and whether the bits under 0x13 differ from 18; for example
        // changed 16 with f false gives dirty 18, which masks to 18, so the second argument is
        // false.
        if (composerImpl.U(dirty and 1, (dirty and 0x13) != 18)) {
            // Outer row holding three weighted columns, one per stat item
            val modifier = androidx.compose.ui.q_2.a
            // The same base modifier is passed to f0_2.f here and to d0.a with weight 1.0f for
            // every column, so all three columns get identical weights.
            val fillWidth = f0_2.f(modifier, 1.0f)
            val verticalAlignment = androidx.compose.ui.c_2.t
            val arrangement = androidx.compose.foundation.layout.j_2.a
            // The outer row passes 48 to a0_2.a and each column passes 54, with the same
            // arrangement and alignment except in the third column.
            val rowPolicy = a0_2.a(arrangement, verticalAlignment, composerImpl, 48)
            val rowHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.m()
            val rowModifier = androidx.compose.ui.a_2.c(composerImpl, fillWidth)
            val nodeFactory = androidx.compose.ui.node.t.b
            // This h0 stays open until the final r(true), so all three columns are nested inside
            // the outer row.
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            // These setters are reused by all three columns, which apply their values in the same
            // order: policy, locals, hash check, modifier.
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            androidx.compose.runtime.b_2.z(composerImpl, rowPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composerImpl, rowLocals, setLocals)
            val setHash = androidx.compose.ui.node.t.j
            // The hash is written only when S is set or when R() no longer matches the value
            // captured before h0.
            if (composerImpl.S || composerImpl.R() != rowHash) {
                F.d_2.x(rowHash, composerImpl, rowHash, setHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composerImpl, rowModifier, setModifier)
            // Each column's d0.a weight call receives this rowScope.
            val rowScope = e0.a

            val firstWeight = d0.a(rowScope, modifier, 1.0f)
            val firstPolicy = a0_2.a(arrangement, verticalAlignment, composerImpl, 54)
            val firstHash = composerImpl.T.hashCode()
            val firstLocals = composerImpl.m()
            val firstModifier = androidx.compose.ui.a_2.c(composerImpl, firstWeight)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, firstPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, firstLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != firstHash) {
                F.d_2.x(firstHash, composerImpl, firstHash, setHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, firstModifier, setModifier)
            val firstTint = androidx.compose.material3.e_2.j(composerImpl).s
            val firstIcon = f8.c_2.R()
            // The first and third columns pass a pair of two strings from I.e_2.I as description;
            // the second passes null instead.
            val firstDescription = Pair(I.e_2.I(composerImpl, 2131887556), I.e_2.I(composerImpl, 2131887555))
            val firstBadgeColor = androidx.compose.material3.e_2.j(composerImpl).o
            val fontSize = this.headerFontSize
            val headerFontValue = fontSize.a
            val header = this.headerStyle
            // headerStyle goes through U_2.a with headerFontSize's a value and every other slot at
            // 0L or null; valueStyle goes through the same call with the invoke argument's a
            // value.
            val firstHeaderStyle = U_2.a(header, 0L, headerFontValue, null, null, 0L, 0L, null, 16777213)
            val valueFontValue = valueFontSize.a
            val value = this.valueStyle
            val firstValueStyle = U_2.a(value, 0L, valueFontValue, null, null, 0L, 0L, null, 16777213)
            // In all three columns, label colour and tint read the s field of the e_2.j result,
            // while value and badge colours read its o field.
            val firstLabelColor = androidx.compose.material3.e_2.j(composerImpl).s
            val firstValueColor = androidx.compose.material3.e_2.j(composerImpl).o
            val itemAlignment = androidx.compose.ui.c_2.w
            val label = this.firstLabel
            val text = this.firstValue
            val size = this.iconSize
            // The 0.0f passed here and in the third column is 8f in the second column.
            ComposeComponents.StatItem(
                firstIcon, label, text, null, firstHeaderStyle, firstValueStyle, firstLabelColor, firstValueColor,
                firstBadgeColor, size, itemAlignment, firstDescription, firstTint, 0.0f, null, null, composerImpl,
                0, 221190, 8200
            )
            // Ends the first column; each column's h0 needs exactly one r(true).
            composerImpl.r(true)

            val secondWeight = d0.a(rowScope, modifier, 1.0f)
            val secondPolicy = a0_2.a(arrangement, verticalAlignment, composerImpl, 54)
            val secondHash = composerImpl.T.hashCode()
            val secondLocals = composerImpl.m()
            val secondModifier = androidx.compose.ui.a_2.c(composerImpl, secondWeight)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, secondPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, secondLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != secondHash) {
                F.d_2.x(secondHash, composerImpl, secondHash, setHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, secondModifier, setModifier)
            val secondTint = androidx.compose.material3.e_2.j(composerImpl).s
            // The second and third icons come from N4.a_2.B0, the first from f8.c_2.R.
            val secondIcon = N4.a_2.B0(2131231283, composerImpl, 6)
            // secondValue is a Ref.ObjectRef, so the text is whatever its element holds at the
            // moment this code runs.
            val secondText = secondValue.element
            val secondBadgeColor = androidx.compose.material3.e_2.j(composerImpl).o
            // Same arguments as the first column's styles, so the result matches them.
            val secondHeaderStyle = U_2.a(header, 0L, fontSize.a, null, null, 0L, 0L, null, 16777213)
            val secondValueStyle = U_2.a(value, 0L, valueFontSize.a, null, null, 0L, 0L, null, 16777213)
            val secondLabelColor = androidx.compose.material3.e_2.j(composerImpl).s
            val secondValueColor = androidx.compose.material3.e_2.j(composerImpl).o
            ComposeComponents.StatItem(
                secondIcon, secondLabel, secondText, null, secondHeaderStyle, secondValueStyle, secondLabelColor,
                secondValueColor, secondBadgeColor, size, itemAlignment, null, secondTint, 8f, null, null,
                composerImpl, 0, 224262, 2056
            )
            composerImpl.r(true)

            val thirdWeight = d0.a(rowScope, modifier, 1.0f)
            // Only the third column passes j_2.b instead of j_2.a as its arrangement.
            val thirdPolicy = a0_2.a(androidx.compose.foundation.layout.j_2.b, verticalAlignment, composerImpl, 54)
            val thirdHash = composerImpl.T.hashCode()
            val thirdLocals = composerImpl.m()
            val thirdModifier = androidx.compose.ui.a_2.c(composerImpl, thirdWeight)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, thirdPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, thirdLocals, setLocals)
            if (composerImpl.S || composerImpl.R() != thirdHash) {
                F.d_2.x(thirdHash, composerImpl, thirdHash, setHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, thirdModifier, setModifier)
            val thirdTint = androidx.compose.material3.e_2.j(composerImpl).s
            val thirdIcon = N4.a_2.B0(2131231231, composerImpl, 6)
            val thirdDescription = Pair(I.e_2.I(composerImpl, 2131886729), I.e_2.I(composerImpl, 2131886728))
            val thirdBadgeColor = androidx.compose.material3.e_2.j(composerImpl).o
            val thirdHeaderStyle = U_2.a(header, 0L, fontSize.a, null, null, 0L, 0L, null, 16777213)
            val thirdValueStyle = U_2.a(value, 0L, valueFontSize.a, null, null, 0L, 0L, null, 16777213)
            val thirdLabelColor = androidx.compose.material3.e_2.j(composerImpl).s
            val thirdValueColor = androidx.compose.material3.e_2.j(composerImpl).o
            ComposeComponents.StatItem(
                thirdIcon, thirdLabel, thirdValue, null, thirdHeaderStyle, thirdValueStyle, thirdLabelColor,
                thirdValueColor, thirdBadgeColor, size, itemAlignment, thirdDescription, thirdTint, 0.0f, null, null,
                composerImpl, 0, 221190, 8200
            )
            // Ends the third column.
            composerImpl.r(true)
            // Ends the outer row opened before the columns; removing either call leaves the four
            // h0 calls without matching r(true) calls.
            composerImpl.r(true)
        } else {
            // Reached when U returns false; no node, style or item is built.
            composerImpl.X()
        }
    }
}
