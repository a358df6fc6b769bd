/*
 * Table indexed by PeriodUnit ordinal that gives DAY 1, WEEK 2, MONTH 3 and YEAR 4 for switch
 * lookups. Any other constant keeps 0.
 */
package diet.dietai.dbilling.ui.paywall;

import diet.dietai.dbilling.core.PeriodUnit;

public abstract class PaywallPeriodUnitMap {
    public static final int[] $SwitchMap$diet$dietai$dbilling$core$PeriodUnit;

    static {
        int[] mapping = new int[PeriodUnit.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves only its own slot at
        // 0.
        try {
            mapping[PeriodUnit.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PeriodUnit.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PeriodUnit.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PeriodUnit.YEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$diet$dietai$dbilling$core$PeriodUnit = mapping;
    }
}
