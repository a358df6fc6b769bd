/*
 * Captures the arguments of one CommonComposables.WheelPicker call and on invoke forwards them
 * with the given Composer, returning Unit, along with two int words: $$changed, ORed with 1 and
 * passed through b_2.C, and $$default, passed unchanged.
 */
package diet.dietai.core.ui.common;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WheelPickerLambda implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    /**
     * Typed only as Comparable, so nothing in this class ties it to the element type of $items.
     */
    public final Comparable $selected;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final List $items;
    public final androidx.compose.ui.text.TextStyle $textStyle;
    /**
     * A plain int passed after the text style; its relation to the size of $items is not checked
     * here.
     */
    public final int $count;
    public final LazyListState $listState;
    /**
     * Two fling-related values travel side by side: $fling is a three-argument Kotlin function and
     * $flingBehavior a FlingBehavior, and WheelPicker receives them in that order.
     */
    public final kotlin.jvm.functions.Function3 $fling;
    public final FlingBehavior $flingBehavior;
    /**
     * Width and height are both float, so their order is not type-checked.
     */
    public final float $itemWidth;
    public final float $itemHeight;
    public final com.commandiron.wheel_picker_compose.core.SelectorProperties $style;
    public final int $$changed;
    public final int $$default;

    public WheelPickerLambda(androidx.compose.ui.Modifier modifier, Comparable selected, kotlin.jvm.functions.Function1 onSelect,
            List items, androidx.compose.ui.text.TextStyle textStyle, int count, LazyListState listState,
            kotlin.jvm.functions.Function3 fling, FlingBehavior flingBehavior, float itemWidth, float itemHeight, com.commandiron.wheel_picker_compose.core.SelectorProperties style,
            int changed, int defaults) {
        this.$modifier = modifier;
        this.$selected = selected;
        this.$onSelect = onSelect;
        this.$items = items;
        this.$textStyle = textStyle;
        this.$count = count;
        this.$listState = listState;
        this.$fling = fling;
        this.$flingBehavior = flingBehavior;
        this.$itemWidth = itemWidth;
        this.$itemHeight = itemHeight;
        this.$style = style;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        CommonComposables.WheelPicker(this.$modifier, this.$selected, this.$onSelect, this.$items,
                this.$textStyle, this.$count, this.$listState, this.$fling, this.$flingBehavior, this.$itemWidth,
                this.$itemHeight, this.$style, composer, androidx.compose.runtime.b_2.C(this.$$changed | 1),
                this.$$default);
        return Unit.INSTANCE;
    }
}
