/*
 * Draws one option of a unit list as a single padded, end-aligned line of unit text, with its
 * colour chosen by the highlight flag.
 */
package diet.dietai.core.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import diet.dietai.core.common.enums.NutrientUnit
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.base.StyledText
import kotlin.Pair

/**
 * 单位选项标签：单行显示单位文本，选中时使用高亮颜色。
 */
class UnitValueLabel(
    val unitAndAmount: Pair<NutrientUnit, Double>,
    val isHighlighted: Boolean
) {
    @Composable
    operator fun invoke() {
        // 12 dp horizontal and 4 dp vertical padding space the labels apart, and Alignment.End
        // pushes the content to the trailing edge.
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val text = unitAndAmount.first.getUnitText()
                val currentStyle = MaterialTheme.typography.titleMedium
                // onPrimary is the Material content colour meant for primary-coloured surfaces.
                // Labels that are not highlighted use onBackground.
                val textColor =
                    if (isHighlighted) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onBackground
                // One line with Ellipsis cuts a long unit name with a trailing ellipsis. The size
                // range passed to StyledText runs from 12 sp up to the titleMedium size, which is
                // also the base style.
                StyledText(
                    text = text,
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontSizeRange = FontSizeRange(
                        12.sp,
                        MaterialTheme.typography.titleMedium.fontSize
                    ),
                    style = currentStyle
                )
            }
        }
    }
}
