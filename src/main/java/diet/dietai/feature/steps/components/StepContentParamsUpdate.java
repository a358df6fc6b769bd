/*
 * Turns a scroll position on a slider list into a picked height or weight. kind is fixed by the
 * constructor used and decides whether params is a HeightContentParams or a WeightContentParams.
 * invoke reads the LazyListState and derives a value, then runs it through I.e_2.f with the range
 * bounds. It hands a unit-adjusted copy to onValueChange and returns the value from before that
 * adjustment.
 */
package diet.dietai.feature.steps.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;

import diet.dietai.core.common.enums.MetricSystem;
import diet.dietai.core.common.models.HeightContentParams;
import diet.dietai.core.common.models.WeightContentParams;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepContentParamsUpdate implements Function0 {
    public final int kind;
    public final LazyListState sliderState;
    /**
     * Typed Object because it holds either params type; invoke casts it according to kind.
     */
    public final Object params;
    public final int index;
    public final MetricSystem metric;
    public final Function1 onValueChange;
    public StepContentParamsUpdate(LazyListState sliderState, HeightContentParams params,
                                   int index, MetricSystem metric, Function1 onValueChange) {
        this.kind = 0;
        this.sliderState = sliderState;
        this.params = params;
        this.index = index;
        this.metric = metric;
        this.onValueChange = onValueChange;
    }

    public StepContentParamsUpdate(WeightContentParams params, LazyListState sliderState,
                                   int index, Function1 onValueChange, MetricSystem metric) {
        this.kind = 1;
        this.params = params;
        this.sliderState = sliderState;
        this.index = index;
        this.onValueChange = onValueChange;
        this.metric = metric;
    }

    // Reports the picked value converted for the metric system and returns the clamped raw value.
    @Override
    public Object invoke() {
        switch (kind) {
            case 1: {
                WeightContentParams weightParams = (WeightContentParams) params;
                List<Float> items = weightParams.getItems();
                int firstVisible = sliderState.getFirstVisibleItemIndex();
                // The item is read at half of index past the first visible item, using integer
                // division. For example, index 5 with first visible item 10 reads item 12. An
                // index past the end of the list throws IndexOutOfBoundsException.
                float newWeight = I.e_2.f(items.get(index / 2 + firstVisible).floatValue(),
                        weightParams.getWeightMin(),
                        weightParams.getWeightMax());
                // For any metric other than KGCM the value is divided by 2.204622, so 80 is
                // reported as about 36.29.
                Float newValue = metric == MetricSystem.KGCM ? newWeight : newWeight / 2.204622F;
                onValueChange.invoke(newValue);
                return newWeight;
            }
            case 0:
            default: {
                HeightContentParams heightParams = (HeightContentParams) params;
                // The multiplication binds first. With offset 20, first visible index 3 and item
                // height 40, this gives 20 + 120 = 140.
                float newHeight = sliderState.getFirstVisibleItemScrollOffset() + sliderState.getFirstVisibleItemIndex()
                        * heightParams.getHeightItemPx();
                // Maps the pixel offset linearly, starting at heightMax for offset 0. With min
                // 100, max 250, 151 items and index 1, an offset of 140 gives -150 * 140 / 6000 +
                // 250 = 246.5.
                float newItemHeight = (heightParams.getHeightMin() - heightParams.getHeightMax()) * (newHeight * 1.0F) /
                ((heightParams.getItems().size() - index)
                        * heightParams.getHeightItemPx())
                        + heightParams.getHeightMax();
                float newValue = I.e_2.f(newItemHeight, heightParams.getHeightMin(),
                        heightParams.getHeightMax());
                // For metrics other than KGCM, only the reported copy is multiplied by 2.54. If
                // the value here were 246.5, the callback would get about 626.1 while invoke
                // returns 246.5.
                Float convertedHeight = metric == MetricSystem.KGCM ? newValue : newValue * 2.54F;
                onValueChange.invoke(convertedHeight);
                return newValue;
            }
        }
    }
}
