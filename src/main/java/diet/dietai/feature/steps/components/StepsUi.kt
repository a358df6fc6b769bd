/*
 * Draws a comparison: two labels above a two-stage bar, their values below it, then a centered
 * note, all revealed on a fixed schedule. WeightComparisonContent holds three visibility flags and
 * a one-shot coroutine that turns them on in order. AnimatedProgressBar runs its own two
 * animations one after the other. The delays in the first are sized to the durations in the
 * second, so changing one timing means changing the other. drawSmoothCurve is a separate helper
 * that appends a smoothed line through points to a Path the caller supplies.
 */
package diet.dietai.feature.steps.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import diet.dietai.R
import dimens.maxContentWidth
import dimens.screenWidth
import kotlinx.coroutines.delay

internal val accentColor = Color(0xFF191919)
internal val warningColor = Color(0xFFF2F2F2)
internal val neutralColor = Color(0xFFD13B32)

// Builds a smooth path through the points: cubic segments whose control points follow the
// tangent taken from each point's neighbours.
internal fun drawSmoothCurve(path: Path, points: List<Offset>) {
    // With fewer than two points the path is left untouched, not even moved to. The path is only
    // appended to and never reset, so the caller decides whether it starts empty.
    if (points.size < 2) return
    val start = points.first()
    path.moveTo(start.x, start.y)
    val controls = ArrayList<Offset>(points.size)
    // Each tangent is half the vector from the previous neighbour to the next. At the ends the
    // point itself stands in for the missing neighbour. For (0,0),(10,10),(20,0) the tangents are
    // (5,5),(10,0),(5,-5).
    for (i in points.indices) {
        val prev = if (i == 0) points[i] else points[i - 1]
        val next = if (i == points.lastIndex) points[i] else points[i + 1]
        val tangent = Offset(
            x = (next.x - prev.x) * 0.5f,
            y = (next.y - prev.y) * 0.5f,
        )
        controls.add(tangent)
    }
    for (i in 0 until points.lastIndex) {
        val p0 = points[i]
        val p1 = points[i + 1]
        val c1 = controls[i]
        val c2 = controls[i + 1]
        // Moving a third of each tangent from the endpoints gives the Bezier control points. In
        // the example, the first segment gets controls (1.67,1.67) and (6.67,10) and ends at
        // (10,10). Adjacent segments share a tangent at their joint, so the joins stay smooth.
        val cp1x = p0.x + c1.x / 3f
        val cp1y = p0.y + c1.y / 3f
        val cp2x = p1.x - c2.x / 3f
        val cp2y = p1.y - c2.y / 3f
        path.cubicTo(cp1x, cp1y, cp2x, cp2y, p1.x, p1.y)
    }
}

@Composable
internal fun AnimatedProgressBar(modifier: Modifier = Modifier) {
    val initialProgress = remember { Animatable(0f) }
    val outlineProgress = remember { Animatable(0f) }
    // Keyed on Unit, this effect runs once when the bar enters composition. Because animateTo
    // suspends, the 1000 ms stage starts only after the 400 ms stage ends, plus its own 40 ms
    // delay.
    LaunchedEffect(Unit) {
        initialProgress.animateTo(1f, tween(400, 0, LinearEasing))
        outlineProgress.animateTo(1f, tween(1000, 40, LinearEasing))
    }
    // The animated values are read inside the draw lambda, so each frame redraws the canvas. The
    // neutral rectangle is drawn first and the accent one over it; both start at the left edge,
    // with their width set as a fraction of the canvas.
    Canvas(modifier = modifier) {
        drawRect(
            color = neutralColor,
            size = size.copy(width = size.width * outlineProgress.value)
        )
        drawRect(
            color = accentColor,
            size = size.copy(width = size.width * initialProgress.value)
        )
    }
}

@Composable
internal fun WeightComparisonContent(modifier: Modifier = Modifier) {
    var showTraditional by remember { mutableStateOf(false) }
    var showYourWeight by remember { mutableStateOf(false) }
    var showExtra by remember { mutableStateOf(false) }
    val enterTransition = fadeIn(tween(200)) + expandHorizontally(tween(200))
    val exitTransition = fadeOut(tween(200)) + shrinkHorizontally(tween(200))
    LaunchedEffect(Unit) {
        showYourWeight = true
        // The 1450 ms delay covers the bar's 400 ms and 1000 ms stages and its 40 ms delay, so the
        // traditional side appears after the bar ends. The next 200 ms matches the enter tween.
        delay(400 + 1000 + 50)
        showTraditional = true
        delay(200)
        showExtra = true
    }
    Column(
        modifier = if (screenWidth() > maxContentWidth()) {
            modifier.width(maxContentWidth())
        } else {
            modifier.fillMaxWidth()
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedVisibility(
                visible = showYourWeight,
                enter = enterTransition,
                exit = exitTransition
            ) {
                AnimatedVisibilityContent(R.string.steps_your_weight, 0)
            }
            // The weighted spacer pushes one label to the start of the row and the other to the
            // end.
            Spacer(modifier = Modifier.weight(1f))
            AnimatedVisibility(
                visible = showTraditional,
                enter = enterTransition,
                exit = exitTransition
            ) {
                AnimatedVisibilityContent(R.string.steps_traditional, 0)
            }
        }
        AnimatedProgressBar(
            Modifier
                .fillMaxWidth()
                .aspectRatio(2f)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedVisibility(
                visible = showYourWeight,
                enter = enterTransition,
                exit = exitTransition
            ) {
                AnimatedVisibilityContent(R.string.steps_your_weight_value, 0)
            }
            Spacer(modifier = Modifier.weight(1f))
            AnimatedVisibility(
                visible = showTraditional,
                enter = enterTransition,
                exit = exitTransition
            ) {
                AnimatedVisibilityContent(R.string.steps_traditional_value, 0)
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        // The note's box is at most 96.dp tall and inset 36.dp on each side, and variant 1 lets
        // the text wrap up to five centered lines.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 96.dp)
                .padding(horizontal = 36.dp),
            verticalArrangement = Arrangement.Center
        ) {
            AnimatedVisibility(
                visible = showExtra,
                enter = fadeIn(tween(600)),
                exit = fadeOut(tween(600))
            ) {
                AnimatedVisibilityContent(R.string.steps_extra_info, 1)
            }
        }
    }
}
