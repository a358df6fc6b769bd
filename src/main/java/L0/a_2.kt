package L0

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import diet.dietai.core.common.enums.FilterOptions
import kotlin.jvm.internal.Ref

private val hintFieldBridge: @Composable (String, @Composable () -> Unit) -> Unit = { hint, innerTextField ->
    Box(contentAlignment = Alignment.Center) {
        if (hint.isNotEmpty()) {
            Text(hint, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        innerTextField()
    }
}

private val filterMenuBridge: @Composable (Set<*>, (FilterOptions, Boolean) -> Unit) -> Unit = { filters, onFilterChanged ->
    FilterOptions.entries.forEach { option ->
        val checked = filters.contains(option)
        DropdownMenuItem(
            text = { Text(stringResource(option.text)) },
            onClick = { onFilterChanged(option, !checked) },
            leadingIcon = { Checkbox(checked = checked, onCheckedChange = null) },
        )
    }
}

/**
 * The app's composable slot lambdas, merged into one holder by [kind]: 5 and 6 are text fields'
 * decoration boxes (the typed amount of the nutrient and water dialogs: while the field is empty
 * the hint shows behind it, the display text held in [first] for 5, the picked amount in [second]
 * for 6), 8 is the logged-foods filter menu (a checked row per filter; a tap hands the filter and
 * its new state to the callback in [first]).
 */
class a_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(slot: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            5 -> {
                val field = second as MutableState<*>
                val hint = if ((field.value as TextFieldValue).text.isEmpty()) (first as Ref.ObjectRef<*>).element?.toString() ?: "" else ""
                (hintFieldBridge as ComposableLambda).invoke(hint, slot, composer as Composer, 0)
            }
            6 -> {
                val field = first as MutableState<*>
                val hint = if ((field.value as TextFieldValue).text.isEmpty()) (second as MutableState<*>).value?.toString() ?: "" else ""
                (hintFieldBridge as ComposableLambda).invoke(hint, slot, composer as Composer, 0)
            }
            8 -> {
                slot as ColumnScope
                (filterMenuBridge as ComposableLambda).invoke(
                    (second as Collection<*>).toSet(), first as (FilterOptions, Boolean) -> Unit, composer as Composer, 0,
                )
            }
            else -> throw IllegalArgumentException("no slot lambda of kind $kind")
        }
        return Unit
    }
}
