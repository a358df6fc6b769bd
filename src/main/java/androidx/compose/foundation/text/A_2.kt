/*
 * Packs five two-argument callbacks into one Function2. Field a selects the body that invoke runs,
 * c carries the captured object that each body casts to its own type, and b carries a boolean that
 * each body reads. Case 0 hands a selection manager and the flag to Y_2.i. Case 1 passes a color,
 * a size and a position to q0.e_2.Z. Case 2 emits two DietComponents.SegmentedButtonItem calls
 * with opposite selection, case 3 returns the result of HomePageMainScreen.listContent, and any
 * other selector builds a TextChip from a tab's label. Each cast assumes the constructor received
 * the object that matches its selector; a mismatch throws ClassCastException inside invoke.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")  // TextFieldSelectionManager is internal to foundation
package androidx.compose.foundation.text

import androidx.compose.runtime.*
import cafe.adriel.voyager.navigator.tab.getOptions
import cafe.adriel.voyager.navigator.tab.b
import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.material3.q2_2
import androidx.compose.material3.v2_2
import androidx.compose.runtime.b1_2
import cafe.adriel.voyager.navigator.tab.Tab
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.base.SegmentedButtonColors
import diet.dietai.core.ui.base.SegmentedButtonStyle
import diet.dietai.core.ui.dietplan.DietPlanScreenKt
import diet.dietai.homepage.main.HomePageMainScreen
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
import p0.a
import p0.c
import p0.d
import q0.e
import q0.Z
import q0.U
import q0.P
import q0.o0

/** Several two-argument lambdas in one class; [a] picks the body that runs. */
class A_2 : Function2<Any?, Any?, Any?> {
    /**
     * Body selector: 0 to 3 pick the matching case, and every other value falls through to the tab
     * branch, so an unknown number yields the tab chip rather than an error.
     */
    @JvmField val a: Int
    /**
     * Captured object whose real type depends on a: F0_2 for 0, q2_2 for 1, a Function1 for 2, a
     * List for 3 and a Tab for any other value.
     */
    @JvmField val c: Any?
    @JvmField val b: Boolean

    /**
     * Fixes the selector at 0, so this overload always runs the selection-manager body.
     */
    constructor(captured: androidx.compose.foundation.text.selection.F0_2, flag: Boolean, i: Int) {
        this.a = 0
        this.c = captured
        this.b = flag
    }

    /**
     * Takes the selector from caseId. The next constructor differs only in argument order, so
     * callers may pass the flag first or second.
     */
    constructor(captured: Any?, flag: Boolean, caseId: Int) {
        this.a = caseId
        this.c = captured
        this.b = flag
    }

    constructor(flag: Boolean, captured: Any?, caseId: Int) {
        this.a = caseId
        this.b = flag
        this.c = captured
    }

    /**
     * Returns Unit from every body except case 3, which returns whatever listContent returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val flag = this.b
        val captured = this.c
        when (this.a) {
            0 -> {
                val selectionManager = captured as androidx.compose.foundation.text.selection.F0_2
                val composer = p1 as androidx.compose.runtime.m_2
                // The last argument is androidx.compose.runtime.b_2.C(1), computed here; this body
                // ignores p2.
                Y_2.i(selectionManager, flag, composer, androidx.compose.runtime.b_2.C(1))
                return unit
            }
            1 -> {
                val colors = captured as q2_2
                val drawScope = p1 as q0.e_2
                val position = p2 as p0.a_2
                // The color comes from colors.a with the captured flag and a fixed true. Z then
                // receives that color, half of drawScope.c0(v2_2.b) and the position's a field,
                // with null and 120 as the remaining arguments.
                val color = colors.a(flag, true)
                val size = v2_2.b
                val center = position.a
                q0.e_2.Z(drawScope, color, drawScope.c0(size) / 2.0f, center, null, 120)
                return unit
            }
            2 -> {
                val onSelect = captured as Function1<*, *>
                val composer = p1 as androidx.compose.runtime.m_2
                val changedFlags = p2 as Int
                // Tests the low two bits of changedFlags, and changed is false only when they
                // equal 2. For example, flags 2 give changed false and i 0, while flags 3 give
                // changed true and i 1. U decides from these whether the body runs; otherwise X is
                // called instead.
                val changed = (changedFlags and 3) != 2
                val i = changedFlags and 1
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.U(i, changed)) {
                    val colors: SegmentedButtonColors = SegmentedButtonStyle.defaultSegmentedButtonColors(composerImpl)
                    val colorSchemeLocal: b1_2 = androidx.compose.material3.H_2.a
                    val colors1 = colors.copy(
                        inactiveContentColor = (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.F_2).n,
                        inactiveBorderColor = (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.F_2).p
                    )
                    // A new click callback is built with x_2(onSelect, 7) only when g reports that
                    // onSelect changed or the slot read by R still holds the l_2.a sentinel. o0
                    // stores the callback so later passes reuse the same instance.
                    val callbackChanged = composerImpl.g(onSelect)
                    var remembered = composerImpl.R()
                    val empty = androidx.compose.runtime.l_2.a
                    if (callbackChanged || remembered === empty) {
                        remembered = com.patrykandpatrick.vico.compose.cartesian.x_2(onSelect, 7)
                        composerImpl.o0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    val selected = this.b
                    // The first item takes the captured flag as its selection and shows the
                    // breakfast content. The second item below uses the negated flag, so exactly
                    // one of the two is selected.
                    DietComponents.SegmentedButtonItem(selected, onClick, null, DietPlanScreenKt.BreakfastLambda, colors1, null, composerImpl, 3072, 84)
                    val notSelected = !selected
                    // Builds new colors instead of reusing colors1, applying the same overrides
                    // from the color scheme's n and p fields.
                    val colors2 = SegmentedButtonStyle.defaultSegmentedButtonColors(composerImpl).copy(
                        inactiveContentColor = (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.F_2).n,
                        inactiveBorderColor = (composerImpl.k(colorSchemeLocal) as androidx.compose.material3.F_2).p
                    )
                    // Uses the same rebuild rule as the first item, but with x_2(onSelect, 8), so
                    // each item keeps its own remembered callback.
                    val callbackChanged1 = composerImpl.g(onSelect)
                    var remembered1 = composerImpl.R()
                    if (callbackChanged1 || remembered1 === empty) {
                        remembered1 = com.patrykandpatrick.vico.compose.cartesian.x_2(onSelect, 8)
                        composerImpl.o0(remembered1)
                    }
                    DietComponents.SegmentedButtonItem(notSelected, remembered1 as () -> Unit, null, DietPlanScreenKt.LunchLambda, colors2, null, composerImpl, 3072, 84)
                } else {
                    composerImpl.X()
                }
                return unit
            }
            3 -> {
                // Passes the flag, the captured list, the composer and the change flags straight
                // through.
                return HomePageMainScreen.listContent(flag, captured as List<*>, p1 as androidx.compose.runtime.m_2, p2 as Int)
            }
            else -> {
                val tab = captured as Tab
                val composer = p1 as androidx.compose.runtime.m_2
                val changedFlags = p2 as Int
                // Uses the same two-bit test as case 2; U decides whether to run the body, and X
                // is called otherwise.
                val changed = (changedFlags and 3) != 2
                val i = 1 and changedFlags
                val composerImpl = composer as androidx.compose.runtime.r_2
                if (composerImpl.U(i, changed)) {
                    // The chip label is the b field of the tab's options, and the text style is
                    // the typography's o style.
                    val label = tab.getOptions(composerImpl, 0).b
                    val typographyLocal: b1_2 = L3_2.a
                    val textStyle = (composerImpl.k(typographyLocal) as J3_2).o
                    val color: Long
                    // The flag selects the chip color: color scheme field a when true, s when
                    // false. Each branch calls d0 with its own key, and both branches reach
                    // r(false) afterwards, so the calls stay paired on either path.
                    if (flag) {
                        composerImpl.d0(-1716461556)
                        color = (composerImpl.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).a
                    } else {
                        composerImpl.d0(-1716460299)
                        color = (composerImpl.k(androidx.compose.material3.H_2.a) as androidx.compose.material3.F_2).s
                    }
                    composerImpl.r(false)
                    // FontSizeRange is built from v.c_2.d0(4) and the a.b value of the same
                    // typography style that is used for the text.
                    DietComponents.TextChip(label, null, color, 0L, 0L, null, null, 0L, 2, false, 1, 0,
                        FontSizeRange(v.c_2.d0(4), (composerImpl.k(typographyLocal) as J3_2).o.a.b), null, null, textStyle,
                        false, composerImpl, 0, 3120, 743418)
                } else {
                    composerImpl.X()
                }
                return unit
            }
        }
    }
}
