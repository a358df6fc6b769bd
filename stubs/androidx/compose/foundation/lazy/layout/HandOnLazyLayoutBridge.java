package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** Hand-on: Java trampoline to LazyLayout's lowered form (explicit composer, $changed, $default). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HandOnLazyLayoutBridge {
    private HandOnLazyLayoutBridge() {}

    public static void lazyLayout(Function0 itemProvider, Modifier modifier, LazyLayoutPrefetchState prefetchState,
                                  LazyLayoutMeasurePolicy measurePolicy, Composer composer, int changed) {
        // Defaults mask fixed at 0, so no argument falls back to its default.
        LazyLayoutKt.LazyLayout(itemProvider, modifier, prefetchState, measurePolicy, composer, changed, 0);
    }
}
