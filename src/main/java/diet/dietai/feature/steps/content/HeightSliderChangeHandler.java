package diet.dietai.feature.steps.content;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.i0_2;

import diet.dietai.core.common.models.HeightContentParams;

/**
 * Slider handler for height. It passes the new value, with the params' height minimum and maximum,
 * through I.e_2.f, stores the result, then reports the stored value.
 */
public final class HeightSliderChangeHandler implements kotlin.jvm.functions.Function1 {

    public final int variant;

    public final HeightContentParams params;

    public final kotlin.jvm.functions.Function1 onHeightChange;

    public final b0_2 heightState;

    public HeightSliderChangeHandler(HeightContentParams heightContentParams, kotlin.jvm.functions.Function1 onHeightChange, b0_2 heightState, int variant) {
        this.variant = variant;
        this.params = heightContentParams;
        this.onHeightChange = onHeightChange;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both variants run identical steps, so change them together.
        switch (this.variant) {
            case 0:
                // A null or non-Float argument throws here, before the state is written.
                float fFloatValue = (Float) obj;
                HeightContentParams heightContentParams = this.params;
                i0_2 mutableFloatState = (i0_2) this.heightState;
                mutableFloatState.j(I.e_2.f(fFloatValue, heightContentParams.getHeightMin(), heightContentParams.getHeightMax()));
                // The callback reports the value read back from the state, so it matches what was
                // stored.
                this.onHeightChange.invoke(mutableFloatState.i());
                break;
            default:
                float fFloatValue2 = (Float) obj;
                HeightContentParams heightContentParams2 = this.params;
                i0_2 mutableFloatState2 = (i0_2) this.heightState;
                mutableFloatState2.j(I.e_2.f(fFloatValue2, heightContentParams2.getHeightMin(), heightContentParams2.getHeightMax()));
                this.onHeightChange.invoke(mutableFloatState2.i());
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
