/*
 * Builds the table row at index from rows, titles and descriptions. The outer node holds an icon,
 * a d_2.g element given f0_2.p with 8f, and an inner node in which the title StyledText is
 * followed by the description StyledText. invoke picks one of two variants by kind. TableLayout's
 * invoke0 asks for kind 1 and its invoke1 asks for kind 0, so the variant names are crossed. Both
 * font sizes arrive already settled by TableLayout's measuring loops, and titleSlot and descSlot
 * go straight to StyledText. The variants share the node-building sequence and differ in the icon
 * and in the description's arguments.
 */
package app.ui.table

import androidx.compose.runtime.*
import D0.U_2

import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.x_2
import androidx.compose.material3.F_2
import androidx.compose.material3.H_2
import androidx.compose.material3.h2
import androidx.compose.material3.j2_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.q_2

import diet.dietai.core.ui.base.DietComponents as DietComponents_kt

import t9.n_2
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

/**
 * One table row: an icon followed by a column holding the title and the description.
 */
class TableRowContent(
    val rows: List<Triple<*, *, *>>,
    val index: Int,
    val offset: Float,
    val titles: ArrayList<String>,
    val titleFontSize: Long,
    val titleSlot: U_2,
    val descriptions: ArrayList<String>,
    val descFontSize: Long,
    val descSlot: U_2,
    val kind: Int
) : Function2<m_2, Int, Unit> {
    /**
     * kind 0 runs invoke0, and any other kind runs invoke1.
     */
    override fun invoke(p1: m_2, p2: Int) {
        when (kind) {
            0 -> invoke0(p1, p2)
            else -> invoke1(p1, p2)
        }
    }

    private fun invoke0(p1: m_2, p2: Int) {
        val composer = p1 as r_2
        // Only bits 0 and 1 of p2 reach U. When U returns false, none of the row is built and X
        // runs instead.
        if (composer.U(p2 and 1, (p2 and 3) != 2)) {
            val verticalAlignment = androidx.compose.ui.c_2.p
            val baseModifier = q_2.a
            // The outer node gets f0_2.f with 1.0f applied to the plain modifier, while the inner
            // node below uses q_2.a unchanged.
            val rowModifier = f0_2.f(baseModifier, 1.0f)
            val rowMeasurePolicy = a0_2.a(j_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.m()
            val rowContentModifier = androidx.compose.ui.a_2.c(composer, rowModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
            // nodeFactory is passed to l only on the S path; otherwise r0 runs. In both cases the
            // four setters below are applied in the same order.
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            androidx.compose.runtime.b_2.z(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composer, rowLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.t.j
            // The key hash goes through F.d_2.x only on the S path or when R() differs from
            // rowKeyHash, so an unchanged hash skips that call.
            if (composer.S || composer.R() != rowKeyHash) {
                F.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composer, rowContentModifier, setModifier)
            // rows[index].first must be a Number, and index must be valid for rows, titles and
            // descriptions alike, or this line or the text lookups below throw.
            val icon = N4.a_2.B0((rows[index].first as Number).toInt(), composer, 6)
            // In this variant the plain modifier goes through x_2.g with N8.a_2.p and the c field
            // of the h2 read via j2_2.a, then through f0_2.p with offset, and then d_2.s adds 8f.
            val iconModifier = f0_2.p(x_2.g(baseModifier, N8.a_2.p, (composer.k(j2_2.a) as h2).c), offset)
            val padding = 8f
            // The icon's fourth argument here is graphics.t.d, with flags 3120.
            androidx.compose.material3.a0_2.b(
                icon, "", androidx.compose.foundation.layout.d_2.s(iconModifier, padding),
                androidx.compose.ui.graphics.t.d, composer, 3120, 0
            )
            androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(baseModifier, padding))
            val horizontalAlignment = androidx.compose.ui.c_2.w
            // The inner node repeats the outer node's sequence with its own policy, hash, locals
            // and modifier, reusing nodeFactory and the three setters declared above.
            val columnMeasurePolicy = androidx.compose.foundation.layout.x_2.a(j_2.c, horizontalAlignment, composer, 48)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnModifier = androidx.compose.ui.a_2.c(composer, baseModifier)
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            androidx.compose.runtime.b_2.z(composer, columnMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composer, columnLocals, setLocals)
            if (composer.S || composer.R() != columnKeyHash) {
                F.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composer, columnModifier, setModifier)
            // The title and the description read the same H_2.a value but use different fields, o
            // and s.
            val title = titles[index]
            val localColorScheme = H_2.a
            DietComponents_kt.StyledText(
                title, null, (composer.k(localColorScheme) as F_2).o, titleFontSize, 0L, null, null,
                0L, 2, false, 1, 0, null, null, null, titleSlot, false, composer, 0, 3120, 776178
            )
            // This differs from invoke1's description call only in the integers 2, 2 after false
            // and in the trailing flags 27696 and 759794.
            DietComponents_kt.StyledText(
                descriptions[index], null, (composer.k(localColorScheme) as F_2).s, descFontSize, 0L, null, null,
                0L, 2, false, 2, 2, null, null, null, descSlot, false, composer, 0, 27696, 759794
            )
            // Each of the two h0 calls above has one matching r(true) here, inner node first. Any
            // added nested node needs its own pair.
            composer.r(true)
            composer.r(true)
        } else {
            composer.X()
        }
    }

    /**
     * Same sequence as invoke0. The icon skips the d_2.s step and takes a different starting
     * modifier, fourth argument and flags, and the description passes different integers.
     */
    private fun invoke1(p1: m_2, p2: Int) {
        val composer = p1 as r_2
        if (composer.U(p2 and 1, (p2 and 3) != 2)) {
            val verticalAlignment = androidx.compose.ui.c_2.p
            val baseModifier = q_2.a
            val rowModifier = f0_2.f(baseModifier, 1.0f)
            val rowMeasurePolicy = a0_2.a(j_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.m()
            val rowContentModifier = androidx.compose.ui.a_2.c(composer, rowModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            androidx.compose.runtime.b_2.z(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composer, rowLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.t.j
            if (composer.S || composer.R() != rowKeyHash) {
                F.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composer, rowContentModifier, setModifier)
            val icon = N4.a_2.B0((rows[index].first as Number).toInt(), composer, 6)
            // Here the icon starts from d_2.w with 4f as the second of four floats, then goes
            // through f0_2.p with offset.
            val iconModifier = f0_2.p(
                androidx.compose.foundation.layout.d_2.w(baseModifier, 0.0f, 4f, 0.0f, 0.0f, 13), offset
            )
            val localColorScheme = H_2.a
            // The icon's fourth argument is the o field, the same one the title uses, with flags
            // 48.
            androidx.compose.material3.a0_2.b(
                icon, "", iconModifier, (composer.k(localColorScheme) as F_2).o, composer, 48, 0
            )
            androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(baseModifier, 8f))
            val horizontalAlignment = androidx.compose.ui.c_2.w
            val columnMeasurePolicy = androidx.compose.foundation.layout.x_2.a(j_2.c, horizontalAlignment, composer, 48)
            val columnKeyHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnModifier = androidx.compose.ui.a_2.c(composer, baseModifier)
            composer.h0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            androidx.compose.runtime.b_2.z(composer, columnMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composer, columnLocals, setLocals)
            if (composer.S || composer.R() != columnKeyHash) {
                F.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composer, columnModifier, setModifier)
            DietComponents_kt.StyledText(
                titles[index], null, (composer.k(localColorScheme) as F_2).o, titleFontSize, 0L, null, null,
                0L, 2, false, 1, 0, null, null, null, titleSlot, false, composer, 0, 3120, 776178
            )
            // The description passes 3, 0 after false and uses the same trailing flags as the
            // title.
            DietComponents_kt.StyledText(
                descriptions[index], null, (composer.k(localColorScheme) as F_2).s, descFontSize, 0L, null, null,
                0L, 2, false, 3, 0, null, null, null, descSlot, false, composer, 0, 3120, 776178
            )
            composer.r(true)
            composer.r(true)
        } else {
            composer.X()
        }
    }
}
