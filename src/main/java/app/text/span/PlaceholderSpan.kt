/*
 * A replacement span that draws nothing and reserves horizontal space equal to the width it
 * computes in getSize. getSize must run before height is read. It sets laidOut, stores the paint's
 * font metrics and fixes width and height, and the height getter reports an illegal state if
 * getSize has not run.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import app.text.common.TextPreconditions
import kotlin.math.ceil

class PlaceholderSpan : ReplacementSpan() {

    lateinit var fontMetrics: Paint.FontMetricsInt

    @JvmField
    var width: Int = 0

    var height: Int = 0
        get() {
            if (!laidOut) {
                TextPreconditions.reportIllegalState("PlaceholderSpan is not laid out yet.")
            }
            return field
        }

    @JvmField
    var laidOut: Boolean = false

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        laidOut = true

        val textSize = paint.textSize
        fontMetrics = paint.fontMetricsInt

        // A descent at or below the ascent would give a line height of zero or less, so it is
        // reported as an invalid argument.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            TextPreconditions.reportInvalidArgument("Invalid fontMetrics: line height can not be negative.")
        }

        val wDesired = 0.0f
        val hDesired = 0.0f

        width = ceil(wDesired).toInt()
        height = ceil(hDesired).toInt()

        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading
            // Raises the ascent so the line spans at least the placeholder height above the
            // baseline. For example, ascent -12 with height 16 becomes -16, while ascent -20 is
            // kept.
            if (fm.ascent > -height) {
                fm.ascent = -height
            }

            // top and bottom are widened so they still enclose the possibly raised ascent and the
            // copied descent.
            fm.top = fontMetrics.top.coerceAtMost(fm.ascent)
            fm.bottom = fontMetrics.bottom.coerceAtLeast(fm.descent)
        }

        if (!laidOut) {
            TextPreconditions.reportIllegalState("PlaceholderSpan is not laid out yet.")
        }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }
}
