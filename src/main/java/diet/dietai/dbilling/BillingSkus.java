/*
 * Resolves billing product ids from the InAppPurchaseSkus held in RemoteConfigHolder.configHolder,
 * with hard-coded ids as fallbacks. Period and winback lookups substitute a default-constructed
 * InAppPurchaseSkus when the holder is empty. Period lookups also use a built-in id when the
 * config's value is null. The lifetime and subscription lists merge built-in ids with remote ones
 * and ignore any failure while reading the config. The remaining public methods are aliases that
 * forward to these under other names, so either name gives the same result.
 */
package diet.dietai.dbilling;

import diet.dietai.core.common.models.InAppPurchaseSkus;
import diet.dietai.core.common.utils.RemoteConfigHolder;

import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.C_2;
import kotlin.collections.o_2;

public final class BillingSkus {
    /**
     * Maps a plan to its product id: the remote id when set, otherwise a built-in one, e.g. YEARLY
     * with a null getYearlySub yields diet_ai_pro_12_month_v1; each call reads the holder afresh.
     */
    public static String getSkuForPeriod(BillingPeriod period) {
        InAppPurchaseSkus inAppPurchaseSkus = (InAppPurchaseSkus) RemoteConfigHolder.configHolder.get();
        if (inAppPurchaseSkus == null) {
            // An empty holder is replaced by a default-constructed config, so the getters below
            // run on its values instead of throwing on null.
            inAppPurchaseSkus = new InAppPurchaseSkus();
        }
        switch (period) {
            case YEARLY:
                String yearlySub = inAppPurchaseSkus.getYearlySub();
                return yearlySub == null ? "diet_ai_pro_12_month_v1" : yearlySub;
            case SIX_MONTH:
                String sixMonthSub = inAppPurchaseSkus.getSixMonthSub();
                return sixMonthSub == null ? "diet_ai_pro_month_v1" : sixMonthSub;
            case MONTHLY:
                String monthlySub = inAppPurchaseSkus.getMonthlySub();
                return monthlySub == null ? "diet_ai_pro_week_v1" : monthlySub;
            default:
                // Reached only by a BillingPeriod constant other than the three cases; a null
                // period throws earlier, when the switch reads its ordinal.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getWinBackOffer() {
        InAppPurchaseSkus inAppPurchaseSkus = (InAppPurchaseSkus) RemoteConfigHolder.configHolder.get();
        if (inAppPurchaseSkus == null) {
            inAppPurchaseSkus = new InAppPurchaseSkus();
        }
        // The config's value is returned as is, null included; unlike the period lookups there is
        // no built-in fallback id here or in getWinBackSku2.
        return inAppPurchaseSkus.getWinBackSkuOffer();
    }

    public final String getWinBackSku2() {
        InAppPurchaseSkus inAppPurchaseSkus = (InAppPurchaseSkus) RemoteConfigHolder.configHolder.get();
        if (inAppPurchaseSkus == null) {
            inAppPurchaseSkus = new InAppPurchaseSkus();
        }
        return inAppPurchaseSkus.getWinBackSku();
    }

    /**
     * Starts from the built-in lifetime id and adds the remote product list; because the
     * collection is a Set, a remote id equal to the built-in one is not added twice.
     */
    public final List getLifetimeSkus() {
        Set setOf = C_2.O0(new String[]{"diet_ai_pro_lifetime_v1"});
        try {
            // Any Throwable here, such as from a null holder value or a null product list, is
            // swallowed, leaving only the built-in id in the result.
            setOf.addAll(((InAppPurchaseSkus) RemoteConfigHolder.configHolder.get()).getProductList());
        } catch (Throwable unused) {
        }
        return o_2.X0(setOf);
    }

    public final List getSubscriptionSkus() {
        // Thirteen built-in subscription ids form the base; remote ids from getList are added on
        // top, and ids already present collapse in the Set.
        Set setOf = C_2.O0(new String[]{"diet_ai_pro_6_month_v1", "diet_ai_pro_month_v1", "diet_ai_pro_week_v1", "diet_ai_pro_12_month_v1", "diet_ai_pro_12_month_v8", "diet_ai_pro_12_month_v2", "diet_ai_pro_12_month_v3", "diet_ai_pro_12_month_v4", "diet_ai_pro_12_month_v5", "diet_ai_pro_12_month_v7", "diet_ai_pro_month_v3", "diet_ai_pro_12_month_v9", "diet_ai_pro_month_v2"});
        try {
            // As with the lifetime list, a failure reading the config leaves only the built-in
            // ids.
            setOf.addAll(((InAppPurchaseSkus) RemoteConfigHolder.configHolder.get()).getList());
        } catch (Throwable unused) {
        }
        return o_2.X0(setOf);
    }

    /**
     * Returns the product id and offer id for the variant chosen by z10 only when both are
     * non-null; a product id with no offer id gives null, as does a missing product id.
     */
    public final Pair getYearlyIntroductoryPurchase(boolean z10) {
        InAppPurchaseSkus inAppPurchaseSkus = (InAppPurchaseSkus) RemoteConfigHolder.configHolder.get();
        String yearlyIntroductorySub = inAppPurchaseSkus.getYearlyIntroductorySub(z10);
        if (yearlyIntroductorySub != null) {
            String yearlyIntroductorySubOffer = inAppPurchaseSkus.getYearlyIntroductorySubOffer(z10);
            if (yearlyIntroductorySubOffer != null) {
                return new Pair<>(yearlyIntroductorySub, yearlyIntroductorySubOffer);
            }
        }
        return null;
    }

    /** The subscription products, under the name BillingLifecycle asks for them. */
    @SuppressWarnings("unchecked")
    public final List<String> subscriptionSkus() {
        return getSubscriptionSkus();
    }

    /** The one-time (lifetime) products. */
    @SuppressWarnings("unchecked")
    public final List<String> inAppSkus() {
        return getLifetimeSkus();
    }

    /** The introductory offer's product and offer id, or null. */
    @SuppressWarnings("unchecked")
    public final Pair<String, String> introductoryScreenData(boolean isIntroductory) {
        return getYearlyIntroductoryPurchase(isIntroductory);
    }

    /** The winback product. */
    public final String winbackSku() {
        return getWinBackSku2();
    }

    /** The winback offer's tag. */
    public final String winbackOfferTag() {
        return getWinBackOffer();
    }

    /** The winback product and offer tag, as the winback push reads them. */
    public final String getWinBackSku() {
        return getWinBackSku2();
    }

    /**
     * Another alias of getWinBackOffer, returning the same value as winbackOfferTag.
     */
    public final String getWinBackOfferTag() {
        return getWinBackOffer();
    }

    /** The product of a plan (the home screen's name). */
    public static String productIdFor(BillingPeriod period) {
        return getSkuForPeriod(period);
    }

    /** The product of a plan (the paywall's name). */
    public final String getProductId(BillingPeriod period) {
        return getSkuForPeriod(period);
    }

    /** The one-time products, as the paywall tells them from subscriptions. */
    @SuppressWarnings("unchecked")
    public final List<String> oneTimeProductIds() {
        return getLifetimeSkus();
    }

    /** The introductory offer's product and offer id for the variant, or null. */
    @SuppressWarnings("unchecked")
    public final Pair<String, String> getIntroductoryOffer(boolean isIntroductory) {
        return getYearlyIntroductoryPurchase(isIntroductory);
    }

    /** The pro features the offers list (remote config). */
    public final diet.dietai.core.common.models.ProFeaturesContainerV2 getProFeatures() {
        return diet.dietai.core.common.utils.ProFeaturesConfig.INSTANCE.getEntry().get();
    }
}
