package lazylists;

import androidx.compose.runtime.Composer;

/**
 * Hand-on holder: lazylists.ImageAllocator, the holder name under which the meal list's item
 * content (diet.dietai.core.ui.common.MealListItemContent) calls the shrunk LazyRow. The shrunk call leaves
 * reverseLayout out (the $default and $changed bits keep the full list's positions); it hands on to the LazyRow call
 * form E5.g.f, which keeps reverseLayout at its default false.
 */
public final class ImageAllocator {
    private ImageAllocator() {}

    /** LazyRow(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior,
     *  userScrollEnabled, overscrollEffect, content) with its $changed and $default. */
    public static void scrollingColumn(androidx.compose.ui.Modifier modifier,
                                       androidx.compose.foundation.lazy.LazyListState state,
                                       androidx.compose.foundation.layout.PaddingValues contentPadding,
                                       androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
                                       androidx.compose.ui.Alignment.Vertical verticalAlignment,
                                       androidx.compose.foundation.gestures.FlingBehavior flingBehavior,
                                       boolean userScrollEnabled,
                                       androidx.compose.foundation.OverscrollEffect overscrollEffect,
                                       kotlin.jvm.functions.Function1 content,
                                       Composer composer, int changed, int defaults) {
        E5.g.f(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior,
                userScrollEnabled, overscrollEffect, content, composer, changed, defaults);
    }
}
