/*
 * Draws one row of calorie figures: a consumed column, an optional burned column, a goal column
 * and a computed figure, with fixed-size icon boxes between them. CalorieSummaryContent holds the
 * values and texts captured from outside and implements ColorProvider, whose invoke receives the
 * label font size, the composer and a changed-bit mask. Each time it runs, invoke either skips the
 * whole body or emits every node in order. For each node it opens the node, writes its policy,
 * locals, key hash and modifier, emits its children and closes it with r(true). The burned column
 * and the box before it appear only when profile.burnToggle is true, and the last number is
 * consumed plus that optional burned value minus goal.
 */
package diet.dietai.homepage.main.tabs

import androidx.compose.runtime.*
import dispatch.StyleSlot

import androidx.compose.animation.P0_2
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.HandOnRowScopeStatics as d0
import androidx.compose.foundation.layout.e0
import androidx.compose.foundation.layout.f0_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.s0_2
import androidx.compose.ui.graphics.V_2
import androidx.compose.ui.layout.Z_2

import diet.dietai.core.ui.base.BaseText
import diet.dietai.domain.model.ProfileDataModel

import functions.ActionCallback
import functions.ColorProvider
import icons.SummaryIcons
import nodes.NodeUpdates
import resources.ResourceLoader
import theme.SummaryColors
import ui.density.FontSizeFormatter
import vectors.VectorPath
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
import androidx.compose.ui.graphics.a
import androidx.compose.ui.graphics.b
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.h

/**
 * Holds everything the row shows. It has the consumed, burned and goal numbers with their caption
 * texts, and summaryStyle for the number font size. labelStyle is the style slot of all four
 * numbers and valueStyle that of all four captions. actions is attached to the consumed column
 * only.
 */
class CalorieSummaryContent(
    val actions: ActionCallback,
    val profile: ProfileDataModel,
    val consumed: Int,
    val summaryStyle: FontSizeFormatter,
    val labelStyle: StyleSlot,
    val consumedText: String,
    val valueStyle: StyleSlot,
    val burned: Int,
    val burnedText: String,
    val goal: Int,
    val goalText: String,
    val remainingText: String
) : ColorProvider {

    /**
     * Takes the label font size, the composer and the changed mask in that order, and the casts
     * throw ClassCastException if a caller passes other types. The method returns Unit on every
     * path.
     */
    override fun invoke(fontSizeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val labelFontSize = fontSizeArg as FontSizeFormatter
        val composer = composerArg as androidx.compose.runtime.m_2
        var changed = changedArg as Int
        val center = androidx.compose.ui.c_2.e
        // When the bits under mask 6 are clear, the font size value is passed to f on the
        // composer, and the mask gains 4 if f returns true, else 2. For example, changed 0 becomes
        // 4 or 2.
        if ((changed and 6) == 0) {
            val fontSizeValue = labelFontSize.value
            changed = changed or if ((composer as r_2).f(fontSizeValue)) 4 else 2
        }
        // The body runs unless the bits under 0x13 equal exactly 18. With changed 2 the masked
        // value is 2, so shouldRun is true. U receives both bit 0 and shouldRun and makes the
        // final decision.
        val shouldRun = (changed and 0x13) != 18
        val skipBit = changed and 1
        val composerImpl = composer as r_2
        if (composerImpl.U(skipBit, shouldRun)) {
            val modifier = androidx.compose.ui.q_2.a
            // The outer modifier is built from the factor 1.0f, the value 64f and two values read
            // from e_2.j and e_2.l. It is then padded by spacing before the row uses it.
            val cardModifier = androidx.compose.foundation.x_2.g(
                f0_2.b(f0_2.f(modifier, 1.0f), 0.0f, 64f, 1),
                androidx.compose.material3.e_2.j(composerImpl).p,
                androidx.compose.material3.e_2.l(composerImpl).c
            )
            val spacing = 4f
            val paddedModifier = androidx.compose.foundation.layout.d_2.u(cardModifier, spacing, 0.0f, 2)
            val verticalCenter = androidx.compose.ui.c_2.t
            val rowArrangement = androidx.compose.foundation.layout.j_2.a
            // Every layout node below repeats this sequence. The measure policy, the hash of T and
            // the locals from m() are taken before h0. Then either a node is created from
            // nodeFactory when S is true, or r0 is called. Last, policy, locals, key hash and
            // modifier are written through b_2.z.
            val rowPolicy: c0 = a0_2.a(rowArrangement, verticalCenter, composerImpl, 48)
            val rowHash = composerImpl.T.hashCode()
            val rowLocals: s0_2 = composerImpl.m()
            val rowModifier = androidx.compose.ui.a_2.c(composerImpl, paddedModifier)
            val nodeFactory = androidx.compose.ui.node.t.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.t.g
            androidx.compose.runtime.b_2.z(composerImpl, rowPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.t.f
            androidx.compose.runtime.b_2.z(composerImpl, rowLocals, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.t.j
            // The key hash is written only when S is true or R() no longer equals the hash
            // captured before the node was opened. Otherwise this step writes nothing.
            if (composerImpl.S || composerImpl.R() != rowHash) {
                NodeUpdates.updateKeyHash(rowHash, composerImpl, rowHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.t.d
            androidx.compose.runtime.b_2.z(composerImpl, rowModifier, setModifier)
            val centerHorizontally = androidx.compose.ui.c_2.x
            val rowScope = e0.a
            // Each of the four number columns gets the same factor 1.0f through d0.a, while the
            // icon boxes between them use a fixed 28f size.
            val consumedWeighted = d0.a(rowScope, modifier, 1.0f)
            // The value from R() is reused unless it is the l_2.a marker, in which case P0_2.g
            // supplies it. Either way it is cast to the interaction type and passed with actions
            // to x_2.l, for the consumed column only.
            val remembered = composerImpl.R()
            val consumedClickable = androidx.compose.foundation.x_2.l(
                consumedWeighted,
                (if (remembered === androidx.compose.runtime.l_2.a) P0_2.g(composerImpl) else remembered)
                        as androidx.compose.foundation.interaction.l_2,
                null, false, null, actions, 28
            )
            val columnArrangement = androidx.compose.foundation.layout.j_2.c
            val consumedPolicy = androidx.compose.foundation.layout.x_2.a(columnArrangement, centerHorizontally, composerImpl, 48)
            val consumedHash = composerImpl.T.hashCode()
            val consumedLocals: s0_2 = composerImpl.m()
            val consumedModifier = androidx.compose.ui.a_2.c(composerImpl, consumedClickable)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, consumedPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, consumedLocals, setLocalMap)
            if (composerImpl.S || composerImpl.R() != consumedHash) {
                NodeUpdates.updateKeyHash(consumedHash, composerImpl, consumedHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, consumedModifier, setModifier)
            // consumed, burned and goal are each read once into locals. Each is used for its own
            // column and again for the final figure at the end.
            val consumedValue = consumed
            val consumedString = consumedValue.toString()
            val consumedColor = androidx.compose.material3.e_2.j(composerImpl).o
            val summaryFontSize = summaryStyle
            val summaryFontSizeValue = summaryFontSize.value
            val numberStyle = labelStyle
            // Numbers use summaryStyle's size, labelStyle and changed bits 0. Captions use the
            // label font size, valueStyle and labelChanged. Every other argument is the same in
            // each appText call of this method.
            BaseText.appText(consumedString, null, consumedColor, summaryFontSizeValue, 0L, null, null, 0L, 2, false, 1, 0, null, null, null, numberStyle,
                false, composerImpl, 0, 3120, 776178)
            androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, spacing))
            val labelRowPolicy: c0 = a0_2.a(rowArrangement, verticalCenter, composerImpl, 48)
            val labelRowHash = composerImpl.T.hashCode()
            val labelRowLocals: s0_2 = composerImpl.m()
            val labelRowModifier = androidx.compose.ui.a_2.c(composerImpl, modifier)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, labelRowPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, labelRowLocals, setLocalMap)
            if (composerImpl.S || composerImpl.R() != labelRowHash) {
                NodeUpdates.updateKeyHash(labelRowHash, composerImpl, labelRowHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, labelRowModifier, setModifier)
            val labelColor = androidx.compose.material3.e_2.j(composerImpl).o
            val labelFontSizeValue = labelFontSize.value
            // Passes the font size's changed bits on to the label text
            val labelChanged = (changed shl 9) and 0x1c00
            val consumedLabel = consumedText
            val textStyle = valueStyle
            BaseText.appText(consumedLabel, null, labelColor, labelFontSizeValue, 0L, null, null, 0L, 2, false, 1, 0, null, null, null, textStyle,
                false, composerImpl, labelChanged, 3120, 776178)
            val smallSpacing = 2f
            androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, smallSpacing))
            // A painter loaded from resource 2131231236 follows the consumed caption in the same
            // row. It is sized from labelFontSize.value through f.H and tinted with the f value of
            // e_2.j.
            androidx.compose.material3.a0_2.b(ResourceLoader.loadPainter(2131231236, composerImpl, 6), "Daily Total",
                f0_2.p(modifier, androidx.work.impl.model.f.H(labelFontSize.value, composerImpl)),
                androidx.compose.material3.e_2.j(composerImpl).f, composerImpl, 48, 0)
            // These two r(true) calls close the caption row and then the consumed column, in
            // reverse of the order they were opened.
            composerImpl.r(true)
            composerImpl.r(true)
            val profileData = profile
            val burnToggle = profileData.burnToggle
            val burnedValue = burned
            // Only this branch emits the box with the built cross icon and the burned column. Each
            // branch passes its own constant to d0, and the single r(false) after the if closes
            // either one. So exactly one d0 call must run per pass.
            if (burnToggle) {
                composerImpl.d0(-928689888)
                val plusBoxSize = f0_2.p(modifier, 28f)
                val plusBoxPolicy: Z_2 = androidx.compose.foundation.layout.o_2.d(center, false)
                val plusBoxHash = composerImpl.T.hashCode()
                val plusBoxLocals: s0_2 = composerImpl.m()
                val plusBoxModifier = androidx.compose.ui.a_2.c(composerImpl, plusBoxSize)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                androidx.compose.runtime.b_2.z(composerImpl, plusBoxPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.z(composerImpl, plusBoxLocals, setLocalMap)
                if (composerImpl.S || composerImpl.R() != plusBoxHash) {
                    NodeUpdates.updateKeyHash(plusBoxHash, composerImpl, plusBoxHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composerImpl, plusBoxModifier, setModifier)
                // Builds the "Filled.Add" icon once and caches it
                var addIcon = androidx.camera.core.impl.utils.o_2.b
                // The cache lives in the static o_2.b, so every instance shares it. The path draws
                // a cross in a 24 by 24 space. Starting at (19, 13), it goes left 6 to (13, 13),
                // then down 6 to (13, 19), and so on. Each arm ends up 2 units thick, spanning 5
                // to 19.
                if (addIcon == null) {
                    val iconBuilder = androidx.compose.ui.graphics.vector.f("Filled.Add",
                        24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = V_2(androidx.compose.ui.graphics.t.b)
                    val path = VectorPath(3)
                    path.moveTo(19.0f, 13.0f)
                    path.horizontalLineRelative(-6.0f)
                    path.verticalLineRelative(6.0f)
                    path.horizontalLineRelative(-2.0f)
                    path.verticalLineRelative(-6.0f)
                    path.horizontalLineTo(5.0f)
                    path.verticalLineRelative(-2.0f)
                    path.horizontalLineRelative(6.0f)
                    path.verticalLineTo(5.0f)
                    path.horizontalLineRelative(2.0f)
                    path.verticalLineRelative(6.0f)
                    path.horizontalLineRelative(6.0f)
                    path.verticalLineRelative(2.0f)
                    path.close()
                    androidx.compose.ui.graphics.vector.f.a(iconBuilder, path.nodes, 0, fill)
                    addIcon = iconBuilder.b()
                    androidx.camera.core.impl.utils.o_2.b = addIcon
                }
                androidx.compose.material3.a0_2.b(addIcon, "Daily Total", f0_2.p(modifier, 16f),
                    androidx.compose.material3.e_2.j(composerImpl).o, composerImpl, 432, 0)
                composerImpl.r(true)
                // The burned column uses SummaryColors.burnColor for both its number and its
                // burnedText caption. It uses the same spacing, styles and changed bits as the
                // consumed column.
                val burnedWeighted = d0.a(rowScope, modifier, 1.0f)
                val burnedPolicy = androidx.compose.foundation.layout.x_2.a(columnArrangement, centerHorizontally, composerImpl, 48)
                val burnedHash = composerImpl.T.hashCode()
                val burnedLocals: s0_2 = composerImpl.m()
                val burnedModifier = androidx.compose.ui.a_2.c(composerImpl, burnedWeighted)
                composerImpl.h0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.r0()
                }
                androidx.compose.runtime.b_2.z(composerImpl, burnedPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.z(composerImpl, burnedLocals, setLocalMap)
                if (composerImpl.S || composerImpl.R() != burnedHash) {
                    NodeUpdates.updateKeyHash(burnedHash, composerImpl, burnedHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.z(composerImpl, burnedModifier, setModifier)
                val burnedString = burnedValue.toString()
                val burnColor = SummaryColors.burnColor
                BaseText.appText(burnedString, null, burnColor, summaryFontSize.value, 0L, null, null, 0L, 2, false, 1, 0, null, null, null,
                    numberStyle, false, composerImpl, 0, 3120, 776178)
                androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, spacing))
                val burnedLabelFontSize = labelFontSize.value
                BaseText.appText(burnedText, null, burnColor, burnedLabelFontSize, 0L, null, null, 0L, 2, false, 1, 0, null, null, null, textStyle,
                    false, composerImpl, labelChanged, 3120, 776178)
                composerImpl.r(true)
            } else {
                composerImpl.d0(-950290471)
            }
            composerImpl.r(false)
            // This box, the goal column, the two-icon box and the remaining column are emitted
            // whatever burnToggle is.
            val iconBoxSize = 28f
            val minusBoxSize = f0_2.p(modifier, iconBoxSize)
            val minusBoxPolicy: Z_2 = androidx.compose.foundation.layout.o_2.d(center, false)
            val minusBoxHash = composerImpl.T.hashCode()
            val minusBoxLocals: s0_2 = composerImpl.m()
            val minusBoxModifier = androidx.compose.ui.a_2.c(composerImpl, minusBoxSize)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, minusBoxPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, minusBoxLocals, setLocalMap)
            if (composerImpl.S || composerImpl.R() != minusBoxHash) {
                NodeUpdates.updateKeyHash(minusBoxHash, composerImpl, minusBoxHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, minusBoxModifier, setModifier)
            androidx.compose.material3.a0_2.b(SummaryIcons.minus(), "Daily Total", f0_2.p(modifier, 16f),
                androidx.compose.material3.e_2.j(composerImpl).o, composerImpl, 432, 0)
            composerImpl.r(true)
            val goalWeighted = d0.a(rowScope, modifier, 1.0f)
            val goalPolicy = androidx.compose.foundation.layout.x_2.a(columnArrangement, centerHorizontally, composerImpl, 48)
            val goalHash = composerImpl.T.hashCode()
            val goalLocals: s0_2 = composerImpl.m()
            val goalModifier = androidx.compose.ui.a_2.c(composerImpl, goalWeighted)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, goalPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, goalLocals, setLocalMap)
            if (composerImpl.S || composerImpl.R() != goalHash) {
                NodeUpdates.updateKeyHash(goalHash, composerImpl, goalHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, goalModifier, setModifier)
            val goalValue = goal
            val goalString = goalValue.toString()
            // goalColor is also used for the remaining number and remainingText, so the last two
            // columns share one color.
            val goalColor = SummaryColors.goalColor
            BaseText.appText(goalString, null, goalColor, summaryFontSize.value, 0L, null, null, 0L, 2, false, 1, 0, null, null, null, numberStyle,
                false, composerImpl, 0, 3120, 776178)
            androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, spacing))
            val goalLabelFontSize = labelFontSize.value
            BaseText.appText(goalText, null, goalColor, goalLabelFontSize, 0L, null, null, 0L, 2, false, 1, 0, null, null, null, textStyle,
                false, composerImpl, labelChanged, 3120, 776178)
            composerImpl.r(true)
            val equalsBoxSize = f0_2.p(modifier, iconBoxSize)
            val equalsBoxPolicy: Z_2 = androidx.compose.foundation.layout.o_2.d(center, false)
            val equalsBoxHash = composerImpl.T.hashCode()
            val equalsBoxLocals: s0_2 = composerImpl.m()
            val equalsBoxModifier = androidx.compose.ui.a_2.c(composerImpl, equalsBoxSize)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, equalsBoxPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, equalsBoxLocals, setLocalMap)
            if (composerImpl.S || composerImpl.R() != equalsBoxHash) {
                NodeUpdates.updateKeyHash(equalsBoxHash, composerImpl, equalsBoxHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, equalsBoxModifier, setModifier)
            // Two icons stacked with opposite offsets inside one box
            val upperIcon = SummaryIcons.minus()
            // Both 20f icons sit in a 28f box. Through d_2.w, the first gets padding 2, 0, 2, 4
            // and the second 2, 4, 2, 0, which puts the 4f spacing on opposite sides.
            val equalsIconSize = 20f
            androidx.compose.material3.a0_2.b(upperIcon, "Daily Total",
                androidx.compose.foundation.layout.d_2.w(f0_2.p(modifier, equalsIconSize), smallSpacing, 0.0f, smallSpacing, spacing, 2),
                androidx.compose.material3.e_2.j(composerImpl).o, composerImpl, 48, 0)
            androidx.compose.material3.a0_2.b(SummaryIcons.minus(), "Daily Total",
                androidx.compose.foundation.layout.d_2.w(f0_2.p(modifier, equalsIconSize), smallSpacing, spacing, smallSpacing, 0.0f, 8),
                androidx.compose.material3.e_2.j(composerImpl).o, composerImpl, 48, 0)
            composerImpl.r(true)
            val remainingWeighted = d0.a(rowScope, modifier, 1.0f)
            val remainingPolicy = androidx.compose.foundation.layout.x_2.a(columnArrangement, centerHorizontally, composerImpl, 48)
            val remainingHash = composerImpl.T.hashCode()
            val remainingLocals: s0_2 = composerImpl.m()
            val remainingModifier = androidx.compose.ui.a_2.c(composerImpl, remainingWeighted)
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, remainingPolicy, setMeasurePolicy)
            androidx.compose.runtime.b_2.z(composerImpl, remainingLocals, setLocalMap)
            if (composerImpl.S || composerImpl.R() != remainingHash) {
                NodeUpdates.updateKeyHash(remainingHash, composerImpl, remainingHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, remainingModifier, setModifier)
            // The figure is consumed, plus burned when profile.burnToggle is true, minus goal.
            // Consumed 1200, burned 300 and goal 2000 give -500, or -800 with burnToggle off.
            // toString keeps the minus sign.
            BaseText.appText((consumedValue + (if (profileData.burnToggle) burnedValue else 0) - goalValue).toString(), null, goalColor,
                summaryFontSize.value, 0L, null, null, 0L, 2, false, 1, 0, null, null, null, numberStyle, false, composerImpl, 0, 3120, 776178)
            androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(modifier, spacing))
            val remainingLabelFontSize = labelFontSize.value
            BaseText.appText(remainingText, null, goalColor, remainingLabelFontSize, 0L, null, null, 0L, 2, false, 1, 0, null, null, null, textStyle,
                false, composerImpl, labelChanged, 3120, 776178)
            // Closes the remaining column and then the outer row opened at the start of the body.
            composerImpl.r(true)
            composerImpl.r(true)
        } else {
            // When U returns false, X() is called instead of the body and no nodes are emitted.
            composerImpl.X()
        }
        return Unit
    }
}
