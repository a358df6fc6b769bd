/*
 * Builds arrays once, at class load, that map each BillingPeriod and InAppProductType ordinal to a
 * case number: MONTHLY 1, SIX_MONTH 2, YEARLY 3, LIFETIME 1. Any ordinal not listed stays 0.
 */
package diet.dietai.dbilling;

// Ordinal lookup tables used by switches over the billing enums.
public abstract class BillingSwitchMaps {
    public static final int[] $SwitchMap$diet$dietai$dbilling$BillingPeriod;
    public static final int[] $SwitchMap$diet$dietai$dbilling$InAppProductType;

    static {
        int[] is = new int[BillingPeriod.values().length];
        // Each entry sits in its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0 instead of failing the whole initializer.
        try {
            is[BillingPeriod.MONTHLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BillingPeriod.SIX_MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BillingPeriod.YEARLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$diet$dietai$dbilling$BillingPeriod = is;
        int[] is1 = new int[InAppProductType.values().length];
        try {
            is1[InAppProductType.LIFETIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$diet$dietai$dbilling$InAppProductType = is1;
    }
}
