/*
 * Runs one of two composables depending on classId, which each constructor fixes: the
 * items-and-metric constructor sets 0 for CommonComposables.MetricLegend, and the
 * modifier-and-shape constructor sets 1 for CommonComposables.ShapedContainer.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import diet.dietai.core.common.enums.MetricSystem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableLambda implements Function2 {
    // 0: metric legend, otherwise: shaped container
    public final int classId;
    public final float $itemHeight;
    /**
     * Typed Object so both modes can share it; invoke casts it to List or Modifier by classId,
     * which holds only because each constructor sets classId together with these values.
     */
    public final Object $itemsOrModifier;
    public final Object $metricOrShape;

    @Override
    public final Object invoke(Object $composer, Object $force) {
        switch (this.classId) {
            case 0:
                CommonComposables.MetricLegend((List) this.$itemsOrModifier, (MetricSystem) this.$metricOrShape, this.$itemHeight,
                        (Composer) $composer, ((Integer) $force).intValue() * 0 + androidx.compose.runtime.b_2.C(7));
                break;
            default:
                // In this mode $itemHeight comes first and $metricOrShape must hold a
                // ComposableLambda.
                CommonComposables.ShapedContainer(this.$itemHeight, (androidx.compose.ui.Modifier) this.$itemsOrModifier, (androidx.compose.runtime.internal.ComposableLambda) this.$metricOrShape,
                        (Composer) $composer, ((Integer) $force).intValue() * 0 + androidx.compose.runtime.b_2.C(385));
                break;
        }
        return Unit.INSTANCE;
    }

    public SwitchableLambda(float itemHeight, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambda shape, int flags) {
        this.classId = 1;
        this.$itemHeight = itemHeight;
        this.$itemsOrModifier = modifier;
        this.$metricOrShape = shape;
    }

    public SwitchableLambda(List items, MetricSystem metric, float itemHeight, int flags) {
        this.classId = 0;
        this.$itemsOrModifier = items;
        this.$metricOrShape = metric;
        this.$itemHeight = itemHeight;
    }
}
