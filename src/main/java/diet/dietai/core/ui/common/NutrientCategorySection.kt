/*
 * Draws a titled section for one nutrient category, with a horizontal row of cards below it, one
 * for each nutrient in that category. Each card works out its own numbers while it is composed. It
 * sums every logged meal's ingredients for its nutrient, scaled by that meal's portion, and
 * compares the result with the profile's target. The locked check is made once for the whole
 * category, and every card's tap and long press branch on it. The list state comes from the
 * caller, so the scroll position is kept there rather than inside this section.
 */
package diet.dietai.core.ui.common

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import diet.dietai.core.common.enums.NutrientCategory
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.ProfileDataModel

/**
 * One nutrient category's section (CommonComposables.NutrientCategory in the shrunk build): its
 * icon and title, then a card per nutrient of the category (scrolled sideways by [listState]) with
 * the meals' total against the profile's daily value; the calorie budget grows by [burnedCalories] when the profile
 * counts burned calories (its burnToggle). A category that is not free is locked
 * without [isPremium]: its cards open the paywall ([onUpgradeClick]). Otherwise a card's tap
 * hands its nutrient to [onItemClick] and, with [onItemEdit], its long press to that.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NutrientCategorySection(
    listState: LazyListState,
    category: NutrientCategory,
    profile: ProfileDataModel,
    mealData: List<LoggedMeal>,
    burnedCalories: Double,
    isPremium: Boolean,
    onUpgradeClick: () -> Unit,
    onItemClick: (NutrientEnum) -> Unit,
    onItemEdit: ((NutrientEnum) -> Unit)? = null,
) {
    // Every card in the section shares this one value, so the category's free flag or a
    // subscription unlocks all of its nutrients together.
    val locked = !category.freeAvailable && !isPremium
    Column(modifier = Modifier.fillMaxWidth()) {
        // Header row: the icon and title are centred on each other vertically.
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 4.dp)) {
            Icon(
                painter = painterResource(category.icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onBackground,
            )
            // Fixed 6 dp gap between the icon and the title.
            Spacer(Modifier.size(6.dp))
            Text(
                text = stringResource(category.text),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onBackground,
            )
        }
        // Cards sit 8 dp apart.
        LazyRow(state = listState, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Cards follow the declaration order of NutrientEnum. The total sums each ingredient's
            // value at its meal's portion, across all meals, so an empty meal list gives 0.0 for
            // every card.
            items(NutrientEnum.entries.filter { it.category == category }) { nutrient ->
                val total = mealData.sumOf { meal ->
                    meal.ingredients.sumOf { it.getValueForAmount(nutrient, meal.portion) }
                }
                // Only KCAL is raised, and only when burnToggle is set. For example, a required
                // 2000 with 350 burned gives a target of 2350, or 2000 with the toggle off.
                val target = profile.requiredValue(nutrient) +
                    if (nutrient == NutrientEnum.KCAL && profile.burnToggle) burnedCalories else 0.0
                // When the section is unlocked and onItemEdit is null, the safe call makes a long
                // press do nothing. When locked, both tap and long press go to the paywall.
                Column(
                    modifier = Modifier
                        .widthIn(min = 96.dp)
                        .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                        .clip(MaterialTheme.shapes.small)
                        .combinedClickable(
                            onClick = { if (locked) onUpgradeClick() else onItemClick(nutrient) },
                            onLongClick = { if (locked) onUpgradeClick() else onItemEdit?.invoke(nutrient) },
                        )
                        .padding(8.dp),
                ) {
                    // Nutrient name in the nutrient's own colour, clipped to one line.
                    Text(
                        text = stringResource(nutrient.text),
                        style = MaterialTheme.typography.labelMedium,
                        color = nutrient.color,
                        maxLines = 1,
                    )
                    // A locked card shows "-" in place of the consumed total.
                    Text(
                        text = if (locked) "-" else nutrient.unitTypes.unitFormat(total),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onBackground,
                        maxLines = 1,
                    )
                    // The target is shown even on locked cards, with "/ " before it.
                    Text(
                        text = "/ " + nutrient.unitTypes.unitFormat(target),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
