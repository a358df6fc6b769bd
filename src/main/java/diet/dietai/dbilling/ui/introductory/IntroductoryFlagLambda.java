/*
 * Stores two flags and, when invoked with a Composer as its first argument, renders TrialNote with
 * them and returns Unit.
 */
package diet.dietai.dbilling.ui.introductory;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IntroductoryFlagLambda implements Function2 {
    public final boolean showFirst;
    public final boolean showSecond;

    /**
     * kind is not stored; trial becomes showFirst and yearly becomes showSecond, passed to
     * TrialNote in that order.
     */
    public IntroductoryFlagLambda(int kind,boolean trial,boolean yearly) {
        this.showFirst = trial;
        this.showSecond = yearly;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        int changed = androidx.compose.runtime.b_2.C(1);
        IntroductoryScreenKt.TrialNote(this.showFirst,this.showSecond,composer,changed);
        return Unit.INSTANCE;
    }
}
