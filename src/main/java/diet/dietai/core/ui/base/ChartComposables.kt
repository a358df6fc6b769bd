/*
 * Lays out a list of text labels around caller-supplied center content in a SubcomposeLayout whose
 * measuring is done by ChartMeasurePolicy; TextChart passes its arguments straight to
 * TextChartLayout, which builds that policy.
 */
package diet.dietai.core.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Static local: providing a different value recomposes everything under the provider, not just the
 * places that read it.
 */
val LocalChartStyle = staticCompositionLocalOf { 19.dp }

/**
 * Present a chart of text strings (labels)
 * @param centerContent is composed together with the labels
 */
@Composable
fun TextChart(
    texts: List<String>,
    labelHeight: FontSizeRange,
    fontWeight: TextStyle,
    modifier: Modifier = Modifier,
    labelColor: (Int) -> Color,
    centerContent: @Composable () -> Unit,
) {
    TextChartLayout(
        texts,
        labelHeight,
        fontWeight,
        modifier,
        labelColor
    ) {
        centerContent()
    }
}

/**
 * Lays out the labels of [texts] and [centerContent] in a [SubcomposeLayout]
 */
@Composable
fun TextChartLayout(
    texts: List<String>,
    labelHeight: FontSizeRange,
    fontWeight: TextStyle,
    modifier: Modifier = Modifier,
    labelColor: (Int) -> Color,
    centerContent: @Composable () -> Unit,
) {
    // The policy is rebuilt whenever any key changes by equality, so passing a fresh labelColor or
    // centerContent lambda on each recomposition also rebuilds it.
    val measurePolicy = remember(labelHeight, labelColor, texts, fontWeight, centerContent) {
        ChartMeasurePolicy(labelHeight, labelColor, texts, fontWeight, centerContent)
    }
    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
