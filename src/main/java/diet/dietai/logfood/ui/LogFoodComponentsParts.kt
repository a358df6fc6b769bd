package diet.dietai.logfood.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.domain.model.FoodSearchResult
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UnitUpdateDialogDataV2
import diet.dietai.logfood.detected.MealIngredientWithNutrientsInternal

// The small lambdas LogFoodComponentsKt builds (click wrappers, remembered initial values) and the
// restart lambdas it hands its recompose scopes: each runs its function again with the captured
// arguments and the caller's flags, with the force bit set (b_2.C is updateChangedFlags).

/** A search result row's click or edit (variant 0 or 1): the row reports its list id, the callback gets the result. */
class FoodSearchResultCallback(
    private val onSelected: (Any?) -> Any?,
    private val result: FoodSearchResult,
    private val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(listId: Any?): Any? = onSelected(result)
}

/** A long press on a long ingredient name (on the card, 0, or on the name, 1): shows the full name. */
class IngredientNameLongClick(
    private val item: MealIngredientWithNutrientsInternal,
    private val fullNameState: MutableState<String>,
    private val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        fullNameState.value = item.mealIngredientWithNutrients.name
        return Unit
    }
}

/**
 * A tap on the ingredient card (long-name branch 0, short-name branch 1): toggles the row when the
 * card selects on click, otherwise opens the ingredient's detail.
 */
class IngredientItemClick(
    private val selectOnClick: Boolean,
    private val onIngredientDetailClicked: (Any?, Any?) -> Any?,
    private val item: MealIngredientWithNutrientsInternal,
    private val onItemClicked: (Any?) -> Any?,
    private val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        if (selectOnClick) onItemClicked(item.listId)
        else onIngredientDetailClicked(item.mealIngredientWithNutrients, item.listId)
}

/** The row's own list id handed to a callback: the serving text's edit (0) or the check icon (1). */
class IngredientItemCallback(
    private val callback: (Any?) -> Any?,
    private val item: MealIngredientWithNutrientsInternal,
    private val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? = callback(item.listId)
}

/** A tap on the ingredient's name (long-name branch 0, short-name branch 1): opens its detail. */
class IngredientDetailClick(
    private val onIngredientDetailClicked: (Any?, Any?) -> Any?,
    private val item: MealIngredientWithNutrientsInternal,
    private val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? = onIngredientDetailClicked(item.mealIngredientWithNutrients, item.listId)
}

/** The saved first-time focus flag of the search field: 1 until the field has been focused once. */
class SearchSaveableInit(private val variant: Int) : () -> Any? {
    override fun invoke(): Any? = mutableIntStateOf(1)
}

class ExerciseDialogRecompose(
    private val showDialog: Boolean,
    private val userWeight: Float,
    private val inputEnabled: Boolean,
    private val exercise: ExerciseModel?,
    private val onConfirmEdit: (Any?) -> Any?,
    private val onDismissRequest: () -> Any?,
    private val onConfirm: (Any?) -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        ExerciseDialog(showDialog, userWeight, inputEnabled, exercise, onConfirmEdit, onDismissRequest, onConfirm,
            composer, androidx.compose.runtime.b_2.C(changed or 1))
}

class SectionTitleRecompose(
    private val iconRes: Int,
    private val titleRes: Int,
    private val showEdit: Boolean,
    private val onEditClick: () -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        SectionTitle(iconRes, titleRes, showEdit, onEditClick, composer, androidx.compose.runtime.b_2.C(changed or 1))
}

class IngredientItemRecompose(
    private val metricSystem: MetricSystem,
    private val item: MealIngredientWithNutrientsInternal,
    private val multiplier: Double,
    private val onIngredientDetailClicked: (Any?, Any?) -> Any?,
    private val onItemClicked: (Any?) -> Any?,
    private val onItemEditClicked: (Any?) -> Any?,
    private val checkOnClick: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        IngredientItem(metricSystem, item, multiplier, onIngredientDetailClicked, onItemClicked, onItemEditClicked,
            checkOnClick, composer, androidx.compose.runtime.b_2.C(changed or 1), defaults)
}

/** The serving text with the caller's composer (the composable getServingText as the shrunk code calls it). */
fun MealIngredientWithNutrients.getServingText(amount: Double, metricSystem: MetricSystem, composer: Composer, changed: Int): String =
    LogFoodUiBridge.servingText(this, amount, metricSystem, composer, changed)

/**
 * The app's dialogs under the names the shrunk code calls them by, with the caller's composer:
 * ExerciseCalorieDialog is showExerciseDialog (the exercise preset to a level and minutes), DietDialog
 * is DefaultDialog (the dialog frame of core/ui/dialogs) around the given content.
 */
object LogFoodDialogs {
    @JvmStatic
    fun ExerciseCalorieDialog(
        userWeight: Float,
        exercise: ExerciseModel,
        level: ExerciseLevelEnums,
        defaultMin: Int,
        calories: Int,
        onDismiss: () -> Any?,
        onConfirm: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
    ) = LogFoodUiBridge.exerciseCalorieDialog(userWeight, exercise, level, defaultMin, calories, onDismiss, onConfirm,
        composer, changed and 0x7e)

    @JvmStatic
    fun DietDialog(
        onDismissRequest: () -> Any?,
        modifier: Modifier?,
        properties: Any?,
        contentPadding: Any?,
        contentModifier: Modifier?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = LogFoodUiBridge.dietDialog(onDismissRequest, content, composer, 0)
}

@Composable
fun ExerciseCalorieDialogContent(
    userWeight: Float,
    exercise: ExerciseModel,
    level: ExerciseLevelEnums,
    defaultMin: Int,
    calories: Int,
    onDismiss: () -> Any?,
    onConfirm: (Any?) -> Any?,
) = diet.dietai.core.ui.dialogs.showExerciseDialog(userWeight, exercise, level, defaultMin, calories,
    { onDismiss() }, { value -> onConfirm(value) })

@Suppress("UNCHECKED_CAST")
@Composable
fun DietDialogContent(onDismissRequest: () -> Any?, content: Any) =
    diet.dietai.core.ui.dialogs.DefaultDialog(onDismissRequest = { onDismissRequest() },
        background = content as @Composable () -> Unit)

/**
 * The exercise dialog's text entry: a field for the exercise described in words and a confirm
 * button that hands the text to onConfirm; both follow inputEnabled.
 */
@Composable
fun ExerciseTextInputContent(
    inputEnabled: Boolean,
    focusRequester: FocusRequester,
    onConfirm: (Any?) -> Any?,
    textState: MutableState<TextFieldValue>,
    hint: String,
) {
    Column {
        OutlinedTextField(
            value = textState.value,
            onValueChange = { textState.value = it },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            enabled = inputEnabled,
            placeholder = { Text(hint) },
        )
        TextButton(
            onClick = { onConfirm(textState.value.text) },
            enabled = inputEnabled && textState.value.text.isNotBlank(),
        ) { Text(stringResource(android.R.string.ok)) }
    }
}

/** The search field's trailing part: a clear button (clears the query and the focus) once something is typed. */
@Composable
fun SearchTrailingContent(query: String, onQueryChange: (Any?) -> Any?, focusManager: FocusManager) {
    if (query.isNotEmpty()) {
        IconButton(onClick = {
            onQueryChange("")
            focusManager.clearFocus()
        }) { Icon(Icons.Filled.Close, "clear") }
    } else {
        Icon(Icons.Filled.Search, null)
    }
}

/**
 * A search list row as the typed list content builds it: the result shown through
 * FoodSearchResultItem, with its unit change (by list id) and whether it is among the selected.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FoodResultItemContent(
    item: FoodSearchResult,
    unitUpdates: List<*>,
    selected: List<*>,
    metricSystem: MetricSystem,
    onIngredientDetailClicked: (FoodSearchResult, Double) -> Any?,
    onItemClicked: (FoodSearchResult) -> Any?,
    onItemEditClicked: (FoodSearchResult) -> Any?,
) = FoodResultItemContent(
    listOf(item), unitUpdates as List<UnitUpdateDialogDataV2>, selected as List<FoodSearchResult>, metricSystem,
    onIngredientDetailClicked as (Any?, Any?) -> Any?, onItemClicked as (Any?) -> Any?, onItemEditClicked as (Any?) -> Any?,
).invoke(0)

/** One search result row (FoodSearchResultItem) with the current composer. */
@Composable
fun ServingUnitDialog(
    metricSystem: MetricSystem,
    result: FoodSearchResult,
    dialogData: UnitUpdateDialogDataV2?,
    isChecked: Boolean,
    onIngredientDetailClicked: (Any?, Any?) -> Any?,
    onItemClicked: (Any?) -> Any?,
    onItemEditClicked: (Any?) -> Any?,
) = FoodSearchResultItem(metricSystem, result, dialogData, isChecked, onIngredientDetailClicked, onItemClicked,
    onItemEditClicked, androidx.compose.runtime.currentComposer, 0)

// The stability flags the Compose compiler keeps in the ingredient's static $stable, which Kotlin
// source cannot read: 8 (unstable: it holds lists). An exercise's are its companion's.
internal val MealIngredientWithNutrients.Companion.`$stable`: Int
    get() = 8

/** The ingredient rows under the name the logged meal screen calls them by: IngredientRow is [IngredientItem]. */
object IngredientComponents {
    @JvmStatic
    fun IngredientRow(
        metricSystem: MetricSystem,
        item: MealIngredientWithNutrientsInternal,
        multiplier: Double,
        onIngredientDetailClicked: (Any?, Any?) -> Any?,
        onItemClicked: (Any?) -> Any?,
        onItemEditClicked: (Any?) -> Any?,
        checkOnClick: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = IngredientItem(metricSystem, item, multiplier, onIngredientDetailClicked, onItemClicked, onItemEditClicked,
        checkOnClick, composer, changed, defaults)
}

/**
 * The selected foods' row content (ItemSelectionAdapter) as the search area builds it: its click
 * callback is the decompiled function object, which returns a value.
 */
@Suppress("UNCHECKED_CAST")
internal fun ItemSelectionAdapter(items: List<*>, onItemSelected: (Any?) -> Any?, kind: Int) =
    diet.dietai.core.ui.common.ItemSelectionAdapter(items as List<Any?>, { item -> onItemSelected(item) }, kind)
