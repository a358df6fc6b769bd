/*
 * Draws the weight picker whenever it is invoked with a Composer. It uses the stored metric
 * system, current weight, picker parameters, two indices, an optional override and a selection
 * callback.
 */
package diet.dietai.feature.steps.components;

import diet.dietai.core.common.enums.MetricSystem;
import diet.dietai.core.common.models.WeightContentParams;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StepWeightContent implements Function2 {
    public final MetricSystem metric;
    public final float weight;
    public final WeightContentParams params;
    public final int selectedIndex;
    public final int itemIndex;
    /**
     * This is a boxed Float, so it can be null, and it is passed to WeightPicker unchanged.
     */
    public final Float override;
    public final Function1 onWeightSelected;
    public final int flags;
    public final int extraFlags;
    public StepWeightContent(MetricSystem metric, float weight, WeightContentParams params,
                             int selectedIndex, int itemIndex, Float override,
                             Function1 onWeightSelected, int flags, int extraFlags) {
        this.metric = metric;
        this.weight = weight;
        this.params = params;
        this.selectedIndex = selectedIndex;
        this.itemIndex = itemIndex;
        this.override = override;
        this.onWeightSelected = onWeightSelected;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        StepLayoutsKt.WeightPicker(metric, weight, params, selectedIndex,
                itemIndex, override, onWeightSelected,
                (Composer) p0, androidx.compose.runtime.b_2.C(flags | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
