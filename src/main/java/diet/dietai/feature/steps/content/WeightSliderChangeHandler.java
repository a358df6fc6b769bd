/*
 * Handles a new slider position for weight. The incoming Float is passed, with the minimum and
 * maximum from WeightContentParams, to I.e_2.f, and the result is written to a MutableFloatState.
 * The value read back from that state goes to onWeightChange. Variants 0, 1, 2 and any other value
 * all follow these steps, so an instance behaves the same whatever variant it was built with.
 */
package diet.dietai.feature.steps.content;

import androidx.compose.runtime.MutableFloatState;


import diet.dietai.core.common.models.WeightContentParams;

public final class WeightSliderChangeHandler implements kotlin.jvm.functions.Function1 {

    public final int variant;

    public final WeightContentParams params;

    public final kotlin.jvm.functions.Function1 onWeightChange;

    /**
     * The state is written on every invocation, before the callback runs.
     */
    public final MutableFloatState weightState;

    public WeightSliderChangeHandler(WeightContentParams weightContentParams, kotlin.jvm.functions.Function1 onWeightChange, MutableFloatState weightState, int variant) {
        this.variant = variant;
        this.params = weightContentParams;
        this.onWeightChange = onWeightChange;
        this.weightState = weightState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument is unboxed from a Float; a null or non-Float argument throws before
                // the state changes.
                float fFloatValue = (Float) obj;
                WeightContentParams weightContentParams = this.params;
                MutableFloatState mutableFloatState = (MutableFloatState) this.weightState;
                // getWeightMin and getWeightMax are called again on each invocation rather than
                // cached in this handler.
                mutableFloatState.setFloatValue(I.e_2.f(fFloatValue, weightContentParams.getWeightMin(), weightContentParams.getWeightMax()));
                // The callback receives the state's value, so it sees the result of I.e_2.f rather
                // than the raw slider position. Because the state is set first, readers of
                // weightState and the callback see the same number.
                this.onWeightChange.invoke(mutableFloatState.getFloatValue());
                break;
            case 1:
                float fFloatValue2 = (Float) obj;
                WeightContentParams weightContentParams2 = this.params;
                MutableFloatState mutableFloatState2 = (MutableFloatState) this.weightState;
                mutableFloatState2.setFloatValue(I.e_2.f(fFloatValue2, weightContentParams2.getWeightMin(), weightContentParams2.getWeightMax()));
                this.onWeightChange.invoke(mutableFloatState2.getFloatValue());
                break;
            case 2:
                float fFloatValue3 = (Float) obj;
                WeightContentParams weightContentParams3 = this.params;
                MutableFloatState mutableFloatState3 = (MutableFloatState) this.weightState;
                mutableFloatState3.setFloatValue(I.e_2.f(fFloatValue3, weightContentParams3.getWeightMin(), weightContentParams3.getWeightMax()));
                this.onWeightChange.invoke(mutableFloatState3.getFloatValue());
                break;
            default:
                float fFloatValue4 = (Float) obj;
                WeightContentParams weightContentParams4 = this.params;
                MutableFloatState mutableFloatState4 = (MutableFloatState) this.weightState;
                mutableFloatState4.setFloatValue(I.e_2.f(fFloatValue4, weightContentParams4.getWeightMin(), weightContentParams4.getWeightMax()));
                this.onWeightChange.invoke(mutableFloatState4.getFloatValue());
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
