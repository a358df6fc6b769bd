/*
 * Captures the arguments of PaywallComposables.ProductCard so that one product card can be
 * rendered later by a function taking a Composer. invoke replays the enabled flag, the three
 * colours, the product data, the selection flag and onSelect into ProductCard. The changed bits it
 * passes are derived from the stored flags, and it returns Unit.
 */
package diet.dietai.dbilling.ui.paywall;

import diet.dietai.dbilling.core.GPProDialogProductData;

import kotlin.Unit;

public final class PaywallProductContent implements kotlin.jvm.functions.Function2 {

    public final boolean enabled;

    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final GPProDialogProductData productData;
    public final boolean selected;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int flags;

    public PaywallProductContent(boolean enabled, long primaryColor, long secondaryColor,
                                 long tertiaryColor, GPProDialogProductData productData,
                                 boolean selected, kotlin.jvm.functions.Function1 onSelect,
                                 int flags) {
        this.enabled = enabled;

        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.productData = productData;
        this.selected = selected;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).intValue();
        // As in PaywallContent, bit 0 is set on the stored flags rather than taken from the
        // invocation's integer, so stored flags of 4 reach b_2.C as 5.
        int changed = androidx.compose.runtime.b_2.C(this.flags | 1);
        PaywallComposables.ProductCard(this.enabled, this.primaryColor, this.secondaryColor,
                this.tertiaryColor, this.productData, this.selected, this.onSelect, composer,
                changed);
        return Unit.INSTANCE;
    }
}
