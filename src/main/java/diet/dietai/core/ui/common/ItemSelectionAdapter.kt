/*
 * One callback serves two jobs picked by kind, and both share items and onItemSelected. The scroll
 * path hands the chosen item to onItemSelected and returns its index. The build path gives the
 * same items list to the key, content-type and TabItemComposable helpers, then passes them with
 * items.size to o on the scope.
 */
package diet.dietai.core.ui.common

import diet.dietai.core.ui.dialogs.IndexLookupAction
import diet.dietai.dbilling.ui.paywall.ScreenProviderLambda
import diet.dietai.homepage.main.tabs.TabItemComposable
import androidx.compose.foundation.lazy.o

// Kind 0 clamps a scrolled-to index and reports the item there; any other kind fills a LazyRow with the items.
class ItemSelectionAdapter(
    val items: List<Any?>,
    val onItemSelected: (Any?) -> Unit,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val index = arg as Int
                // items must not be empty: with size 0 the upper bound is -1, and items[clamped]
                // throws for any index.
                val clamped = I.e_2.g(index, 0, items.size - 1)
                val item = items[clamped]
                onItemSelected(item)
                // The caller gets the adjusted index back, not the item.
                return clamped
            }

            else -> {
                val scope = arg as androidx.compose.foundation.lazy.w_2
                val keySelector = ScreenProviderLambda(29)
                val size = items.size
                val keyProvider = androidx.compose.foundation.text.Q_2(9, keySelector, items)
                val contentTypeProvider = IndexLookupAction(8, items)
                val tabItem = TabItemComposable(items, onItemSelected, 1)
                // tabItem is wrapped by m0.b_2 under key 802480018. Keys and content types come
                // from separate helpers built over the same items list.
                val itemContent = m0.b_2(802480018, tabItem, true)
                (scope as androidx.compose.foundation.lazy.k_2).o(size, keyProvider, contentTypeProvider, itemContent)
                return Unit
            }
        }
    }
}
