/*
 * Holds the arguments for the diet result summary and passes them to
 * DietSummaryContentKt.dietResultSummaryContent each time it is invoked with a Composer.
 */
package diet.dietai.feature.dietresult.summary;

import diet.dietai.feature.dietresult.summary.DietSummaryContentKt;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DietResultSummaryContent implements Function2 {
    public final ScrollState mealIndex;
    public final boolean startColor;
    public final ArrayList endColor;
    public final int range;
    public final long visible;
    public final long onClick;
    public final Pair items;
    public final boolean modifier;
    public final Function0 expanded;
    /**
     * The nine stored values go to the summary call in the order they are declared here. Their
     * types must match that call: a ScrollState, a boolean, an ArrayList, an int, two longs, a
     * Pair, a boolean and a Function0.
     */
    public DietResultSummaryContent(ScrollState mealIndex, boolean startColor,
                                    ArrayList endColor, int range, long visible,
                                    long onClick, Pair items, boolean modifier,
                                    Function0 expanded, int changed) {
        this.mealIndex = mealIndex;
        this.startColor = startColor;
        this.endColor = endColor;
        this.range = range;
        this.visible = visible;
        this.onClick = onClick;
        this.items = items;
        this.modifier = modifier;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        DietSummaryContentKt.dietResultSummaryContent(mealIndex, startColor,
                endColor, range, visible,
                onClick, items, modifier, expanded,
                (Composer) p0, androidx.compose.runtime.b_2.C(1));
        return Unit.INSTANCE;
    }
}
