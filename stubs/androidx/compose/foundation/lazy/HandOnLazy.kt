// Hand-on layer for androidx.compose.foundation.lazy (foundation 1.9).
@file:JvmName("HandOnLazyKt")
@file:Suppress("ClassName", "FunctionName", "unused", "UNCHECKED_CAST")

package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

typealias E_2 = LazyListState
typealias e_2 = LazyItemScope
typealias k_2 = LazyListScope          // LazyListIntervalContent, the scope LazyColumn hands its content
typealias w_2 = LazyListScope
typealias l_2 = LazyListItemInfo
typealias u_2 = LazyListItemInfo       // LazyListMeasuredItem, seen through its LazyListItemInfo face
typealias t = LazyListLayoutInfo       // LazyListMeasureResult

/** rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset) with its $changed/$default. */
object H_2 {
    @JvmStatic fun a(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int, changed: Int, defaults: Int, composer: Composer): LazyListState =
        HandOnLazyBridge.rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset, composer, changed, defaults)
}

/**
 * LazyListScope.items(count, key, contentType, itemContent); the content is a composable lambda object, taken by an
 * unchecked cast (a checked cast to a function type reads a ComposableLambdaImpl as arity 2 and throws).
 */
fun LazyListScope.o(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, composed<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

private fun <T> composed(content: Any): T = content as T

/** LazyListScope.items$default(count, itemContent) (key and contentType at their defaults) — w_2.a as a static. */
object HandOnLazyListScopeStatics {
    @JvmStatic fun a(scope: LazyListScope, count: Int, itemContent: Any) =
        scope.items(count, itemContent = composed<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
}
