/*
 * Renders one row of a lazy list from the shared items list. It picks the layout from the variant
 * fixed at construction and casts items[index] to the type that layout needs. Each branch first
 * folds the item and index checks into a dirty mask built from changed, then either runs its body
 * or falls to composer1.X(). Click handlers are wrapped in action objects that are stored with o0
 * and read back with R(), and are rebuilt only when their inputs report a change. The exercise
 * branch nests four layout nodes, each set up by the same repeated sequence.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // LayoutWeightElement is internal to foundation-layout
package diet.dietai.homepage.main.tabs

import diet.dietai.core.common.enums.getTitle
import diet.dietai.core.common.enums.getVector
import androidx.compose.ui.c

import androidx.compose.runtime.*
import D0.U_2

import androidx.compose.animation.P0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0
import androidx.compose.foundation.layout.f0_2
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.h2
import androidx.compose.material3.j2_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.e0
import androidx.compose.runtime.s0_2

import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.enums.UnitTypes
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.domain.model.GPTMessageModel
import diet.dietai.feature.steps.content.AppendTextAction
import diet.dietai.logfood.exercise.ExerciseItemData
import diet.dietai.logfood.exercise.ExerciseLogDispatchAction

import measure.TextMeasure
import screen.ScreenSize
import theme.AppColors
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

// Lazy list item content; variant 0 renders a chat message row, 1 an exercise entry, anything else a text chip.
class TabListItemContent(
    val items: List<*>,
    val onItemClick: (Any?) -> Any?,
    val appendTextToInput: Any?,
    val variant: Int
) : (androidx.compose.foundation.lazy.e_2, Int, androidx.compose.runtime.m_2, Int) -> Unit {

    /**
     * Called once per list entry with the entry scope, its index, the composer and the changed
     * mask. Nothing is returned: all output goes through the composer, which each branch casts to
     * r_2, so any other composer type throws ClassCastException.
     */
    override fun invoke(
        item: androidx.compose.foundation.lazy.e_2,
        index: Int,
        composer: androidx.compose.runtime.m_2,
        changed: Int
    ) {
        // Any variant other than 0 or 1 takes the text chip branch, so out-of-range values such as
        // -1 or 7 render chips rather than failing.
        when (variant) {
            0 -> {
                var dirty: Int
                // When bits 6 of changed are clear, the item check picks 4 on true or 2 on false
                // and ORs in changed, so with changed 0 a true check gives 4; otherwise changed is
                // used as is.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as androidx.compose.runtime.r_2).g(item)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The index check adds 32 on true or 16 on false, but only while bits 0x30 of
                // changed are clear, so a caller that already set those bits keeps them.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as androidx.compose.runtime.r_2).e(index)) 32 else 16)
                }
                // The mask 0x93 keeps bits 1, 2, 16 and 128, and 146 is 128+16+2. With changed 0
                // and both checks false, dirty is 18, and 18 and 0x93 is 18, so the body runs.
                // With changed 128 and both checks false, the result is exactly 146 and
                // shouldCompose is false; bit 128 can only come from changed.
                val shouldCompose = (dirty and 0x93) != 146
                val composer1 = composer as androidx.compose.runtime.r_2
                // The low dirty bit and shouldCompose go to U; only its true result reaches the
                // body, otherwise the else branch calls X instead.
                if (composer1.U(dirty and 1, shouldCompose)) {
                    // The cast throws if the list holds anything other than a GPTMessageModel at
                    // this index, and items[index] throws for an index outside the list.
                    val messageModel = items[index] as GPTMessageModel
                    composer1.d0(1108643012)
                    // In this branch appendTextToInput must be a one-argument function, otherwise
                    // the cast fails before ChatMessageRow is reached.
                    @Suppress("UNCHECKED_CAST")
                    val appendCallback = appendTextToInput as (Any?) -> Unit
                    // The stable flag of GPTMessageModel is shifted left by 6 and passed as
                    // ChatMessageRow's last argument.
                    val messageStable = GPTMessageModel.`$stable` shl 6
                    // onItemClick goes to the row unchanged, while the append callback is the
                    // value cast just above.
                    ChatMessageRow(onItemClick, appendCallback, messageModel, composer1, messageStable)
                    // A 4f height spacer follows every message row, so consecutive messages are
                    // separated even when the row itself has no padding.
                    androidx.compose.foundation.layout.d_2.g(composer1, f0_2.h(androidx.compose.ui.q_2.a, 4f))
                    // This r(false) pairs with the d0 call above; the two must stay balanced if
                    // the body gains early exits.
                    composer1.r(false)
                } else {
                    composer1.X()
                }
            }
            // The exercise entry is built as an outer column holding one clickable row; inside
            // that row sit a weighted details column and a nested calories row.
            1 -> {
                // appendTextToInput is cast before the dirty check here, so a wrong type fails
                // even when the body would be skipped.
                @Suppress("UNCHECKED_CAST")
                val appendCallback = appendTextToInput as (Any?) -> Unit
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as androidx.compose.runtime.r_2).g(item)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as androidx.compose.runtime.r_2).e(index)) 32 else 16)
                }
                // Same dirty-mask rule as the message branch: only 146 after masking with 0x93
                // skips the body.
                val shouldCompose = (dirty and 0x93) != 146
                val composer1 = composer as androidx.compose.runtime.r_2
                if (composer1.U(dirty and 1, shouldCompose)) {
                    // Entries in this variant must be ExerciseItemData; isSelected, exercise,
                    // calories, type and duration are all read from this one value.
                    val exerciseItemData = items[index] as ExerciseItemData
                    composer1.d0(383050397)
                    val modifier = androidx.compose.ui.q_2.a
                    // The outer column fills the full width, with vertical arrangement j_2.c and
                    // start alignment c_2.w.
                    val columnModifier = f0_2.f(modifier, 1.0f)
                    val columnArrangement = androidx.compose.foundation.layout.j_2.c
                    val startAlignment = androidx.compose.ui.c_2.w
                    val columnPolicy = androidx.compose.foundation.layout.x_2.a(columnArrangement, startAlignment, composer1, 0)
                    // The key hash is Long.hashCode of composer1.T, which XORs the high and low 32
                    // bits. It is compared below with R() so that F.d_2.x runs only on a mismatch
                    // or when S is true.
                    val columnKeyHash = java.lang.Long.hashCode(composer1.T)
                    val columnLocals: s0_2 = composer1.m()
                    val columnMaterialized = androidx.compose.ui.a_2.c(composer1, columnModifier)
                    val nodeFactory = androidx.compose.ui.node.t.b
                    // This node setup sequence repeats for every node in the file: h0, then
                    // l(nodeFactory) if S is true, else r0(); then policy, locals, key hash and
                    // modifier in that order. A new node should copy the whole sequence.
                    composer1.h0()
                    if (composer1.S) {
                        composer1.l(nodeFactory)
                    } else {
                        composer1.r0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.t.g
                    androidx.compose.runtime.b_2.z(composer1, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.t.f
                    androidx.compose.runtime.b_2.z(composer1, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.t.j
                    if (composer1.S || composer1.R() != columnKeyHash) {
                        F.d_2.x(columnKeyHash, composer1, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.t.d
                    androidx.compose.runtime.b_2.z(composer1, columnMaterialized, setModifier)

                    val rowFill = f0_2.f(modifier, 1.0f)
                    // The row height depends on the measured height of "g" in the typography style
                    // n, so it scales with the font.
                    val glyphHeight = TextMeasure.measureTextHeight("g", androidx.compose.material3.e_2.m(composer1).n, composer1)
                    val three = 3f
                    // The height is the larger of 64f and three glyph heights: a glyph of 20 gives
                    // 60, so the row stays 64; a glyph of 25 gives 75.
                    val rowSized = f0_2.h(rowFill, Math.max(64f, glyphHeight * three))
                    val four = 4f
                    // The padded row gets background colour p and shape c from the theme, then is
                    // clipped to the same shape so the click area matches it.
                    val rowClipped = androidx.compose.ui.draw.i_2.c(
                        androidx.compose.foundation.x_2.g(
                            androidx.compose.foundation.layout.d_2.t(rowSized, 0f, four),
                            androidx.compose.material3.e_2.j(composer1).p,
                            androidx.compose.material3.e_2.l(composer1).c
                        ),
                        androidx.compose.material3.e_2.l(composer1).c
                    )
                    val itemCallback = onItemClick
                    // The toggle action depends on both onItemClick and the entry, so a change in
                    // either rebuilds it.
                    val toggleChanged = composer1.g(itemCallback) or composer1.i(exerciseItemData)
                    var toggleAction = composer1.R()
                    val empty: W_2 = androidx.compose.runtime.l_2.a
                    // R() returning the shared l_2.a value is treated as empty, which forces a
                    // first build. Otherwise the object read back is reused while neither input
                    // changed.
                    if (toggleChanged || toggleAction === empty) {
                        // Tag 0 marks this action as the row toggle; the two pills below build the
                        // same class with tags 1 and 2 and the append callback.
                        toggleAction = ExerciseLogDispatchAction(itemCallback, exerciseItemData, 0)
                        composer1.o0(toggleAction)
                    }
                    // The click modifier is applied to the clipped row, with inner padding of 12f
                    // horizontally and 8f vertically.
                    @Suppress("UNCHECKED_CAST")
                    val rowModifier = androidx.compose.foundation.layout.d_2.t(
                        androidx.compose.foundation.x_2.m(rowClipped, null, toggleAction as () -> Unit, 15),
                        12f,
                        8f
                    )
                    val centerVertically = androidx.compose.ui.c_2.t
                    val rowArrangement = androidx.compose.foundation.layout.j_2.a
                    // The row centres its children vertically and uses arrangement j_2.a; the
                    // calories row later reuses both values.
                    val rowPolicy: c0 = a0_2.a(rowArrangement, centerVertically, composer1, 48)
                    val rowKeyHash = java.lang.Long.hashCode(composer1.T)
                    val rowLocals: s0_2 = composer1.m()
                    val rowMaterialized = androidx.compose.ui.a_2.c(composer1, rowModifier)
                    composer1.h0()
                    if (composer1.S) {
                        composer1.l(nodeFactory)
                    } else {
                        composer1.r0()
                    }
                    androidx.compose.runtime.b_2.z(composer1, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.z(composer1, rowLocals, setLocals)
                    if (composer1.S || composer1.R() != rowKeyHash) {
                        F.d_2.x(rowKeyHash, composer1, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.z(composer1, rowMaterialized, setModifier)

                    val selected = exerciseItemData.isSelected
                    val exercise = exerciseItemData.exercise
                    // One of two fixed icon ids is loaded, depending on isSelected, and the tint
                    // below also follows isSelected.
                    val checkIcon = N4.a_2.B0(if (selected) 2131231265 else 2131231191, composer1, 6)
                    val bodyFontSize = androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(composer1).n, composer1)
                    val two = 2f
                    // The check icon size is the smaller of 28f and twice the value f.r gives for
                    // style n. If that value is 16, twice it is 32, so the icon stays at 28.
                    androidx.compose.material3.a0_2.b(
                        checkIcon, "icon",
                        androidx.compose.foundation.layout.d_2.s(f0_2.p(modifier, Math.min(28f, bodyFontSize * two)), two),
                        if (exerciseItemData.isSelected) androidx.compose.ui.graphics.t.h else AppColors.uncheckedTint,
                        composer1, 48, 0
                    )
                    androidx.compose.foundation.layout.d_2.g(composer1, f0_2.p(modifier, four))
                    val exerciseStable = ExerciseModel.`$stable`
                    // The exercise icon takes its vector from the exercise and is capped at 36f or
                    // three times the body value. A value of 10 gives 30, while 16 gives 48 and is
                    // capped at 36.
                    androidx.compose.material3.a0_2.b(
                        exercise.getVector(composer1, exerciseStable), "exercise icon",
                        androidx.compose.foundation.layout.d_2.s(
                            f0_2.p(
                                modifier,
                                Math.min(
                                    36f,
                                    androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(composer1).n, composer1) * three
                                )
                            ),
                            two
                        ),
                        androidx.compose.material3.e_2.j(composer1).o, composer1, 48, 0
                    )
                    androidx.compose.foundation.layout.d_2.g(composer1, f0_2.p(modifier, four))
                    // The details column fills the row height and takes weight 1.0 with fill set
                    // to true, so it takes the width the icons and pills leave free.
                    val fillHeight = f0_2.c(modifier, 1.0f)
                    if (!(1.0f > 0.0)) {
                        W.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weighted = fillHeight.c(LayoutWeightElement(1.0f, true))
                    // The details column stacks its children with arrangement j_2.h and the same
                    // start alignment as the outer column.
                    val detailsPolicy = androidx.compose.foundation.layout.x_2.a(
                        androidx.compose.foundation.layout.j_2.h,
                        startAlignment, composer1, 6
                    )
                    val detailsKeyHash = java.lang.Long.hashCode(composer1.T)
                    val detailsLocals: s0_2 = composer1.m()
                    val detailsMaterialized = androidx.compose.ui.a_2.c(composer1, weighted)
                    composer1.h0()
                    if (composer1.S) {
                        composer1.l(nodeFactory)
                    } else {
                        composer1.r0()
                    }
                    androidx.compose.runtime.b_2.z(composer1, detailsPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.z(composer1, detailsLocals, setLocals)
                    if (composer1.S || composer1.R() != detailsKeyHash) {
                        F.d_2.x(detailsKeyHash, composer1, detailsKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.z(composer1, detailsMaterialized, setModifier)

                    // The title gets only a 4f start padding and draws in colour o with style n.
                    // The argument 1 passed after false in the call below matches the 1 given for
                    // the calories text and the 2 given for the chip label.
                    val titleModifier = androidx.compose.foundation.layout.d_2.w(modifier, four, 0.0f, 0.0f, 0.0f, 14)
                    val title = exercise.getTitle(composer1, exerciseStable)
                    val titleStyle: U_2 = androidx.compose.material3.e_2.m(composer1).n
                    DietComponents.getHorizontalAlignment(
                        title, titleModifier, androidx.compose.material3.e_2.j(composer1).o, 0L, 0L, null,
                        null, 0L, 2, false, 1, 0, null, null, null, titleStyle, false, composer1, 48, 3120, 776184
                    )
                    // The calories row sits under the title inside the details column, with the
                    // same arrangement and centring as the main row.
                    val caloriesPolicy: c0 = a0_2.a(rowArrangement, centerVertically, composer1, 48)
                    val caloriesKeyHash = java.lang.Long.hashCode(composer1.T)
                    val caloriesLocals: s0_2 = composer1.m()
                    val caloriesMaterialized = androidx.compose.ui.a_2.c(composer1, modifier)
                    composer1.h0()
                    if (composer1.S) {
                        composer1.l(nodeFactory)
                    } else {
                        composer1.r0()
                    }
                    androidx.compose.runtime.b_2.z(composer1, caloriesPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.z(composer1, caloriesLocals, setLocals)
                    if (composer1.S || composer1.R() != caloriesKeyHash) {
                        F.d_2.x(caloriesKeyHash, composer1, caloriesKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.z(composer1, caloriesMaterialized, setModifier)
                    // The calories icon is sized from f.r on the smaller style o and shares
                    // caloriesTint with the text beside it.
                    val caloriesIcon = N4.a_2.B0(2131231213, composer1, 6)
                    val caloriesIconModifier = androidx.compose.foundation.layout.d_2.s(
                        f0_2.p(modifier, androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(composer1).o, composer1)),
                        two
                    )
                    val caloriesTint = AppColors.caloriesTint
                    androidx.compose.material3.a0_2.b(caloriesIcon, "exercise icon", caloriesIconModifier, caloriesTint, composer1, 48, 0)
                    val caloriesModifier = androidx.compose.foundation.layout.d_2.w(modifier, two, 0.0f, 0.0f, 0.0f, 14)
                    // The calories label is built by g1.d_2.h from "-" and calories formatted with
                    // UnitTypes.KCAL.
                    val caloriesText = g1.d_2.h("-", UnitTypes.KCAL.unitFormat(exerciseItemData.calories))
                    val caloriesStyle: U_2 = androidx.compose.material3.e_2.m(composer1).o
                    // A FontSizeRange from d0(8) up to the size stored in style o is passed,
                    // unlike the title call, which passes null in that place.
                    DietComponents.getHorizontalAlignment(
                        caloriesText, caloriesModifier, caloriesTint, 0L, 0L, null, null, 0L, 0, false, 1, 0,
                        FontSizeRange(v.c_2.d0(8), androidx.compose.material3.e_2.m(composer1).o.a.b),
                        null, null, caloriesStyle, false, composer1, 48, 3072, 745464
                    )
                    // These two r(true) calls pair with the h0 calls of the calories row and the
                    // details column; removing either would leave their nodes open.
                    composer1.r(true)
                    composer1.r(true)
                    androidx.compose.foundation.layout.d_2.g(composer1, f0_2.p(modifier, four))

                    // Both pills take their width from screenWidthDp, so the layout follows the
                    // screen size rather than the row width.
                    val screenWidth = ScreenSize.screenWidthDp(composer1)
                    val widthPercent = 22f
                    val hundred = 100f
                    // The type pill is 22 percent of the screen width: a 400 screen gives 88.
                    val typeWidth = f0_2.v(modifier, 0.0f, screenWidth * widthPercent / hundred, 1)
                    val minButtonHeight = 32f
                    val smallFontSize = androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(composer1).o, composer1)
                    val five = 5f
                    // The pill height is the larger of 32f and 2.5 times f.r on style o. A value
                    // of 14 gives 35; 12 gives 30, which is raised to 32.
                    val typeModifier = f0_2.h(typeWidth, Math.max(minButtonHeight, smallFontSize * five / two))
                    // The type label is read through I.e_2.I from the title of the entry's type.
                    val typeLabel = I.e_2.I(composer1, exerciseItemData.type.title)
                    val typeStyle: U_2 = androidx.compose.material3.e_2.m(composer1).n
                    // Both pill actions depend on the append callback and the entry, not on
                    // onItemClick.
                    val typeChanged = composer1.g(appendCallback) or composer1.i(exerciseItemData)
                    var typeAction = composer1.R()
                    if (typeChanged || typeAction === empty) {
                        typeAction = ExerciseLogDispatchAction(appendCallback, exerciseItemData, 1)
                        composer1.o0(typeAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    DietComponents.SelectorPill(typeModifier, typeLabel, typeStyle, null, typeAction as () -> Unit, composer1, 0, 8)
                    androidx.compose.foundation.layout.d_2.g(composer1, f0_2.p(modifier, four))

                    // The duration pill repeats the type pill's 22 percent width and height rule,
                    // computed again here instead of reusing typeModifier.
                    val durationModifier = f0_2.h(
                        f0_2.v(modifier, 0.0f, ScreenSize.screenWidthDp(composer1) * widthPercent / hundred, 1),
                        Math.max(
                            minButtonHeight,
                            androidx.work.impl.model.f.r(androidx.compose.material3.e_2.m(composer1).o, composer1) * five / two
                        )
                    )
                    // The duration is passed as the single format argument to a fixed string id.
                    val durationLabel = I.e_2.H(2131887081, arrayOf<Any?>(exerciseItemData.duration), composer1)
                    val durationStyle: U_2 = androidx.compose.material3.e_2.m(composer1).n
                    // Tag 2 below separates this action from the type pill's tag 1, though both
                    // wrap the same callback and entry.
                    val durationChanged = composer1.g(appendCallback) or composer1.i(exerciseItemData)
                    var durationAction = composer1.R()
                    if (durationChanged || durationAction === empty) {
                        durationAction = ExerciseLogDispatchAction(appendCallback, exerciseItemData, 2)
                        composer1.o0(durationAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    DietComponents.SelectorPill(durationModifier, durationLabel, durationStyle, null, durationAction as () -> Unit, composer1, 0, 8)
                    // The three flags close what is still open in this branch, the row and the
                    // outer column, and then the d0 group.
                    P0_2.u(composer1, true, true, false)
                } else {
                    composer1.X()
                }
            }
            else -> {
                // The text chip branch uses the same dirty mask as the other branches before it
                // reads the item.
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as androidx.compose.runtime.r_2).g(item)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as androidx.compose.runtime.r_2).e(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val composer1 = composer as androidx.compose.runtime.r_2
                if (composer1.U(dirty and 1, shouldCompose)) {
                    // Entries in this variant must be String; any other type throws on the cast.
                    val text = items[index] as String
                    composer1.d0(1985672013)
                    val modifier = androidx.compose.ui.q_2.a
                    // Chip width grows with the text length.
                    val chipSize = f0_2.v(f0_2.b(modifier, 0.0f, 36f, 1), 0.0f, (text.length * 3.6 + 40).toFloat(), 1)
                    // Colour scheme and shapes are read from their locals each time and cast to
                    // F_2 and h2; a different type in those locals would throw here.
                    val colorSchemeLocal: b1_2 = androidx.compose.material3.H_2.a
                    val chipBackground = (composer1.k(colorSchemeLocal) as androidx.compose.material3.F_2).p
                    val shapesLocal: b1_2 = j2_2.a
                    val chipClipped = androidx.compose.ui.draw.i_2.c(
                        androidx.compose.foundation.x_2.g(chipSize, chipBackground, (composer1.k(shapesLocal) as h2).b),
                        (composer1.k(shapesLocal) as h2).b
                    )
                    // The chip's action is rebuilt when the text or onItemClick changes;
                    // appendTextToInput is not checked, so a new value of it is not picked up
                    // while the other two stay the same.
                    val textChanged = composer1.g(text)
                    val itemCallback = onItemClick
                    val appendChanged = textChanged or composer1.g(itemCallback)
                    var appendAction = composer1.R()
                    if (appendChanged || appendAction === androidx.compose.runtime.l_2.a) {
                        // Here appendTextToInput must be an e0, not a function as in the other two
                        // branches.
                        appendAction = AppendTextAction(text, itemCallback, appendTextToInput as e0)
                        composer1.o0(appendAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val chipModifier = androidx.compose.foundation.layout.d_2.t(
                        androidx.compose.foundation.x_2.m(chipClipped, null, appendAction as () -> Unit, 15),
                        8f,
                        0f
                    )
                    val centerVertically = androidx.compose.ui.c_2.t
                    // The chip row uses the same node setup sequence as the exercise rows, with
                    // the keys t.g, t.f, t.j and t.d passed directly.
                    val rowPolicy: c0 = a0_2.a(androidx.compose.foundation.layout.j_2.a, centerVertically, composer1, 48)
                    val rowKeyHash = java.lang.Long.hashCode(composer1.T)
                    val rowLocals: s0_2 = composer1.m()
                    val rowMaterialized = androidx.compose.ui.a_2.c(composer1, chipModifier)
                    val nodeFactory = androidx.compose.ui.node.t.b
                    composer1.h0()
                    if (composer1.S) {
                        composer1.l(nodeFactory)
                    } else {
                        composer1.r0()
                    }
                    androidx.compose.runtime.b_2.z(composer1, rowPolicy, androidx.compose.ui.node.t.g)
                    androidx.compose.runtime.b_2.z(composer1, rowLocals, androidx.compose.ui.node.t.f)
                    val setKeyHash = androidx.compose.ui.node.t.j
                    if (composer1.S || composer1.R() != rowKeyHash) {
                        F.d_2.x(rowKeyHash, composer1, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.z(composer1, rowMaterialized, androidx.compose.ui.node.t.d)
                    val aiIcon = N4.a_2.B0(2131231241, composer1, 6)
                    val typographyLocal: b1_2 = L3_2.a
                    // The AI icon is 7/4 of f.r on typography l: a value of 16 gives 112, divided
                    // by 4 is 28.
                    val iconSize = androidx.work.impl.model.f.r((composer1.k(typographyLocal) as J3_2).l, composer1) * 7
                    val four = 4f
                    androidx.compose.material3.a0_2.b(
                        aiIcon, "ai", f0_2.p(modifier, iconSize / four),
                        (composer1.k(colorSchemeLocal) as androidx.compose.material3.F_2).f, composer1, 48, 0
                    )
                    androidx.compose.foundation.layout.d_2.g(composer1, f0_2.p(modifier, four))
                    val labelStyle: U_2 = (composer1.k(typographyLocal) as J3_2).l
                    // The chip text draws in colour q with style l and passes 2 twice, the only
                    // call here that does so.
                    DietComponents.getHorizontalAlignment(
                        text, null, (composer1.k(colorSchemeLocal) as androidx.compose.material3.F_2).q, 0L, 0L,
                        null, null, 0L, 0, false, 2, 2, null, null, null, labelStyle, false, composer1, 0, 27648, 761850
                    )
                    // r(true) closes the chip row and r(false) pairs with the earlier d0; the
                    // order must stay inner first.
                    composer1.r(true)
                    composer1.r(false)
                } else {
                    composer1.X()
                }
            }
        }
    }
}
