/*
 * One Function2 class serves two section composables, chosen by variant: 0 calls
 * ReplaceWeekSection and any other value calls ReplaceDaySection, each with the same title, item
 * map, click callback and content.
 */
package diet.dietai.core.ui.dietplan;

import java.util.Map;

public final class DietPlanSectionWrapper implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String title;
    public final Map items;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function0 content;
    public final int flags;

    /**
     * variant comes last in the constructor but selects the branch in invoke; the other arguments
     * go unchanged to whichever section runs.
     */
    public DietPlanSectionWrapper(String title, Map items, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function0 content, int flags, int variant) {
        this.variant = variant;
        this.title = title;
        this.items = items;
        this.onItemClick = onItemClick;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        int changed;
        // Both branches set the lowest flags bit before b_2.C and return Unit, so they differ only
        // in the target composable.
        switch (this.variant) {
            case 0:
                changed = androidx.compose.runtime.b_2.C(this.flags | 1);
                DietPlanScreenKt.ReplaceWeekSection(this.title, this.items, this.onItemClick, this.content, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                changed = androidx.compose.runtime.b_2.C(this.flags | 1);
                DietPlanScreenKt.ReplaceDaySection(this.title, this.items, this.onItemClick, this.content, composer, changed);
                return kotlin.Unit.INSTANCE;
        }
    }
}
