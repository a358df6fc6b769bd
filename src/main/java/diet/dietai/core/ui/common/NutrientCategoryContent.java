/*
 * Stores the arguments of CommonComposables.NutrientCategory and calls it with them when invoked
 * with a Composer. These are a LazyListState, a category, a profile, a nutrient list, a goal, a
 * unit flag and three callbacks.
 */
package diet.dietai.core.ui.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import diet.dietai.core.common.enums.NutrientCategory;
import diet.dietai.domain.model.ProfileDataModel;
import kotlin.Unit;

import java.util.List;

public final class NutrientCategoryContent implements Function2 {
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final NutrientCategory category;
    public final ProfileDataModel profile;
    public final List nutrients;
    public final double goal;
    public final boolean isMetric;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final int changedFlags;
    public final int flags;

    /**
     * changedFlags and flags come from the creator and are kept unchanged until invoke.
     */
    public NutrientCategoryContent(androidx.compose.foundation.lazy.LazyListState listState, NutrientCategory category, ProfileDataModel profile, List nutrients, double goal, boolean isMetric, Function0 onClick, Function1 onSelect, Function1 onToggle, int changedFlags, int flags) {
        this.listState = listState;
        this.category = category;
        this.profile = profile;
        this.nutrients = nutrients;
        this.goal = goal;
        this.isMetric = isMetric;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changedArg is only checked to be a non-null Integer. The call instead gets
        // b_2.C(changedFlags | 1), so a stored 0 becomes C(1), along with the stored flags as its
        // last argument.
        int changed = androidx.compose.runtime.b_2.C(changedFlags | 1);
        CommonComposables.NutrientCategory(listState, category, profile, nutrients, goal, isMetric, onClick, onSelect, onToggle, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
