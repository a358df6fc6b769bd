/*
 * Adds one lazy-list item per entry and hands each index to TabListItemContent together with the
 * two content lambdas. Mode 0 shows the entries reversed, and any other mode keeps their order.
 */
package diet.dietai.homepage.main.tabs

import diet.dietai.core.ui.dialogs.IndexLookupAction
import androidx.compose.foundation.lazy.o

class LazyColumnItems(
    val items: List<Any?>,
    val leadingContent: (Any?) -> Any?,
    val trailingContent: (Any?) -> Any?,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as androidx.compose.foundation.lazy.w_2
        when (mode) {
            0 -> {
                // Items in reverse order
                val displayList = items.reversed()
                val size = displayList.size
                // IndexLookupAction and TabListItemContent both get the reversed copy, so an index
                // points to the same entry in both. For example, [a, b, c] puts c at index 0. The
                // items list itself is left unchanged.
                val contentType = IndexLookupAction(4, displayList)
                val content = TabListItemContent(displayList, leadingContent, trailingContent, 0)
                val itemContent = m0.b_2(802480018, content, true)
                (scope as androidx.compose.foundation.lazy.k_2).o(size, null, contentType, itemContent)
            }

            else -> {
                // Any mode other than 0, such as 1 or -1, uses items in order, with codes 6 and 1
                // instead of 4 and 0.
                val size = items.size
                val contentType = IndexLookupAction(6, items)
                val content = TabListItemContent(items, leadingContent, trailingContent, 1)
                val itemContent = m0.b_2(802480018, content, true)
                (scope as androidx.compose.foundation.lazy.k_2).o(size, null, contentType, itemContent)
            }
        }
        return Unit
    }
}
