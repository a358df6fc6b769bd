/*
 * Emits one StyledText call per invocation, passing the stored text, font size range and
 * appearance, plus a LongRefUpdater built around the shared layoutRef. The branches differ only in
 * the number handed to LongRefUpdater and in the integers and trailing flag words given to
 * StyledText. Modes 0 and 2, and any mode value outside 0 to 3, produce the same StyledText call
 * apart from that updater number. Every branch returns Unit, whether or not text is emitted.
 */
package app.ui.table

import androidx.compose.runtime.r_2
import diet.dietai.core.ui.base.DietComponents
import diet.dietai.core.ui.base.FontSizeRange
import kotlin.jvm.internal.Ref
import text.TextAppearance
import androidx.compose.runtime.*

/** Styled text lambda; [mode] selects the line settings and the layout callback. */
class ActionButtonContent(
    val text: String,
    val fontSizeRange: FontSizeRange,
    val textStyle: TextAppearance,
    val layoutRef: Ref.LongRef,
    val mode: Int
) : Function2<Any?, Any?, Any?> {

    // p1 must be an r_2 and p2 a non-null Int, or the casts throw. shouldRun is false only when
    // the low two bits of p2 equal 2. So p2 = 6 (binary 110) gives shouldRun false and flag 0,
    // while p2 = 1 gives shouldRun true and flag 1. Both values go to composer.U, and StyledText
    // is reached only when it returns true.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = Unit
        val layoutRef = this.layoutRef
        when (mode) {
            0 -> {
                val changedFlags = p2 as Int
                val shouldRun = (changedFlags and 3) != 2
                val flag = changedFlags and 1
                val composer = p1 as r_2
                if (composer.U(flag, shouldRun)) {
                    // Mode 0 passes 3 here, and the other branches pass 1, 2, 0 and 4, so each
                    // mode builds its own updater over the same layoutRef.
                    val onTextLayout = LongRefUpdater(layoutRef, 3)
                    DietComponents.StyledText(
                        text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, fontSizeRange, onTextLayout, null,
                        textStyle, false, composer, 0, 3072, 679934
                    )
                } else {
                    // Taken when composer.U returns false; no updater is created and no text is
                    // emitted in this pass.
                    composer.X()
                }
                return result
            }
            1 -> {
                val changedFlags = p2 as Int
                val shouldRun = (changedFlags and 3) != 2
                val flag = changedFlags and 1
                val composer = p1 as r_2
                if (composer.U(flag, shouldRun)) {
                    val onTextLayout = LongRefUpdater(layoutRef, 1)
                    // Mode 1 is the only branch passing 2 and 2 after the false argument. It also
                    // uses the flag words 27648 and 663550 where the others use 3072 and 679934.
                    DietComponents.StyledText(
                        text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 2, 2, fontSizeRange, onTextLayout, null,
                        textStyle, false, composer, 0, 27648, 663550
                    )
                } else {
                    composer.X()
                }
                return result
            }
            2 -> {
                val changedFlags = p2 as Int
                val shouldRun = (changedFlags and 3) != 2
                val flag = 1 and changedFlags
                val composer = p1 as r_2
                if (composer.U(flag, shouldRun)) {
                    val onTextLayout = LongRefUpdater(layoutRef, 2)
                    DietComponents.StyledText(
                        text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, fontSizeRange, onTextLayout, null,
                        textStyle, false, composer, 0, 3072, 679934
                    )
                } else {
                    composer.X()
                }
                return result
            }
            3 -> {
                val changedFlags = p2 as Int
                val shouldRun = (changedFlags and 3) != 2
                val flag = 1 and changedFlags
                val composer = p1 as r_2
                if (composer.U(flag, shouldRun)) {
                    val onTextLayout = LongRefUpdater(layoutRef, 0)
                    // Mode 3 passes 3 where modes 0 and 2 pass 1; all other arguments match
                    // theirs.
                    DietComponents.StyledText(
                        text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 3, 0, fontSizeRange, onTextLayout, null,
                        textStyle, false, composer, 0, 3072, 679934
                    )
                } else {
                    composer.X()
                }
                return result
            }
            else -> {
                val changedFlags = p2 as Int
                val shouldRun = (changedFlags and 3) != 2
                val flag = changedFlags and 1
                val composer = p1 as r_2
                if (composer.U(flag, shouldRun)) {
                    val onTextLayout = LongRefUpdater(layoutRef, 4)
                    DietComponents.StyledText(
                        text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, fontSizeRange, onTextLayout, null,
                        textStyle, false, composer, 0, 3072, 679934
                    )
                } else {
                    composer.X()
                }
                return result
            }
        }
    }
}
