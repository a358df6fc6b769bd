/*
 * Composable lambda body that, given a text size, renders this.products through
 * ChartComposables.ItemList. For each item it supplies a nested PaywallProductsSection that lists
 * this.plans. The size received here is handed to that section together with accent, index, mode,
 * container, title and onSelect, so the inner list is built with the outer size. The body is
 * skipped when the changed bits report the size as unchanged and nothing forces execution.
 */
package diet.dietai.dbilling.ui.paywall;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;
import androidx.compose.material3.L3_2;
import androidx.compose.runtime.Composer;

import diet.dietai.core.ui.base.ChartComposables;
import diet.dietai.core.ui.base.FontSizeRange;
import diet.dietai.dbilling.core.GPProDialogProductDataContainer;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

public final class PaywallPlansContent implements Function3 {

    public final ArrayList products;

    public final long width;
    public final ArrayList plans;
    public final long accent;
    public final int index;
    public final int mode;
    public final GPProDialogProductDataContainer container;
    public final String title;
    public final kotlin.jvm.functions.Function1 onSelect;

    public PaywallPlansContent(ArrayList products, long width, ArrayList plans, long accent, int index,
                               int mode, GPProDialogProductDataContainer container, String title,
                               kotlin.jvm.functions.Function1 onSelect) {
        this.products = products;

        this.width = width;
        this.plans = plans;
        this.accent = accent;
        this.index = index;
        this.mode = mode;
        this.container = container;
        this.title = title;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.ui.unit.TextUnit size = (androidx.compose.ui.unit.TextUnit) o;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int changed = (Integer) o2;
        // When bits 1–2 are clear, the caller has not reported whether size changed, so the
        // composer is asked: 4 marks it changed, 2 marks it unchanged.
        if ((changed & 6) == 0) {
            long sizeValue = androidx.compose.ui.unit.HandOnUnit.packedTextUnit(size);
            changed |= ((Composer) composer).changed(sizeValue) ? 4 : 2;
        }
        // Example: a caller passing 18 bypasses the check above, and 18 & 0x13 is 18, so
        // needsComposition is false. With bit 0 clear, shouldExecute may then skip. A caller
        // passing 0 ends with 2 or 4, and needsComposition is true.
        boolean needsComposition = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(needsComposition, forceFlag)) {
            // The range pairs v.c_2.d0(10) with the captured width.
            FontSizeRange range = new FontSizeRange(v.c_2.d0(10), this.width);
            TextStyle textStyle = androidx.compose.material3.HandOnMaterial3Kt.getH((Typography) composerImpl.consume(L3_2.a));
            // Remembered key factory, created once
            Object remembered = composerImpl.rememberedValue();
            // The instance stored by updateRememberedValue is what later rememberedValue calls
            // return, so recompositions of this group reuse it rather than build another.
            if (remembered == androidx.compose.runtime.l_2.a) {
                remembered = new DeleteAccountContinuation(0);
                composerImpl.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function1 keyFactory = (kotlin.jvm.functions.Function1) remembered;
            // The section gets plans as its list, accent in its width slot and this invocation's
            // size in its TextUnit slot.
            androidx.compose.runtime.internal.ComposableLambda content = m0.c_2.e(-274263724, composerImpl, new PaywallProductsSection(this.plans, this.accent, this.index, this.mode, size, this.container, this.title, this.onSelect));
            ChartComposables.ItemList(this.products, range, textStyle, null, keyFactory, content, composerImpl, 221184, 8);
        } else {
            // When execution is not needed, the group's previous output is kept as it is.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
