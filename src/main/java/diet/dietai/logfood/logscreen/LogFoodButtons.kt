/*
 * Lays out a full-width row holding two chips, each with its own label, icon and click callback.
 * The composer passes in a boxed value, whose field is placed into both chips' text styles, and a
 * change-flag int. The row's layout node is opened, both chips are composed inside it, and the
 * node is closed; when the flags show nothing changed, the whole body is skipped.
 */
package diet.dietai.logfood.logscreen

import androidx.compose.runtime.*
import D0.U_2
import O0.n_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.s0_2
import androidx.compose.ui.node.N_2
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.logfood.exercise.RepeatActionRunner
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

/**
 * Full-width row with two labelled icon buttons, each with its own click action.
 */
class LogFoodButtons(
    val textStyle: U_2,
    val firstLabel: String,
    val onFirstClick: () -> Unit,
    val secondLabel: String,
    val onSecondClick: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val boxedValue = p1 as n_2
        val composer = p2 as androidx.compose.runtime.r_2
        val changed = p3 as Int

        // When the low two flag bits are unset, the composer is asked whether the boxed field
        // changed, adding 4 if it did and 2 if not; for example, changed 0 with a changed field
        // gives 4.
        val changed1 = if ((changed and 6) == 0) {
            changed or if (composer.f(boxedValue.a)) 4 else 2
        } else {
            changed
        }
        // The body runs unless the flags masked with 0x13 equal exactly 18, in which case the
        // composer skips and keeps the previous output.
        if (composer.U(changed1 and 1, (changed1 and 0x13) != 18)) {
            val modifier = androidx.compose.ui.q_2.a
            val rowModifier = f0_2.f(modifier, 1.0f)

            val row = androidx.compose.foundation.layout.j_2.e
            val alignment = androidx.compose.ui.c_2.x

            val boxMeasurePolicy = androidx.compose.foundation.layout.x_2.a(row, alignment, composer, 54)
            val mCompositeKeyHash = java.lang.Long.hashCode(composer.T)
            val mCompositionLocal: s0_2 = composer.m()
            val materialized = androidx.compose.ui.a_2.c(composer, rowModifier)
            val companion: N_2 = androidx.compose.ui.node.t.b
            // Emits the layout node of the row, creating it when inserting.
            composer.h0()
            if (composer.S) {
                composer.l(companion)
            } else {
                composer.r0()
            }

            androidx.compose.runtime.b_2.z(composer, boxMeasurePolicy, androidx.compose.ui.node.t.g)
            androidx.compose.runtime.b_2.z(composer, mCompositionLocal, androidx.compose.ui.node.t.f)
            val companion4 = androidx.compose.ui.node.t.j
            // The composite key hash is written only on first insertion or when the stored one
            // differs, so an unchanged hash is not rewritten on every recomposition.
            if (composer.S || composer.R() != mCompositeKeyHash) {
                F.d_2.x(mCompositeKeyHash, composer, mCompositeKeyHash, companion4)
            }
            androidx.compose.runtime.b_2.z(composer, materialized, androidx.compose.ui.node.t.d)

            // Each chip gets a copy of the shared style with the boxed field placed into it, so
            // both chips follow that field together.
            val activeTextStyle =
                U_2.a(textStyle, 0L, boxedValue.a, null, null, 0L, 0L, null, 16777213)
            val activeIcon = 2131231229
            val activeOnClick = onFirstClick
            val value = composer.g(activeOnClick)
            val empty: W_2 = androidx.compose.runtime.l_2.a
            // The click handler is cached and rebuilt only when the callback changes.
            var remembered = composer.R()
            if (value || remembered === empty) {
                remembered = RepeatActionRunner(7, activeOnClick)
                composer.o0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val activeOnClick2 = remembered as () -> Unit

            DietComponents.SelectableChip(
                firstLabel,
                null,
                false,
                activeIcon,
                false,
                false,
                null,
                0.0f,
                activeTextStyle,
                null,
                0L,
                activeOnClick2,
                composer,
                384,
                0,
                7666
            )

            // An element built from the base modifier with 12 is emitted between the two chips.
            androidx.compose.foundation.layout.d_2.g(composer, f0_2.p(modifier, 12))

            val activeTextStyle2 =
                U_2.a(textStyle, 0L, boxedValue.a, null, null, 0L, 0L, null, 16777213)
            val activeIcon2 = 2131231286
            val activeOnClick3 = onSecondClick
            val value2 = composer.g(activeOnClick3)
            // Cached slots are read in composition order, so this read must stay after the first
            // chip's; moving it would pair a stored handler with the wrong callback.
            var remembered2 = composer.R()
            if (value2 || remembered2 === empty) {
                remembered2 = RepeatActionRunner(8, activeOnClick3)
                composer.o0(remembered2)
            }
            @Suppress("UNCHECKED_CAST")
            val activeOnClick4 = remembered2 as () -> Unit

            DietComponents.SelectableChip(
                secondLabel,
                null,
                false,
                activeIcon2,
                false,
                false,
                null,
                0.0f,
                activeTextStyle2,
                null,
                0L,
                activeOnClick4,
                composer,
                384,
                0,
                7666
            )

            // Closes the layout node opened before the measure policy was set; the two calls must
            // stay paired for the composer's structure to stay balanced.
            composer.r(true)
        } else {
            composer.X()
        }
        return Unit
    }
}
