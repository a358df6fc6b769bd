package diet.dietai.core.ui.common;

import coroutinefunctions.ActionCallback;
import coroutinefunctions.SelectionCallback;
import coroutinefunctions.SuspendFunction2;
import diet.dietai.core.common.enums.NutrientCategory;
import diet.dietai.domain.model.ProfileDataModel;
import kotlinunit.UnitResult;

import java.util.List;

/**
 * Replays NutrientCategory with the captured arguments. flags goes through as is.
 */
public final class NutrientCategoryContent implements SuspendFunction2 {
    public final androidx.compose.foundation.lazy.E_2 listState;
    public final NutrientCategory category;
    public final ProfileDataModel profile;
    public final List nutrients;
    public final double goal;
    public final boolean isMetric;
    public final ActionCallback onClick;
    public final SelectionCallback onSelect;
    public final SelectionCallback onToggle;
    public final int changedFlags;
    public final int flags;

    public NutrientCategoryContent(androidx.compose.foundation.lazy.E_2 listState, NutrientCategory category, ProfileDataModel profile, List nutrients, double goal, boolean isMetric, ActionCallback onClick, SelectionCallback onSelect, SelectionCallback onToggle, int changedFlags, int flags) {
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
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only the lowest bit is added, so 16 becomes 17. changedArg must be an Integer, or the
        // cast throws.
        int changed = androidx.compose.runtime.b_2.C(changedFlags | 1);
        CommonComposables.NutrientCategory(listState, category, profile, nutrients, goal, isMetric, onClick, onSelect, onToggle, composer, changed, flags);
        return UnitResult.INSTANCE;
    }
}
