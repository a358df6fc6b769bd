package X8

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import diet.dietai.R

private val deleteItem: @Composable (() -> Any?, MutableState<Any?>) -> Unit = { onDelete, expanded ->
    DropdownMenuItem(
        text = { Text(stringResource(R.string.logged_meal_delete)) },
        onClick = {
            expanded.value = false
            onDelete()
        },
    )
}

/**
 * The app's menu contents the shrinker merged into this package; case picks the body.
 * 1: the logged meal's menu: one item, Delete, which closes the menu and runs the menu action.
 */
class c_2(
    private val onMenuAction: () -> Any?,
    private val expanded: MutableState<Any?>,
    private val case: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (case) {
            1 -> (deleteItem as ComposableLambda).invoke(onMenuAction, expanded, composer, 0)
            else -> throw IllegalStateException("X8.c_2 case $case")
        }
    }
}
