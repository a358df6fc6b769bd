/*
 * Draws the step footer whenever it is invoked with a Composer. It passes on ten stored values:
 * three booleans, a title, a StepViewEnum and a StepViewPurpose, a Function1, two Function0 values
 * and a ComposableLambda.
 */
package diet.dietai.feature.steps.components;

import diet.dietai.core.common.enums.StepViewEnum;
import diet.dietai.core.common.enums.StepViewPurpose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StepSelectionContent implements Function2 {
    public final boolean enabled;
    public final String title;
    public final StepViewEnum selected;
    public final StepViewPurpose selectable;
    public final boolean isSelected;
    public final boolean onSelect;
    public final Function1 onPrevious;
    public final Function0 onNext;
    public final Function0 stepState;
    /**
     * Despite its name this is a ComposableLambda, passed to StepFooter as the tenth argument. The
     * composer flags are held in extraFlags.
     */
    public final androidx.compose.runtime.internal.ComposableLambda flags;
    public final int extraFlags;
    /**
     * Three booleans and two Function0 values sit among the parameters, so swapping any two of the
     * same type still compiles. Keep the order of the StepFooter call.
     */
    public StepSelectionContent(boolean enabled, String title, StepViewEnum selected,
                                StepViewPurpose selectable, boolean isSelected, boolean onSelect,
                                Function1 onPrevious, Function0 onNext,
                                Function0 stepState, androidx.compose.runtime.internal.ComposableLambda flags, int extraFlags) {
        this.enabled = enabled;
        this.title = title;
        this.selected = selected;
        this.selectable = selectable;
        this.isSelected = isSelected;
        this.onSelect = onSelect;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.stepState = stepState;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        StepLayoutsKt.StepFooter(enabled, title, selected, selectable,
                isSelected, onSelect, onPrevious, onNext,
                stepState, flags, (Composer) p0,
                androidx.compose.runtime.b_2.C(extraFlags | 1));
        return Unit.INSTANCE;
    }
}
