/*
 * Renders the meal detail screen inside a full-screen Box: a fixed heading with the meal name, a
 * scrolling column of serving controls and one nutrient section per NutrientCategory, and, when
 * isImageNotFound is true, a capture-image button layered above everything. The composable keeps
 * no state of its own. Data arrives as parameters and user actions leave through the callbacks, so
 * the caller changes the screen by recomposing with new values. Scroll position comes from the
 * passed ScrollState, and each category gets its own LazyListState from lambdaHost.
 */
package diet.dietai.logfood.mealdetail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import diet.dietai.R
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.NutrientCategory
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.ui.base.DescriptionText
import diet.dietai.core.ui.base.DietAiHeadingText
import diet.dietai.core.ui.base.DietAiHeadingTextFieldWithDescription
import diet.dietai.core.ui.base.DietAiSmallButton
import diet.dietai.core.ui.base.FontSizeRange
import diet.dietai.core.ui.common.NutrientCategorySection
import diet.dietai.dbilling.ui.paywall.ScreenProviderLambda
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.ProfileDataModel

val registry = cafe.adriel.voyager.core.registry.a_2(ScreenProviderLambda(23))

/**
 * innerPadding is the ScrollState that drives the vertical scroll of the nutrient column.
 * lambdaHost is called once per category on every composition to fetch that category's list state
 * by key.
 */
@Composable
fun MealDetailContent(
    innerPadding: ScrollState,
    lambdaHost: @Composable (String) -> LazyListState,
    isImageNotFound: Boolean,
    state : ProfileDataModel,
    filteredMeals: LoggedMeal,
    getAllIngredientsChecked: Boolean,
    isExpanded: Boolean,
    onBackPressed: () -> Unit,
    deleteMeal: () -> Unit,
    onAllEditClick: (Boolean) -> Unit,
    editMeal: () -> Unit,
    editIngredient: (NutrientEnum) -> Unit,
    editNutrients: (NutrientEnum) -> Unit,
    captureImageClicked: () -> Unit,
    mealNamePopUpCallback: () -> Unit,
){
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // Capture image button, drawn above the content when the meal has no image
        if (isImageNotFound) {
            // zIndex(50f) lifts this column above the content Column declared after it in the Box.
            // Without it, the opaque full-screen content would be drawn over the button and hide
            // it.
            Column(
                modifier = Modifier.fillMaxSize().zIndex(50f)
                    .padding(horizontal = 16.dp, vertical = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weighted spacer takes all free height and pushes the button to the bottom.
                // The 16dp spacer below it and the 32dp vertical padding keep the button off the
                // edge.
                Spacer(Modifier.weight(1f))
                DietAiSmallButton(
                    text = stringResource(
                        R.string.capture_image_caps
                    ),
                    modifier = Modifier.fillMaxWidth(0.75f),
                    icon = R.drawable.image,
                    onButtonClicked = { captureImageClicked() }
                )
                Spacer(Modifier.height(16.dp))
            }
        }
        // Only the inner column below is scrollable, so the heading stays pinned at the top while
        // the totals scroll.
        Column(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
        ) {
            //Meal Name
            DietAiHeadingText(
                text = filteredMeals.name,
                leadingIcon = if (isImageNotFound) 2131231300 else null,
                leadingIconTint = MaterialTheme.colorScheme.secondary,
                onButtonClicked = { mealNamePopUpCallback() },
                description = stringResource(2131887586),
                onBackPressed = { onBackPressed() }
            )

            //Servings and nutrient totals
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(16.dp, 0.dp, 16.dp, 16.dp).verticalScroll(innerPadding)
            ) {
                //serving text
                if(isImageNotFound
                        &&
                    (filteredMeals.ingredients[0].unit != LogUnits.CUSTOM)) {
                    // This row shows only when isImageNotFound is true and the first ingredient's
                    // unit isn't CUSTOM. Because && short-circuits, ingredients[0] is read only
                    // when isImageNotFound is true, so in that case the meal must have at least
                    // one ingredient.
                    Row(
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 36.dp)
                    ) {
                        // Shows the first ingredient's serving text for the meal's portion,
                        // formatted according to the profile's metricSystem flag. deleteMeal is
                        // passed as the trailing lambda.
                        DietAiHeadingTextFieldWithDescription(
                            Modifier.background(
                                MaterialTheme.colorScheme.surface,
                                MaterialTheme.shapes.extraSmall
                            ),
                            filteredMeals.ingredients[0].getServingText(
                                filteredMeals.portion, state.metricSystem,
                            ),
                            MaterialTheme.typography.labelMedium,
                            PaddingValues(8.dp, 6.dp, 8.dp, 6.dp),
                            { deleteMeal() }
                        )
                        // The weighted spacer pushes the label and switch group to the far end of
                        // the row.
                        Spacer(modifier = Modifier.weight(1f))
                        Row(
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The label fills serving_size_description with the first ingredient's
                            // unit text for 100.0. That is the same 100.0 the totals below
                            // substitute into each ingredient when the switch is checked.
                            DescriptionText(
                                description = stringResource(
                                    R.string.serving_size_description,
                                    filteredMeals.ingredients[0].unit.getText(
                                        100.0
                                    )
                                ),
                                color = MaterialTheme.colorScheme.onBackground,
                                maxLines = 1,
                                fontSizeRange = FontSizeRange(
                                    8.sp,
                                    MaterialTheme.typography.labelMedium.fontSize
                                ),
                                style = MaterialTheme.typography.labelMedium
                            )
                            // With enabled false, the switch shows getAllIngredientsChecked but
                            // does not react to taps, and only the disabled* colors apply. They
                            // are mapped to the primary and surface palette. scale(0.6f) shrinks
                            // the drawing without changing the space measured for it.
                            Switch(
                                checked = getAllIngredientsChecked,
                                onCheckedChange = onAllEditClick,
                                modifier = Modifier.scale(0.6f, 0.6f).padding(0.dp),
                                enabled = false,
                                colors = SwitchDefaults.colors(
                                    disabledCheckedThumbColor = MaterialTheme.colorScheme.onPrimary,
                                    disabledCheckedTrackColor = MaterialTheme.colorScheme.primary,
                                    disabledCheckedBorderColor = MaterialTheme.colorScheme.primary,
                                    disabledCheckedIconColor = MaterialTheme.colorScheme.primary,
                                    disabledUncheckedThumbColor = MaterialTheme.colorScheme.surface,
                                    disabledUncheckedTrackColor =
                                        MaterialTheme.colorScheme.onSurfaceVariant,
                                    disabledUncheckedBorderColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                    disabledUncheckedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }
                //Meal List Total values
                NutrientCategory.entries.forEach { category ->
                    val listState = lambdaHost("${category.id}mealdetail")
                    // Each category requests its list state under its own key, so a category with
                    // id 3 uses "3mealdetail" and categories never share a scroll position. The
                    // section receives a one-element list holding a copy of the meal with the same
                    // portion. When getAllIngredientsChecked is true, each ingredient is rebuilt;
                    // otherwise ingredients pass through unchanged.
                    NutrientCategorySection(
                        listState,
                        category,
                        state,
                        listOf(
                            filteredMeals.copy(
                                portion = filteredMeals.portion,
                                ingredients = filteredMeals.ingredients.map { ingredient ->
                                    if (getAllIngredientsChecked) {
                                        // The rebuild keeps id, name, unit and nutrientAmount,
                                        // forces the fourth argument to 100.0, and takes
                                        // nutrients, servings (recomputed for metricSystem) and
                                        // the selected serving from the ingredient's getters.
                                        MealIngredientWithNutrients(
                                            ingredient.id,
                                            ingredient.name,
                                            ingredient.unit,
                                            100.0,
                                            ingredient.nutrientAmount,
                                            ingredient.getNutrients(),
                                            ingredient.getServings(state.metricSystem),
                                            ingredient.getSelectedServing()
                                        )
                                    } else ingredient
                                },
                            )
                        ),
                        0.0,
                        isExpanded,
                        editMeal,
                        editIngredient,
                        editNutrients
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // The extra 80dp at the end lets the last section scroll clear of the bottom band
                // where the capture button is drawn.
                Spacer(Modifier.height(80.dp))
            }
        }
    }
}
