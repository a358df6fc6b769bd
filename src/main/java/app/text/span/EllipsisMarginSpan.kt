/*
 * A leading-margin span that reserves no margin width. While drawing, it shifts the canvas right
 * on the last line if the layout ellipsized that line. The shift is the sum of the left and right
 * paddings that EllipsisLayoutUtils computes for that line.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.text.layout.EllipsisLayoutUtils

class EllipsisMarginSpan : LeadingMarginSpan {

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        layout ?: return
        paint ?: return

        val line = layout.getLineForOffset(start)
        // Only the final line qualifies, and only when the layout truncated it. Every other line
        // is drawn without a shift.
        if (line == layout.lineCount - 1 && layout.getEllipsisCount(line) > 0) {
            val left = EllipsisLayoutUtils.leftPadding(layout, line, paint)
            val right = EllipsisLayoutUtils.rightPadding(layout, line, paint)
            val delta = left + right
            if (delta == 0f) return
            canvas!!.translate(delta, 0f)
        }
    }

    override fun getLeadingMargin(first: Boolean): Int = 0

}
