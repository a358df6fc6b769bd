package diet.dietai.core.ui.common

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.scale

/**
 * A pulse behind the content: the [shape] filled with [brush] grows from the content's size to
 * one and a half times it while fading out, over and over with [animationSpec]'s timing.
 */
fun Modifier.animatedHighlight(brush: Brush, shape: Shape, animationSpec: DurationBasedAnimationSpec<Float>): Modifier =
    composed {
        val transition = rememberInfiniteTransition(label = "highlight")
        val progress by transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(animationSpec, RepeatMode.Restart),
            label = "highlightProgress",
        )
        drawBehind {
            val outline = shape.createOutline(size, layoutDirection, this)
            scale(1f + progress * 0.5f) {
                drawOutline(outline, brush, alpha = 1f - progress)
            }
        }
    }
