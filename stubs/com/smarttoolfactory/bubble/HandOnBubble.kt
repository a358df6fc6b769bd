// Stand-in for Compose-Bubble (com.github.SmartToolFactory:Compose-Bubble, JitPack only, not served):
// the members the app calls, written small: a speech-bubble background (rounded rectangle with a
// triangular arrow on one side) drawn behind the content, which is padded clear of the arrow.
@file:JvmName("HandOnBubble")
@file:Suppress("ClassName")

package com.smarttoolfactory.bubble

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Where the arrow sits: the side first, then its place along that side. */
enum class ArrowAlignment {
    None, LeftTop, LeftCenter, LeftBottom, RightTop, RightCenter, RightBottom,
    TopLeft, TopCenter, TopRight, BottomLeft, BottomCenter, BottomRight,
}

enum class ArrowShape { HalfTriangle, FullTriangle, Curved }

data class BubbleCornerRadius(val topLeft: Dp, val topRight: Dp, val bottomLeft: Dp, val bottomRight: Dp)

/** The bubble's geometry. */
class BubbleState(
    val cornerRadius: BubbleCornerRadius,
    val alignment: ArrowAlignment,
    val arrowShape: ArrowShape,
    val arrowOffsetX: Dp,
    val arrowOffsetY: Dp,
    val arrowWidth: Dp,
    val arrowHeight: Dp,
    val drawArrow: Boolean,
)

typealias j_2 = BubbleState

/** The bubble's shadow: its elevation. */
class g(val elevation: Dp = 0.dp)

@Composable
fun rememberBubbleState(
    cornerRadius: BubbleCornerRadius = BubbleCornerRadius(8.dp, 8.dp, 8.dp, 8.dp),
    alignment: ArrowAlignment = ArrowAlignment.None,
    arrowShape: ArrowShape = ArrowShape.HalfTriangle,
    arrowOffsetX: Dp = 0.dp,
    arrowOffsetY: Dp = 0.dp,
    arrowWidth: Dp = 14.dp,
    arrowHeight: Dp = 14.dp,
    drawArrow: Boolean = true,
): BubbleState = remember(cornerRadius, alignment, arrowShape, arrowOffsetX, arrowOffsetY, arrowWidth, arrowHeight, drawArrow) {
    BubbleState(cornerRadius, alignment, arrowShape, arrowOffsetX, arrowOffsetY, arrowWidth, arrowHeight, drawArrow)
}

private val ArrowAlignment.side: Char
    get() = when (this) {
        ArrowAlignment.None -> ' '
        ArrowAlignment.LeftTop, ArrowAlignment.LeftCenter, ArrowAlignment.LeftBottom -> 'L'
        ArrowAlignment.RightTop, ArrowAlignment.RightCenter, ArrowAlignment.RightBottom -> 'R'
        ArrowAlignment.TopLeft, ArrowAlignment.TopCenter, ArrowAlignment.TopRight -> 'T'
        else -> 'B'
    }

/** The bubble drawn behind what follows: the body in color, the arrow on its side, content padded clear. */
fun Modifier.bubble(state: BubbleState, color: Color, shadow: g? = null): Modifier {
    val arrow = if (state.drawArrow) state.alignment.side else ' '
    val h = state.arrowHeight
    val shadowed = if (shadow != null && shadow.elevation > 0.dp) this.shadow(shadow.elevation, RectangleShape, clip = false) else this
    return shadowed
        .drawBehind {
            val arrowH = h.toPx()
            val arrowW = state.arrowWidth.toPx()
            val left = if (arrow == 'L') arrowH else 0f
            val top = if (arrow == 'T') arrowH else 0f
            val right = size.width - if (arrow == 'R') arrowH else 0f
            val bottom = size.height - if (arrow == 'B') arrowH else 0f
            val r = state.cornerRadius
            val body = Path().apply {
                addRoundRect(
                    RoundRect(
                        left, top, right, bottom,
                        CornerRadius(r.topLeft.toPx()), CornerRadius(r.topRight.toPx()),
                        CornerRadius(r.bottomRight.toPx()), CornerRadius(r.bottomLeft.toPx()),
                    )
                )
            }
            drawPath(body, color)
            if (arrow != ' ') {
                val dx = state.arrowOffsetX.toPx()
                val dy = state.arrowOffsetY.toPx()
                fun along(start: Float, end: Float, place: Int): Float = when (place) {
                    0 -> start + arrowW
                    2 -> end - arrowW
                    else -> (start + end) / 2
                }
                val place = when (state.alignment) {
                    ArrowAlignment.LeftTop, ArrowAlignment.RightTop, ArrowAlignment.TopLeft, ArrowAlignment.BottomLeft -> 0
                    ArrowAlignment.LeftBottom, ArrowAlignment.RightBottom, ArrowAlignment.TopRight, ArrowAlignment.BottomRight -> 2
                    else -> 1
                }
                val tip = Path()
                when (arrow) {
                    'T', 'B' -> {
                        val cx = along(left, right, place) + dx
                        val baseY = if (arrow == 'T') top else bottom
                        val tipY = (if (arrow == 'T') 0f else size.height) + dy
                        tip.moveTo(cx - arrowW / 2, baseY)
                        // Only HalfTriangle gets its own tip position here, so Curved is drawn as
                        // the same straight triangle as FullTriangle, whereas Compose-Bubble draws
                        // a curved arrow for it.
                        tip.lineTo(if (state.arrowShape == ArrowShape.HalfTriangle) cx - arrowW / 2 else cx, tipY)
                        tip.lineTo(cx + arrowW / 2, baseY)
                    }
                    else -> {
                        val cy = along(top, bottom, place) + dy
                        val baseX = if (arrow == 'L') left else right
                        val tipX = (if (arrow == 'L') 0f else size.width) + dx
                        tip.moveTo(baseX, cy - arrowW / 2)
                        tip.lineTo(tipX, if (state.arrowShape == ArrowShape.HalfTriangle) cy - arrowW / 2 else cy)
                        tip.lineTo(baseX, cy + arrowW / 2)
                    }
                }
                tip.close()
                drawPath(tip, color)
            }
        }
        .padding(
            start = if (arrow == 'L') h else 0.dp,
            top = if (arrow == 'T') h else 0.dp,
            end = if (arrow == 'R') h else 0.dp,
            bottom = if (arrow == 'B') h else 0.dp,
        )
        .padding(8.dp)
}

/** Modifier.composed's factory for the bubble, as the shrunk build held it (border is not drawn). */
fun c_2(state: BubbleState, shadow: g?, border: Any?, color: Color): @Composable Modifier.() -> Modifier =
    { bubble(state, color, shadow) }
