/*
 * Draws the height picker whenever it is invoked with a Composer. It uses the stored metric
 * system, gender, two indices, picker parameters and selection callback.
 */
package diet.dietai.feature.steps.components;

import diet.dietai.core.common.enums.Gender;
import diet.dietai.core.common.enums.MetricSystem;
import diet.dietai.core.common.models.HeightContentParams;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StepHeightContent implements Function2 {
    public final MetricSystem metric;
    public final Gender gender;
    public final int selectedIndex;
    public final HeightContentParams params;
    public final int initialIndex;
    public final Function1 onHeightSelected;
    public final int flags;
    /**
     * selectedIndex is passed third and initialIndex fifth to HeightPicker. Swapping them would
     * still compile, so keep them apart.
     */
    public StepHeightContent(MetricSystem metric, Gender gender, int selectedIndex,
                             HeightContentParams params, int initialIndex,
                             Function1 onHeightSelected, int flags) {
        this.metric = metric;
        this.gender = gender;
        this.selectedIndex = selectedIndex;
        this.params = params;
        this.initialIndex = initialIndex;
        this.onHeightSelected = onHeightSelected;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        StepLayoutsKt.HeightPicker(metric, gender, selectedIndex,
                params, initialIndex, onHeightSelected,
                (Composer) p0,
                androidx.compose.runtime.b_2.C(flags | 1));
        return Unit.INSTANCE;
    }
}
