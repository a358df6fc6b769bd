/*
 * Captures the arguments of PaywallComposables.PaywallScreen so the paywall screen can be invoked
 * later as a two-argument function taking a Composer and an integer. The constructor only stores
 * values. invoke casts the first argument to Composer and replays the fifteen captured values into
 * PaywallScreen, followed by the Composer and changed bits derived from flags, and returns Unit.
 * Nothing is reassigned after construction, so every invoke renders with the same products, pager
 * state, callbacks and colour.
 */
package diet.dietai.dbilling.ui.paywall;

import androidx.compose.foundation.pager.PagerState;

import diet.dietai.dbilling.core.GPProDialogProductDataContainer;

import kotlin.Unit;

import java.util.List;

public final class PaywallContent implements kotlin.jvm.functions.Function2 {

    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onRestore;

    public final long color;
    public final Integer selectedIndex;
    public final app.billing.IsoPeriod insets;
    public final List products;
    public final PagerState pagerState;
    public final GPProDialogProductDataContainer container;
    public final String heading;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onPrivacy;
    public final kotlin.jvm.functions.Function0 onTerms;
    public final kotlin.jvm.functions.Function0 onContinue;
    /**
     * Changed bits supplied by the code that built this instance. invoke derives PaywallScreen's
     * bits from this value, not from its own integer argument.
     */
    public final int flags;

    public PaywallContent(boolean enabled, kotlin.jvm.functions.Function0 onBack,
                          kotlin.jvm.functions.Function0 onRestore, long color, Integer selectedIndex,
                          app.billing.IsoPeriod insets, List products, PagerState pagerState,
                          GPProDialogProductDataContainer container, String heading,
                          kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onRetry,
                          kotlin.jvm.functions.Function0 onPrivacy, kotlin.jvm.functions.Function0 onTerms,
                          kotlin.jvm.functions.Function0 onContinue, int flags) {
        this.enabled = enabled;
        this.onBack = onBack;
        this.onRestore = onRestore;
        this.color = color;
        this.selectedIndex = selectedIndex;
        this.insets = insets;
        this.products = products;
        this.pagerState = pagerState;
        this.container = container;
        this.heading = heading;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onPrivacy = onPrivacy;
        this.onTerms = onTerms;
        this.onContinue = onContinue;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A first argument that is not a Composer fails here with ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is set on the stored flags before they pass through b_2.C. For example, stored
        // flags of 6 become 7 at this step.
        int changed = androidx.compose.runtime.b_2.C(this.flags | 1);

        PaywallComposables.PaywallScreen(this.enabled, this.onBack, this.onRestore, this.color,
                this.selectedIndex, this.insets, this.products, this.pagerState, this.container,
                this.heading, this.onSelect, this.onRetry, this.onPrivacy, this.onTerms,
                this.onContinue, composer, changed);

        return Unit.INSTANCE;
    }
}
