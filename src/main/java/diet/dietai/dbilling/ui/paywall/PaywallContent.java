package diet.dietai.dbilling.ui.paywall;

import androidx.compose.foundation.pager.D_2;

import diet.dietai.dbilling.core.GPProDialogProductDataContainer;

import h9.w_2;

import java.util.List;

/**
 * Passes fifteen captured values plus the composer to PaywallComposables.PaywallScreen. Several
 * neighbouring parameters share type t9.a_2, so swapping two of them still compiles and wires the
 * wrong callback.
 */
public final class PaywallContent implements t9.n_2 {

    public final boolean enabled;
    public final t9.a_2 onBack;
    public final t9.a_2 onRestore;

    public final long color;
    public final Integer selectedIndex;
    public final R8.h_2 insets;
    public final List products;
    public final D_2 pagerState;
    public final GPProDialogProductDataContainer container;
    public final String heading;
    public final t9.k_2 onSelect;
    public final t9.a_2 onRetry;
    public final t9.a_2 onPrivacy;
    public final t9.a_2 onTerms;
    public final t9.a_2 onContinue;
    public final int flags;

    public PaywallContent(boolean enabled, t9.a_2 onBack,
                          t9.a_2 onRestore, long color, Integer selectedIndex,
                          R8.h_2 insets, List products, D_2 pagerState,
                          GPProDialogProductDataContainer container, String heading,
                          t9.k_2 onSelect, t9.a_2 onRetry,
                          t9.a_2 onPrivacy, t9.a_2 onTerms,
                          t9.a_2 onContinue, int flags) {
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
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) o;
        ((Integer) o1).getClass();
        // Bit 1 is set on the stored flags before conversion. For example, flags 0x10 becomes
        // 0x11.
        int changed = androidx.compose.runtime.b_2.C(this.flags | 1);

        PaywallComposables.PaywallScreen(this.enabled, this.onBack, this.onRestore, this.color,
                this.selectedIndex, this.insets, this.products, this.pagerState, this.container,
                this.heading, this.onSelect, this.onRetry, this.onPrivacy, this.onTerms,
                this.onContinue, composer, changed);

        return w_2.a;
    }
}
