/*
 * Stores the arguments of one CommonComposables.WheelPickerList call, from a modifier and three
 * int positions through a list state, colour, selector properties, fling behaviour, selection
 * callback and a composable lambda, and on invoke passes them with the given Composer plus the
 * flag word ORed with 1 through b_2.C.
 */
package diet.dietai.core.ui.common;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WheelPickerListLambda implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    /**
     * $startIndex, $count and $visibleCount are three ints passed in this order; the compiler
     * cannot catch a swap, and no range check ties them together here.
     */
    public final int $startIndex;
    public final int $count;
    public final int $visibleCount;
    public final LazyListState $listState;
    public final long $backgroundColor;
    public final com.commandiron.wheel_picker_compose.core.SelectorProperties $style;
    /**
     * Here the FlingBehavior is held in $fling, not in a field named flingBehavior.
     */
    public final FlingBehavior $fling;
    public final kotlin.jvm.functions.Function1 $onSelect;
    /**
     * Holds a ComposableLambda, which WheelPickerList receives as its last value argument before
     * the composer.
     */
    public final androidx.compose.runtime.internal.ComposableLambda $textStyle;
    public final int $$changed;

    public WheelPickerListLambda(androidx.compose.ui.Modifier modifier, int startIndex, int count, int visibleCount, LazyListState listState,
            long backgroundColor, com.commandiron.wheel_picker_compose.core.SelectorProperties style, FlingBehavior fling, kotlin.jvm.functions.Function1 onSelect,
            androidx.compose.runtime.internal.ComposableLambda textStyle, int changed) {
        this.$modifier = modifier;
        this.$startIndex = startIndex;
        this.$count = count;
        this.$visibleCount = visibleCount;
        this.$listState = listState;
        this.$backgroundColor = backgroundColor;
        this.$style = style;
        this.$fling = fling;
        this.$onSelect = onSelect;
        this.$textStyle = textStyle;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        CommonComposables.WheelPickerList(this.$modifier, this.$startIndex, this.$count, this.$visibleCount,
                this.$listState, this.$backgroundColor, this.$style, this.$fling, this.$onSelect, this.$textStyle, composer,
                androidx.compose.runtime.b_2.C(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
