package E5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Hand-on holder (shrunk E5.g, a merged holder), the members diet.dietai.feature.steps.content.ComposableContentLambda
 * uses: painterResource with an explicit composer, and field e, the cache of the Filled.Search vector the caller
 * builds on first use.
 */
public final class g {
    private g() {}

    public static ImageVector e;

    /** painterResource(id) */
    public static Painter S(int id, Composer composer, int changed) {
        return HandOnE5Kt.HandOnPainterResource(id, composer, changed & 1);
    }

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
     *  flingBehavior, userScrollEnabled, overscrollEffect, content) with its $changed and $default (log food lists). */
    public static void d(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state,
                         androidx.compose.foundation.layout.PaddingValues contentPadding, boolean reverseLayout,
                         androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
                         androidx.compose.ui.Alignment.Horizontal horizontalAlignment,
                         androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
                         androidx.compose.foundation.OverscrollEffect overscrollEffect, kotlin.jvm.functions.Function1 content,
                         Composer composer, int changed, int defaults) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout,
                verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content,
                composer, changed, defaults);
    }

    /** LazyRow(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior,
     *  userScrollEnabled, overscrollEffect, content): the shrunk call leaves reverseLayout out, which $default
     *  (bit 3) keeps at false (log food selected row). */
    public static void f(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state,
                         androidx.compose.foundation.layout.PaddingValues contentPadding,
                         androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
                         androidx.compose.ui.Alignment.Vertical verticalAlignment,
                         androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
                         androidx.compose.foundation.OverscrollEffect overscrollEffect, kotlin.jvm.functions.Function1 content,
                         Composer composer, int changed, int defaults) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyRow(modifier, state, contentPadding, false, horizontalArrangement,
                verticalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed,
                defaults | 8);
    }

    /** WheelPickerDefaults.selectorProperties(enabled, shape, color, border) with its default mask. */
    public static com.commandiron.wheel_picker_compose.core.SelectorProperties e0(boolean enabled,
            androidx.compose.ui.graphics.Shape shape, long color, androidx.compose.foundation.BorderStroke border,
            Composer composer, int defaults) {
        return HandOnE5Kt.HandOnSelectorProperties(enabled, shape, color, border, composer, defaults);
    }
}
