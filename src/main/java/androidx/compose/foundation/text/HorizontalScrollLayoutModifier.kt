package androidx.compose.foundation.text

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
import androidx.compose.ui.layout.A
import androidx.compose.ui.layout.E
import androidx.compose.ui.layout.a
import androidx.compose.ui.layout.b

/**
 * A [androidx.compose.ui.layout.I_2] that changes the child's offset to accommodate horizontal
 * scrolling of a text-based component containing a cursor.
 *
 * @param scrollerPosition the [D0_2] of the text field to use for scrolling
 * @param cursorOffset the offset of the cursor in the child
 * @param transformedText transformed text
 * @param textLayoutResultProvider The callback to get the current TextLayoutResult from text field
 */
class HorizontalScrollLayoutModifier(
    @JvmField val scrollerPosition: D0_2,
    @JvmField val cursorOffset: Int,
    @JvmField val transformedText: androidx.compose.ui.text.input.K_2,
    @JvmField val textLayoutResultProvider: t9.a_2,
) : androidx.compose.ui.layout.I_2 {

    override fun d(
        scope: androidx.compose.ui.layout.b0_2,
        measurable: androidx.compose.ui.layout.Y_2,
        constraints: Long,
    ): androidx.compose.ui.layout.a0_2 {
        /**
         * The child keeps the given constraints when it fits into the maximum width,
         * otherwise it is measured with an unbounded maximum width so that it can be scrolled.
         */
        val childConstraints =
            if (measurable.A(O0.a_2.h(constraints)) < O0.a_2.i(constraints)) {
                constraints
            } else {
                O0.a_2.b(constraints, 0, Int.MAX_VALUE, 0, 0, 13)
            }
        val placeable = measurable.E(childConstraints)
        // The reported width never exceeds the maximum width: a child measured at 500 against a
        // maximum of 300 reports 300, and the rest is reached by scrolling.
        val width = Math.min(placeable.a, O0.a_2.i(constraints))
        return androidx.compose.ui.layout.b0_2.p0(
            scope,
            width,
            placeable.b,
            androidx.compose.foundation.layout.b0_2(width, 1, this, scope, placeable),
        )
    }

    /**
     * All four properties take part, so a modifier rebuilt with the same values compares equal to
     * the previous one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalScrollLayoutModifier) return false
        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false
        return true
    }

    /**
     * Uses the same properties as equals, which keeps equal modifiers at equal hash codes.
     */
    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()
        result = 31 * result + cursorOffset
        result = 31 * result + transformedText.hashCode()
        result = 31 * result + textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String =
        "HorizontalScrollLayoutModifier(scrollerPosition=$scrollerPosition, " +
            "cursorOffset=$cursorOffset, transformedText=$transformedText, " +
            "textLayoutResultProvider=$textLayoutResultProvider)"
}
