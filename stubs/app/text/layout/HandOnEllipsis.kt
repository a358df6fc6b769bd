// Hand-on layer: app.text.layout.EllipsisLayoutUtils is ui-text's IndentationFixSpan_androidKt
// (the ellipsized line's left/right padding), handed on to it.
@file:JvmName("HandOnEllipsisKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text.layout

import android.graphics.Paint
import android.text.Layout
import androidx.compose.ui.text.android.style.getEllipsizedLeftPadding
import androidx.compose.ui.text.android.style.getEllipsizedRightPadding

object EllipsisLayoutUtils {
    @JvmStatic
    fun leftPadding(layout: Layout, line: Int, paint: Paint): Float = layout.getEllipsizedLeftPadding(line, paint)

    @JvmStatic
    fun rightPadding(layout: Layout, line: Int, paint: Paint): Float = layout.getEllipsizedRightPadding(line, paint)
}
