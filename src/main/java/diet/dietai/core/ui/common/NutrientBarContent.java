/*
 * Captures every argument of CommonComposables.NutrientBar, from the nutrient, its value and
 * target, through the callbacks and flags to a time range, and replays the call when invoked with
 * a Composer. The changed value passed on is b_2.C of the stored changedFlags with bit 1 set, and
 * flags passes through untouched.
 */
package diet.dietai.core.ui.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import diet.dietai.core.common.enums.NutrientEnum;
import kotlin.Unit;

public final class NutrientBarContent implements Function2 {
    public final NutrientEnum nutrient;
    public final double value;
    public final double target;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final Function1 onFocus;
    public final double threshold;
    public final boolean expanded;
    public final boolean selected;
    public final long startTime;
    public final long endTime;
    public final int changedFlags;
    public final int flags;

    /**
     * All fields are final and set once, so each instance replays exactly the values it was built
     * with.
     */
    public NutrientBarContent(NutrientEnum nutrient, double value, double target, boolean enabled, Function0 onClick, Function1 onValueChange, Function1 onFocus, double threshold, boolean expanded, boolean selected, long startTime, long endTime, int changedFlags, int flags) {
        this.nutrient = nutrient;
        this.value = value;
        this.target = target;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.threshold = threshold;
        this.expanded = expanded;
        this.selected = selected;
        this.startTime = startTime;
        this.endTime = endTime;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg only has to be a non-null Integer. For example, stored changedFlags 4 gives
        // C(5), and 5 also gives C(5).
        int changed = androidx.compose.runtime.b_2.C(changedFlags | 1);
        CommonComposables.NutrientBar(nutrient, value, target, enabled, onClick, onValueChange, onFocus, threshold, expanded, selected, startTime, endTime, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
