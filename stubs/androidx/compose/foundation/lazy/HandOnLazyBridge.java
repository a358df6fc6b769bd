/*
 * Passes rememberLazyListState's lowered arguments unchanged to the library's composable.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;

/** Java trampoline to the real composable (lowered form, explicit composer). */
public final class HandOnLazyBridge {
    private HandOnLazyBridge() {}

    public static LazyListState rememberLazyListState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset,
                                                      Composer composer, int changed, int defaults) {
        return LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset, composer,
                changed, defaults);
    }
}
