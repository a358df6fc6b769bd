// Hand-on layer: the lazy list's layout info and item info members under their
// shrunk names (LazyListMeasureResult and LazyListMeasuredItem fields), as the wheel's scaled item
// reads them.
@file:JvmName("HandOnLazyListLayoutInfoKt")

package androidx.compose.foundation.lazy

/** The visible items' info. */
val LazyListLayoutInfo.k: List<LazyListItemInfo> get() = visibleItemsInfo
/** The viewport's start offset. */
val LazyListLayoutInfo.l: Int get() = viewportStartOffset
/** The viewport's end offset. */
val LazyListLayoutInfo.m: Int get() = viewportEndOffset
/** The viewport's size as the packed IntSize (width in the high 32 bits, height in the low). */
fun LazyListLayoutInfo.g(): Long = viewportSize.packedValue

/** The item's index. */
val LazyListItemInfo.a: Int get() = index
/** The item's offset along the main axis. */
val LazyListItemInfo.m: Int get() = offset
/** The item's size along the main axis. */
val LazyListItemInfo.n: Int get() = size
