/*
 * Renders one section as a text chart layout whose per-item body is a MealListItemContent. Invoked
 * with a TextUnit, the Composer and changed flags, it first settles whether the TextUnit changed
 * and lets the composer skip when nothing did. Otherwise it calls ChartComposables.TextChartLayout
 * with the section's items, a FontSizeRange, a TextStyle taken from the typography, and a
 * remembered key function built from listKey. The body is wrapped by LambdaFactory.wrap under a
 * fixed key. It receives the incoming TextUnit as its selection and the stored selection as its
 * selected item.
 */
package diet.dietai.core.ui.common;

import androidx.compose.material3.Typography;
import androidx.compose.material3.L3_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import diet.dietai.core.ui.base.ChartComposables;
import diet.dietai.core.ui.base.FontSizeRange;
import androidx.compose.ui.text.TextStyle;
import coroutineawait.AuthCoroutineUtils;
import diet.dietai.domain.model.ProfileDataModel;
import java.util.Collections;
import kotlin.Unit;
import composablelambdas.LambdaFactory;
import androidx.compose.ui.unit.TextUnit;

import java.util.ArrayList;
import java.util.List;

public final class MealListSectionContent implements Function3 {
    public final ArrayList items;
    public final long color;
    public final int listKey;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final ArrayList labels;
    public final List entries;
    public final ProfileDataModel profile;
    public final double goal;
    public final boolean isMetric;
    public final Function0 onAdd;
    public final Function1 onRemove;
    public final Function1 onSelect;
    public final TextUnit selection;

    public MealListSectionContent(ArrayList items, long color, int listKey, androidx.compose.foundation.lazy.LazyListState listState, ArrayList labels, List entries, ProfileDataModel profile, double goal, boolean isMetric, Function0 onAdd, Function1 onRemove, Function1 onSelect, TextUnit selection) {
        this.items = items;
        this.color = color;
        this.listKey = listKey;
        this.listState = listState;
        this.labels = labels;
        this.entries = entries;
        this.profile = profile;
        this.goal = goal;
        this.isMetric = isMetric;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onSelect = onSelect;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object formatterArg, Object composerArg, Object changedArg) {
        TextUnit formatter = (TextUnit) formatterArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // With no bit of mask 6 set, the composer checks the TextUnit's packed value, adding 4
        // when it changed and 2 when not. Flags that already carry these bits are used as given.
        if ((changedFlags & 6) == 0) {
            long unitValue = androidx.compose.ui.unit.HandOnUnit.packedTextUnit(formatter);
            changedFlags |= ((androidx.compose.runtime.Composer) composer).changed(unitValue) ? 4 : 2;
        }
        // Skipping is possible only when flags & 0x13 equal 18, meaning the bits worth 16 and 2
        // are set and the bit worth 1 is clear.
        if (((androidx.compose.runtime.Composer) composer).shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
            ArrayList itemList = items;
            // An empty list still shows a single blank entry.
            List list = itemList.isEmpty() ? Collections.singletonList("") : itemList;
            // The FontSizeRange is built anew on every executed pass from
            // AuthCoroutineUtils.awaitValue(7) and the stored color.
            FontSizeRange fontSizeRange = new FontSizeRange(AuthCoroutineUtils.awaitValue(7), color);
            // The text style is read with getN from the Typography that the composer supplies for
            // L3_2.a.
            TextStyle style = androidx.compose.material3.HandOnMaterial3Kt.getN((Typography) ((androidx.compose.runtime.Composer) composer).consume(L3_2.a));
            int listKeyValue = listKey;
            boolean changedKey = ((androidx.compose.runtime.Composer) composer).changed(listKeyValue);
            Object cached = ((androidx.compose.runtime.Composer) composer).rememberedValue();
            // The z_2 object built from listKey and 2 is kept in the remembered slot and serves as
            // the layout's Function1 argument. It is rebuilt only when listKey changes or the slot
            // still equals l_2.a.
            if (changedKey || cached == androidx.compose.runtime.l_2.a) {
                cached = new androidx.compose.foundation.lazy.z_2(listKeyValue, 2);
                ((androidx.compose.runtime.Composer) composer).updateRememberedValue(cached);
            }
            // A fresh MealListItemContent is built on every executed pass and wrapped with the
            // fixed key 1965230560. The constants 196608 and 8 are passed as the layout's flags.
            ChartComposables.TextChartLayout(list, fontSizeRange, style, null, (Function1) cached, LambdaFactory.wrap(1965230560, (androidx.compose.runtime.Composer) composer, new MealListItemContent(listState, labels, entries, profile, goal, formatter, isMetric, onAdd, onRemove, onSelect, selection)), (androidx.compose.runtime.Composer) composer, 196608, 8);
            return Unit.INSTANCE;
        }
        ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
