/*
 * Stores chart data, a metric system, a height and two int words, and on invoke passes them with
 * the given Composer to CommonComposables.Chart, returning Unit.
 */
package diet.dietai.core.ui.common;

import androidx.compose.runtime.Composer;

import diet.dietai.core.common.enums.MetricSystem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChartLambda implements Function2 {
    public final com.patrykandpatrick.vico.core.cartesian.data.j_2 $chartData;
    public final MetricSystem $metricSystem;
    public final int $$changed;
    public final float $height;
    public final int $$changed1;

    public ChartLambda(com.patrykandpatrick.vico.core.cartesian.data.j_2 chartData, MetricSystem metricSystem, int changed, float height, int changed1) {
        this.$chartData = chartData;
        this.$metricSystem = metricSystem;
        this.$$changed = changed;
        this.$height = height;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        // Here $$changed goes in as Chart's third argument, between metric system and height,
        // while $$changed1, ORed with 1 and passed through b_2.C, is the flag word after the
        // composer.
        CommonComposables.Chart(this.$chartData, this.$metricSystem, this.$$changed, this.$height, composer, androidx.compose.runtime.b_2.C(this.$$changed1 | 1));
        return Unit.INSTANCE;
    }
}
