package S8

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import diet.dietai.logfood.ui.EmptyResultMessage
import diet.dietai.logfood.ui.LogFoodUiBridge

/**
 * Composable lambdas of the food search the shrinker merged; kind picks the case.
 * 10: the restart lambda of LogFoodComponentsKt.EmptyResultMessage (title, message, modifier).
 * 11: the search field's trailing content (query, onQueryChange, focusManager): the clear button.
 */
class j_2(
    private val changed: Int,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Composer, Int) -> Unit {
    /** The content lambdas capture no flags: kind 11's query, onQueryChange and focusManager. */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) : this(0, kind, first, second, third)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            10 -> EmptyResultMessage(first as String, second as String, third as Modifier, composer,
                androidx.compose.runtime.b_2.C(changed or 1))
            11 -> LogFoodUiBridge.searchTrailing(first as String, second as (Any?) -> Any?, third as FocusManager,
                composer, 0)
            else -> throw IllegalStateException("S8.j_2 case $kind")
        }
    }
}
