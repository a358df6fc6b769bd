// Hand-on layer for androidx.compose.foundation.lazy (foundation 1.9).
@file:JvmName("HandOnLazyListItems")
@file:Suppress("ClassName", "FunctionName", "unused", "UNCHECKED_CAST")

package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composable

/**
 * LazyListScope.items(count, key, contentType, itemContent) where the key holder is typed loosely
 * (an (Any?) -> Any? holder such as the app's index-to-key lambdas); the keys it gives are non-null.
 * The content is cast generically: a ComposableLambda fails Kotlin's arity check for a 4-argument function type.
 */
fun LazyListScope.o(count: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key?.let { k -> { index: Int -> k(index)!! } }, contentType, content<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

private fun <T> content(itemContent: Any): T = itemContent as T
