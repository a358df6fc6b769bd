/*
 * Calls one of two composables that share a boolean-plus-callback signature: variant 0 calls
 * SegmentedToggle from DietPlanScreenKt and any other value calls PromptSuggestions from
 * GptMessageScreens. The stored showHeader, onClick and flags feed whichever branch runs.
 */
package diet.dietai.core.ui.dietplan;

import diet.dietai.homepage.main.tabs.GptMessageScreens;

public final class DietPlanWrapper implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final boolean showHeader;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int flags;

    /**
     * Argument order is showHeader, onClick, flags, variant; swapping flags and variant, both
     * ints, still compiles but picks the wrong branch or flag word.
     */
    public DietPlanWrapper(boolean showHeader, kotlin.jvm.functions.Function1 onClick, int flags, int variant) {
        this.variant = variant;
        this.showHeader = showHeader;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        int changed;
        switch (this.variant) {
            case 0:
                changed = androidx.compose.runtime.b_2.C(this.flags | 1);
                DietPlanScreenKt.SegmentedToggle(this.showHeader, this.onClick, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                changed = androidx.compose.runtime.b_2.C(this.flags | 1);
                GptMessageScreens.PromptSuggestions(this.showHeader, this.onClick, composer, changed);
                return kotlin.Unit.INSTANCE;
        }
    }
}
