/*
 * Composes one SegmentedText from the three stored texts plus a trailing "|" entry, styled by a
 * FontSizeRange built from 6 sp and the stored color. Every stored field is passed on unchanged to
 * a ConstrainedTextContent, which becomes SegmentedText's content. The selection callback is a
 * ScopedLambda over the incoming box scope, kept across recompositions.
 */
package app.ui.diet

import androidx.compose.foundation.layout.w_2
import androidx.compose.runtime.r_2
import callbacks.ActionCallback
import callbacks.ColorProvider
import callbacks.SelectionCallback
import common.SharedUi
import composables.ComposableLambdas
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.base.SegmentedTextKt
import lambdas.ScopedLambda
import lang.Unit
import lang.INSTANCE
import dispatch.StyleSlot
import units.TextUnits
import androidx.compose.runtime.*

/** Content of a BoxWithConstraints showing three texts followed by a separator. */
class ConstrainedTextLayout(
    @JvmField val color: Long,
    @JvmField val modifier: StyleSlot,
    @JvmField val firstText: String,
    @JvmField val secondText: String,
    @JvmField val thirdText: String,
    @JvmField val firstAction: ActionCallback,
    @JvmField val secondAction: ActionCallback,
    @JvmField val thirdAction: ActionCallback
) : ColorProvider {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val boxScope = first as w_2
        val composer = second as r_2
        var changed = third as Int
        // When the bits in 6 are clear, 4 or 2 is added depending on composer.g(boxScope). For
        // example, changed 0 with g true becomes 4, and 4 and 0x13 is 0, so shouldCompose is true;
        // changed 18 would give false.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.g(boxScope)) 4 else 2)
        }
        val shouldCompose = (changed and 0x13) != 18
        if (composer.U(changed and 1, shouldCompose)) {
            val first = firstText
            val second = secondText
            val third = thirdText
            // The list always has four entries in this order: the three texts, then the literal
            // "|".
            val words = SharedUi.listOf(arrayOf(first, second, third, "|"))
            val color = this.color
            val paywallTextStyle = FontSizeRange(TextUnits.sp(6), color)
            // The callback captures the box scope, so it is recreated when the scope changes
            val scopeChanged = (changed and 0xe) == 4
            var remembered = composer.R()
            // A new ScopedLambda is built only when scopeChanged is set or R returns the l_2.a
            // object. Otherwise the stored one is reused, so onSelect keeps its identity while the
            // scope stays the same.
            if (scopeChanged || remembered === androidx.compose.runtime.l_2.a) {
                remembered = ScopedLambda(boxScope, 5)
                composer.o0(remembered)
            }
            val onSelect = remembered as SelectionCallback
            val modifier = this.modifier
            val firstAction = this.firstAction
            val secondAction = this.secondAction
            val thirdAction = this.thirdAction
            SegmentedTextKt.SegmentedText(words, paywallTextStyle, modifier, null, onSelect,
                    ComposableLambdas.remember(-1159052161, composer,
                            ConstrainedTextContent(color, modifier, first, second, third, firstAction, secondAction,
                                    thirdAction)), composer, 196608)
        } else {
            // Taken when U returns false, so nothing new is emitted on this pass.
            composer.X()
        }
        return Unit.INSTANCE
    }
}
