/*
 * Lazy list builder callback. Each call builds a ScaledLazyItem from the stored state, visible
 * count, item size and content, and wraps it with m0.b_2. It then passes that with itemCount and
 * the scope to HandOnLazyListScopeStatics.a.
 */
package diet.dietai.core.ui.common

class LazyColumnItemsBuilder(
    val itemCount: Int,
    val listState: androidx.compose.foundation.lazy.E_2,
    val visibleCount: Int,
    val itemSize: Long,
    val itemContent: m0.b_2,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as androidx.compose.foundation.lazy.w_2
        val item = ScaledLazyItem(listState, visibleCount, itemSize, itemContent)
        val content = m0.b_2(-1325355204, item, true)
        androidx.compose.foundation.lazy.HandOnLazyListScopeStatics.a(scope, itemCount, content)
        return Unit
    }
}
