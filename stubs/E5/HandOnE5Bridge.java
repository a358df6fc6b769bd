package E5;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Java trampoline to the real composables (lowered form, explicit composer). */
public final class HandOnE5Bridge {
    private HandOnE5Bridge() {}

    /** LazyRow with reverseLayout left at its default (the caller's default mask has bit 3 set). */
    public static void lazyRow(Modifier modifier, LazyListState state, PaddingValues contentPadding,
                               Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
                               FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
                               Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, horizontalArrangement, verticalAlignment,
                flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed, defaults | 8);
    }
}
