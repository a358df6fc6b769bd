/*
 * Given a text size, renders this.products through ChartComposables.ItemList with a key factory
 * tied to index. Each item gets a ProductListContent built from mode, listState, this invocation's
 * size, container, title and onSelect. PaywallPlansContent creates it as the content of its own
 * list items. Its changed-bit and skip logic matches PaywallPlansContent. The difference is that
 * its remembered key factory depends on index and is replaced when index changes.
 */
package diet.dietai.dbilling.ui.paywall;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.lazy.z_2;
import androidx.compose.material3.Typography;
import androidx.compose.material3.L3_2;
import androidx.compose.runtime.Composer;

import diet.dietai.core.ui.base.ChartComposables;
import diet.dietai.core.ui.base.FontSizeRange;
import diet.dietai.dbilling.core.GPProDialogProductDataContainer;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

public final class PaywallProductsSection implements Function3 {

    public final ArrayList products;

    public final long width;
    public final int index;
    public final int mode;
    /**
     * Holds the text size that the enclosing PaywallPlansContent received. It is forwarded
     * unchanged as ProductListContent's second argument.
     */
    public final androidx.compose.ui.unit.TextUnit listState;
    public final GPProDialogProductDataContainer container;
    public final String title;
    public final kotlin.jvm.functions.Function1 onSelect;

    public PaywallProductsSection(ArrayList products, long width, int index, int mode,
                                  androidx.compose.ui.unit.TextUnit listState, GPProDialogProductDataContainer container,
                                  String title, kotlin.jvm.functions.Function1 onSelect) {
        this.products = products;

        this.width = width;
        this.index = index;
        this.mode = mode;
        this.listState = listState;
        this.container = container;
        this.title = title;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.ui.unit.TextUnit size = (androidx.compose.ui.unit.TextUnit) o;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int changed = (Integer) o2;
        // If the caller did not report the size state, the composer is asked: 4 marks it changed,
        // 2 marks it unchanged.
        if ((changed & 6) == 0) {
            long sizeValue = androidx.compose.ui.unit.HandOnUnit.packedTextUnit(size);
            changed |= ((Composer) composer).changed(sizeValue) ? 4 : 2;
        }
        boolean needsComposition = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(needsComposition, forceFlag)) {
            FontSizeRange range = new FontSizeRange(v.c_2.d0(10), this.width);
            TextStyle textStyle = androidx.compose.material3.HandOnMaterial3Kt.getH((Typography) composerImpl.consume(L3_2.a));
            int index = this.index;
            // changed(index) runs on every executing pass before the remembered slot is read. This
            // keeps the order of composer slot calls the same across recompositions.
            boolean indexChanged = composerImpl.changed(index);
            // Remembered key factory, rebuilt when the index changes
            Object remembered = composerImpl.rememberedValue();
            // Example: a first pass with index 2 stores z_2(2, 5). A later pass with index 3 makes
            // indexChanged true and stores z_2(3, 5), while a repeat pass with 2 reuses the stored
            // instance.
            if (indexChanged || remembered == androidx.compose.runtime.l_2.a) {
                remembered = new z_2(index, 5);
                composerImpl.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function1 keyFactory = (kotlin.jvm.functions.Function1) remembered;
            // Each item's content gets both the outer size held in listState and this invocation's
            // size.
            androidx.compose.runtime.internal.ComposableLambda content = m0.c_2.e(-1506997245, composerImpl, new ProductListContent(this.mode, this.listState, size, this.container, this.title, this.onSelect));
            ChartComposables.ItemList(this.products, range, textStyle, null, keyFactory, content, composerImpl, 196608, 8);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
