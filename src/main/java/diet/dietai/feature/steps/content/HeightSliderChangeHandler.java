/*
 * Handles a new slider position for height. The incoming Float is passed, with the bounds from
 * HeightContentParams, to I.e_2.f, and the result is stored in a MutableFloatState. The value then
 * read back from that state is sent to onHeightChange.
 */
package diet.dietai.feature.steps.content;

import androidx.compose.runtime.MutableFloatState;


import diet.dietai.core.common.models.HeightContentParams;

public final class HeightSliderChangeHandler implements kotlin.jvm.functions.Function1 {

    public final int variant;

    public final HeightContentParams params;

    public final kotlin.jvm.functions.Function1 onHeightChange;

    public final MutableFloatState heightState;

    public HeightSliderChangeHandler(HeightContentParams heightContentParams, kotlin.jvm.functions.Function1 onHeightChange, MutableFloatState heightState, int variant) {
        this.variant = variant;
        this.params = heightContentParams;
        this.onHeightChange = onHeightChange;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 and every other variant run identical steps, so the variant has no effect on
        // the stored value or the callback.
        switch (this.variant) {
            case 0:
                // The argument is unboxed from a Float; a null or non-Float argument throws before
                // the state is touched.
                float fFloatValue = (Float) obj;
                HeightContentParams heightContentParams = this.params;
                MutableFloatState mutableFloatState = (MutableFloatState) this.heightState;
                mutableFloatState.setFloatValue(I.e_2.f(fFloatValue, heightContentParams.getHeightMin(), heightContentParams.getHeightMax()));
                // The callback reads the value back from the state instead of using the incoming
                // Float, so it gets whatever I.e_2.f produced rather than the raw slider position.
                this.onHeightChange.invoke(mutableFloatState.getFloatValue());
                break;
            default:
                float fFloatValue2 = (Float) obj;
                HeightContentParams heightContentParams2 = this.params;
                MutableFloatState mutableFloatState2 = (MutableFloatState) this.heightState;
                mutableFloatState2.setFloatValue(I.e_2.f(fFloatValue2, heightContentParams2.getHeightMin(), heightContentParams2.getHeightMax()));
                this.onHeightChange.invoke(mutableFloatState2.getFloatValue());
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
