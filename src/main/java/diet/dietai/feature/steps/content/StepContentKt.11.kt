package diet.dietai.feature.steps.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.ui.base.AnimatedTabItem
import diet.dietai.core.ui.base.DietaryApplicationStyledText
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.feature.steps.components.StepLayouts

/**
 * Yes/no choice for the OTHER_APPS step. onSelected receives true for the thumbs-up item and false
 * for the thumbs-down item, and fires again on every tap, even when the same item is tapped twice.
 */
@Composable
fun FeedbackButtons(
    currentExperience: Boolean?,
    onSelected: (Boolean) -> Unit
) {
    // The selection state is remembered without a key, so a later change to currentExperience does
    // not reset it. It is updated before onSelected so the tapped item shows as selected without
    // waiting for the caller. A null value leaves both items unselected.
    val selectedState = remember { mutableStateOf<Boolean?>(currentExperience) }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StepLayouts.StepHeader(
            StepViewEnum.OTHER_APPS.title,
            StepViewEnum.OTHER_APPS.description
        )
        Spacer(Modifier.height(16.dp))
        // Only the options scroll. The step header above stays in place.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top)
        ) {
            // "Yes" option first, then "No"
            listOf(true, false).forEachIndexed { index, rating ->
                AnimatedTabItem(
                    title = stringResource(if (rating) 2131887634 else 2131887094),
                    isSelected = selectedState.value == rating,
                    icon = if (rating) Icons.Filled.ThumbUp else Icons.Filled.ThumbDown,
                    index = index,
                    offset = 0.dp,
                    onSelected = {
                        selectedState.value = rating
                        onSelected(rating)
                    }
                )
            }
        }
        Spacer(Modifier.height(4.dp))
    }
}

/**
 * Title section, centered vertically between two flexible spacers.
 */
@Composable
fun TitleSection() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one at the bottom take equal weight, so the free height is split
        // evenly above and below the content.
        Spacer(Modifier.weight(1f))
        DietaryApplicationStyledText(
            title = stringResource(2131886674),
            modifier = Modifier.fillMaxWidth(1f),
            textAlignment = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 4,
            fontSizeRange = FontSizeRange(12.sp, MaterialTheme.typography.bodyLarge.fontSize),
            style = MaterialTheme.typography.bodyLarge.copy(
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(Modifier.height(16.dp))

        StepLayouts.StepIndicatorRow(
            accentColor = MaterialTheme.colorScheme.primary,
            titleRes = 2131886675,
            actionRes = 2131887637
        )
        Spacer(Modifier.weight(1f))
    }
}
