/*
 * Renders one entry of a scrolling height ruler in a lazy list: a tick whose length shows whether
 * the value is a multiple of params.modularity, with a text label on those multiples. Ticks fade
 * near the indices held in scrollAnchor and scrollCenter, and every entry is params.heightItem
 * tall, so scroll offsets map evenly onto values.
 */
package diet.dietai.feature.steps.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.models.HeightContentParams
import diet.dietai.core.ui.base.DietComponents

import theme.AppColors

private class HeightRulerItem(
    val items: List<Int>,
    val params: HeightContentParams,
    val currentHeight: State<Float>,
    val metricSystem: MetricSystem,
    val scrollAnchor: State<Int>,
    val scrollCenter: State<Int>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val value = items[index]
        // The float height is truncated before comparing, so 170.9 selects item 170; the selected
        // entry draws an empty cell of the same height, keeping the spacing even.
        val isSelected = currentHeight.value.toInt() == value

        if (isSelected) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(params.heightItem)
                    .padding(0.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {}
        } else {
            // With a modularity of 5, 170 gets a 32 dp tick and a label, while 171 gets a 16 dp
            // tick only.
            val isModularHeight = value % params.modularity == 0
            val itemPadding = if (isModularHeight) 32.dp else 16.dp

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(params.heightItem)
                    .padding(0.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val distanceFromStart = index - scrollAnchor.value
                val distanceFromEnd = scrollCenter.value - index

                // Alpha ramps over ten items: index anchor+3 gives 0.3, and an index 4 before the
                // center gives 0.4; the anchor check wins when both apply, and items 10 or more
                // away are fully opaque.
                val alpha = when {
                    distanceFromStart >= 0 && distanceFromStart < 11 -> distanceFromStart / 10f
                    distanceFromEnd >= 0 && distanceFromEnd < 11 -> (scrollCenter.value - index) / 10f
                    else -> 1f
                }

                if (isModularHeight) {
                    DietComponents.StyledText(
                        text = StepLayouts.FormatHeightOrWeight(value, metricSystem, false),
                        modifier = Modifier
                            .padding(0.dp)
                            .size(24.dp)
                            .wrapContentWidth(Alignment.CenterHorizontally),
                        color = AppColors.rulerTint.copy(alpha = alpha),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }

                // The tick is an empty Column painted by its background, params.heightLine tall
                // and itemPadding wide.
                Column(
                    modifier = Modifier
                        .height(params.heightLine)
                        .width(itemPadding)
                        .background(color = AppColors.rulerTint.copy(alpha = alpha), shape = RectangleShape)
                ) {}
            }
        }
    }
}
