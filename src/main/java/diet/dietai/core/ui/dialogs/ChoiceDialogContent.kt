/*
 * The bodies of the app's small dialogs (DefaultDialog's background) under the names DialogsKt
 * calls them by, and the dialogs as the decompiled screen lambdas call them, with the caller's
 * composer.
 */
@file:JvmName("ChoiceDialogContent")

package diet.dietai.core.ui.dialogs

import android.content.ClipData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import diet.dietai.R
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.MetricSystem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ScreenContentLambdaMeal(meals: List<MealTypeEnum>, current: MealTypeEnum, onSelected: (MealTypeEnum) -> Unit, onDismiss: () -> Unit) {
    Column {
        meals.forEach { meal ->
            showMealTypeItem(meal, meal == current) {
                onSelected(meal)
                onDismiss()
            }
        }
    }
}

@Composable
fun ScreenContentLambdaMetric(systems: List<MetricSystem>, current: MetricSystem, onSelected: (MetricSystem) -> Unit, onDismiss: () -> Unit) {
    Column {
        systems.forEach { system ->
            showMetricSystemItem(system, system == current) {
                onSelected(system)
                onDismiss()
            }
        }
    }
}

/** The failure message (or the general one), a button copying it and one fetching again. */
@Composable
fun ScreenContentLambdaRefetch(scope: CoroutineScope, title: String?, clipboard: Clipboard, onRefetch: () -> Unit) {
    val message = title ?: stringResource(R.string.something_went_wrong)
    Column {
        Text(text = message, style = MaterialTheme.typography.bodyLarge)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            IconButton(onClick = {
                scope.launch { clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("message", message))) }
            }) {
                Icon(Icons.Filled.ContentCopy, contentDescription = null)
            }
            IconButton(onClick = onRefetch) {
                Icon(Icons.Filled.Refresh, contentDescription = null)
            }
        }
    }
}

private class RefetchCall(val visible: Boolean, val title: String?, val onDismiss: () -> Unit, val onRefetch: () -> Unit)
private class MealCall(val visible: Boolean, val current: MealTypeEnum, val onDismiss: () -> Unit, val onSelected: (MealTypeEnum) -> Unit)
private class MetricCall(val visible: Boolean, val current: MetricSystem, val onDismiss: () -> Unit, val onSelected: (MetricSystem) -> Unit)

private val refetchBridge: @Composable (RefetchCall) -> Unit = { showRefetchDialog(it.visible, it.title, it.onDismiss, it.onRefetch) }
private val mealBridge: @Composable (MealCall) -> Unit = { showMealTypeDialog(it.visible, it.current, it.onDismiss, it.onSelected) }
private val metricBridge: @Composable (MetricCall) -> Unit = { showMetricSystemDialog(it.visible, it.current, it.onDismiss, it.onSelected) }

@Suppress("UNCHECKED_CAST")
fun showRefetchDialog(visible: Boolean, title: String?, onDismissRequest: () -> Unit, onRefetch: () -> Unit, composer: Composer, changed: Int) =
    (refetchBridge as Function3<RefetchCall, Composer, Int, Unit>).invoke(RefetchCall(visible, title, onDismissRequest, onRefetch), composer, 0)

@Suppress("UNCHECKED_CAST")
fun showMealTypeDialog(visible: Boolean, currentMeal: MealTypeEnum, onDismissRequest: () -> Unit, onSelected: (MealTypeEnum) -> Unit, composer: Composer, changed: Int) =
    (mealBridge as Function3<MealCall, Composer, Int, Unit>).invoke(MealCall(visible, currentMeal, onDismissRequest, onSelected), composer, 0)

@Suppress("UNCHECKED_CAST")
fun showMetricSystemDialog(visible: Boolean, currentMetric: MetricSystem, onDismissRequest: () -> Unit, onSelected: (MetricSystem) -> Unit, composer: Composer, changed: Int) =
    (metricBridge as Function3<MetricCall, Composer, Int, Unit>).invoke(MetricCall(visible, currentMetric, onDismissRequest, onSelected), composer, 0)
