/*
 * Composable callback that calls ComposeComponents.EventComparison with a captured event, a metric
 * system, a value and a threshold, a start and end color, and three size floats.
 */
package diet.dietai.core.ui.common;

import diet.dietai.core.common.enums.MetricSystem;
import diet.dietai.core.common.enums.SpecificEventsEnum;

public final class MetricRowLambda implements kotlin.jvm.functions.Function2 {

    public final SpecificEventsEnum event;
    public final MetricSystem metricSystem;
    public final float value;
    public final float threshold;
    public final long startColor;
    public final long endColor;
    /**
     * width, height and radius are forwarded exactly as captured, with no scaling here.
     */
    public final float width;
    public final float height;
    public final float radius;

    public MetricRowLambda(SpecificEventsEnum event, MetricSystem metricSystem, float value, float threshold, long startColor, long endColor, float width, float height, float radius, int changed) {
        this.event = event;
        this.metricSystem = metricSystem;
        this.value = value;
        this.threshold = threshold;
        this.startColor = startColor;
        this.endColor = endColor;
        this.width = width;
        this.height = height;
        this.radius = radius;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int flags = (Integer) o2;
        // The mask is a fixed literal, so it is the same on every call whatever was passed at
        // construction. It still goes through C before EventComparison.
        int changed = 905969671;
        int i = androidx.compose.runtime.b_2.C(changed);

        // No unit conversion happens here: value and threshold are forwarded as captured, next to
        // metricSystem.
        ComposeComponents.EventComparison(this.event, this.metricSystem, this.value, this.threshold, this.startColor, this.endColor, this.width, this.height, this.radius, composer, i);
        return kotlin.Unit.INSTANCE;
    }

}
