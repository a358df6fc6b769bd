package diet.dietai.core.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import diet.dietai.R
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.UnitTypes
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel
import diet.dietai.domain.model.UserLoggedMeal

/*
 * The logged list's rows (CommonComposables.LoggedMealItem / LoggedExerciseItem /
 * NutritionHeaderItem in the shrunk build): a meal card, an exercise card and a day's totals.
 * The composer forms at the end, on CommonComposables, are what the list's decompiled item content
 * calls.
 */

/**
 * A logged meal: its name, type and time, calories; a heart toggles it as favourite. While its
 * data is still being read ([isProcessing]) a spinner shows; an incomplete meal offers a retry.
 * A tap opens it, or logs it again when the list was opened from log food ([fromLogFood]). The
 * menu opens, shares, logs again or deletes it.
 */
@Composable
fun LoggedMealRow(
    meal: UserLoggedMeal,
    onFavorite: () -> Unit,
    onRetry: () -> Unit,
    onDelete: () -> Unit,
    onOpen: () -> Unit,
    onClick: () -> Unit,
    onShare: () -> Unit,
    onLogAgain: () -> Unit,
    isProcessing: Boolean,
    is24Hour: Boolean,
    fromLogFood: Boolean,
) {
    var menuOpen by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .clickable { if (fromLogFood) onLogAgain() else onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(meal.data.mealTypeEnum.drawable),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.secondary,
        )
        Spacer(Modifier.size(8.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = meal.data.name.ifBlank { meal.getShowText() },
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = stringResource(meal.data.mealTypeEnum.title) + ", " +
                    TimeUtils.formatTime(TimeUtils.epochMillisToDate(meal.data.date), is24Hour),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
            )
            if (meal.dataComplete) {
                Text(
                    text = UnitTypes.KCAL.unitFormat(meal.data.totalCalories()),
                    style = MaterialTheme.typography.labelMedium,
                    color = NutrientEnum.KCAL.color,
                    maxLines = 1,
                )
            }
        }
        when {
            isProcessing -> CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            !meal.dataComplete -> IconButton(onClick = onRetry) {
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = stringResource(R.string.logged_row_retry),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
            else -> IconButton(onClick = onFavorite) {
                Icon(
                    imageVector = if (meal.isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = "favorite",
                    tint = MaterialTheme.colorScheme.secondary,
                )
            }
        }
        Box {
            IconButton(onClick = { menuOpen = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = "menu")
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                RowMenuItem(stringResource(R.string.logged_row_open)) { menuOpen = false; onOpen() }
                if (meal.dataComplete) RowMenuItem(stringResource(R.string.logged_row_share)) { menuOpen = false; onShare() }
                RowMenuItem(stringResource(R.string.logged_row_log_again)) { menuOpen = false; onLogAgain() }
                RowMenuItem(stringResource(R.string.logged_row_delete)) { menuOpen = false; onDelete() }
            }
        }
    }
}

/**
 * A logged exercise: its icon and title, minutes and level, calories burned (its stored value, or
 * the estimate at [weightKg]) and time. A tap opens it in the exercise log; the menu edits or
 * deletes it.
 */
@Composable
fun LoggedExerciseRow(
    weightKg: Float,
    exercise: UserLoggedExerciseWithInfoModel,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    is24Hour: Boolean,
) {
    var menuOpen by remember { mutableStateOf(false) }
    val logged = exercise.loggedExercise
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = exercise.exercise.getVector(),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onBackground,
        )
        Spacer(Modifier.size(8.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = exercise.exercise.getTitle(),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onBackground,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = stringResource(2131887081, logged.minutes) + ", " + stringResource(logged.exerciseLevel.text) +
                    ", " + TimeUtils.formatTime(TimeUtils.epochMillisToDate(logged.date), is24Hour),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
            )
            Text(
                text = "-" + UnitTypes.KCAL.unitFormat(logged.getCalorieBurn(weightKg, exercise.exercise)),
                style = MaterialTheme.typography.labelMedium,
                color = NutrientEnum.KCAL.color,
                maxLines = 1,
            )
        }
        Box {
            IconButton(onClick = { menuOpen = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = "menu")
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                RowMenuItem(stringResource(R.string.logged_row_edit)) { menuOpen = false; onEdit() }
                RowMenuItem(stringResource(R.string.logged_row_delete)) { menuOpen = false; onDelete() }
            }
        }
    }
}

/** A day's totals: calories, protein, fat and carbs. */
@Composable
fun NutritionTotalsRow(calories: Double, protein: Double, fat: Double, carbs: Double) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            listOf(
                NutrientEnum.KCAL to calories,
                NutrientEnum.PROTEIN to protein,
                NutrientEnum.FAT to fat,
                NutrientEnum.CARBS to carbs,
            ).forEach { (nutrient, value) ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = nutrient.unitTypes.unitFormat(value),
                        style = MaterialTheme.typography.labelLarge,
                        color = nutrient.color,
                    )
                    Text(
                        text = stringResource(nutrient.text),
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
        HorizontalDivider(modifier = Modifier.padding(top = 4.dp))
    }
}

@Composable
private fun RowMenuItem(label: String, onClick: () -> Unit) {
    DropdownMenuItem(text = { Text(label) }, onClick = onClick)
}

@Suppress("UNCHECKED_CAST")
private val mealRowBridge: @Composable (Array<Any?>) -> Unit = { a ->
    LoggedMealRow(
        a[0] as UserLoggedMeal,
        { (a[1] as Function0<*>).invoke() },
        { (a[2] as Function0<*>).invoke() },
        { (a[3] as Function0<*>).invoke() },
        { (a[4] as Function0<*>).invoke() },
        { (a[5] as Function0<*>).invoke() },
        { (a[6] as Function0<*>).invoke() },
        { (a[7] as Function0<*>).invoke() },
        a[8] as Boolean,
        a[9] as Boolean,
        a[10] as Boolean,
    )
}

@Suppress("UNCHECKED_CAST")
private val exerciseRowBridge: @Composable (Array<Any?>) -> Unit = { a ->
    LoggedExerciseRow(
        a[0] as Float,
        a[1] as UserLoggedExerciseWithInfoModel,
        { (a[2] as Function0<*>).invoke() },
        { (a[3] as Function0<*>).invoke() },
        { (a[4] as Function0<*>).invoke() },
        a[5] as Boolean,
    )
}

private val totalsRowBridge: @Composable (DoubleArray) -> Unit = { a -> NutritionTotalsRow(a[0], a[1], a[2], a[3]) }

/** [LoggedMealRow] from the list's decompiled content, with its composer. */
internal fun loggedMealRow(args: Array<Any?>, composer: Composer) {
    (mealRowBridge as ComposableLambda).invoke(args, composer, 0)
}

/** [LoggedExerciseRow] from the list's decompiled content, with its composer. */
internal fun loggedExerciseRow(args: Array<Any?>, composer: Composer) {
    (exerciseRowBridge as ComposableLambda).invoke(args, composer, 0)
}

/** [NutritionTotalsRow] from the list's decompiled content, with its composer. */
internal fun nutritionTotalsRow(calories: Double, protein: Double, fat: Double, carbs: Double, composer: Composer) {
    (totalsRowBridge as ComposableLambda).invoke(doubleArrayOf(calories, protein, fat, carbs), composer, 0)
}

/**
 * A logged meal's card of the logged list ([LoggedMealRow]), as its decompiled content calls it:
 * the two stability words, then its composer. [onAdd] (log a meal now) has no control on the
 * card; the list's own add button runs it.
 */
@Suppress("UNUSED_PARAMETER")
fun CommonComposables.LoggedMealItem(
    stable: Int, stable1: Int, composer: Composer, meal: UserLoggedMeal,
    onFavorite: Function0<*>, onAdd: Function0<*>, onRetry: Function0<*>, onDelete: Function0<*>, onOpen: Function0<*>,
    onClick: Function0<*>, onShare: Function0<*>, onLogAgain: Function0<*>, isProcessing: Boolean, is24Hour: Boolean,
    fromLogFood: Boolean,
) = loggedMealRow(
    arrayOf(meal, onFavorite, onRetry, onDelete, onOpen, onClick, onShare, onLogAgain, isProcessing, is24Hour, fromLogFood),
    composer,
)

/** A logged exercise's card of the logged list ([LoggedExerciseRow]), as its decompiled content calls it. */
@Suppress("UNUSED_PARAMETER")
fun CommonComposables.LoggedExerciseItem(
    weightKg: Float, stable: Int, composer: Composer, exercise: UserLoggedExerciseWithInfoModel,
    onClick: Function0<*>, onDelete: Function0<*>, onEdit: Function0<*>, is24Hour: Boolean,
) = loggedExerciseRow(arrayOf(weightKg, exercise, onClick, onDelete, onEdit, is24Hour), composer)

/** A day's totals row of the logged list ([NutritionTotalsRow]), as its decompiled content calls it. */
@Suppress("UNUSED_PARAMETER")
fun CommonComposables.NutritionHeaderItem(
    calories: Double, protein: Double, fat: Double, carbs: Double, flag: Boolean, size: Float, modifier: Any?,
    composer: Composer, changed: Int, default: Int,
) = nutritionTotalsRow(calories, protein, fat, carbs, composer)
