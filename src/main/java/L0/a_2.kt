package L0

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import diet.dietai.core.common.enums.FilterOptions

/**
 * The shrunk build's merged holder of composable contents, picked by [kind] with two captured
 * values. Case 8: the logged list's filter menu ([first] the filter callback, [second] the active
 * filters), a checked item per filter; choosing one hands the filter and its new state on.
 */
class a_2(val kind: Int, val first: Any?, val second: Any?) : (Any?, Any?, Any?) -> Any? {

    /** Invoked as content with a scope, the composer and the changed flags. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            8 -> (filterMenuBridge as ComposableLambda).invoke(first, second, p2 as Composer, 0)
            else -> throw IllegalArgumentException("L0.a_2 case $kind")
        }
        return Unit
    }
}

@Suppress("UNCHECKED_CAST")
private val filterMenuBridge: @Composable (Any?, Any?) -> Unit = { onFilterChanged, filters ->
    val active = filters as Set<FilterOptions>
    val onChanged = onFilterChanged as (FilterOptions, Boolean) -> Unit
    FilterOptions.entries.forEach { option ->
        val checked = option in active
        DropdownMenuItem(
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = checked, onCheckedChange = null)
                    Spacer(Modifier.size(4.dp))
                    Text(stringResource(option.text))
                }
            },
            onClick = { onChanged(option, !checked) },
        )
    }
}
