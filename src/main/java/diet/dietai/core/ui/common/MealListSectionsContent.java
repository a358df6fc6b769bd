/*
 * Renders the outer text chart layout of meal sections, one level above MealListSectionContent.
 * Invoked with a TextUnit, the Composer and changed flags, it works like that class: it settles
 * whether the TextUnit changed, lets the composer skip unchanged passes, and otherwise calls
 * ChartComposables.TextChartLayout over its items. Each item's body is a MealListSectionContent,
 * which gets the stored sections as its items, count as its listKey and the incoming TextUnit as
 * its selection. The nesting is therefore sections layout, then section layout, then the nutrient
 * column.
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

/**
 * Unlike MealListSectionContent, it holds no selection TextUnit; the one received on each call is
 * passed down instead.
 */
public final class MealListSectionsContent implements Function3 {
    public final ArrayList items;
    public final long color;
    public final int listKey;
    public final ArrayList sections;
    public final int count;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final ArrayList labels;
    public final List entries;
    public final ProfileDataModel profile;
    public final double goal;
    public final boolean isMetric;
    public final Function0 onAdd;
    public final Function1 onRemove;
    public final Function1 onSelect;

    public MealListSectionsContent(ArrayList items, long color, int listKey, ArrayList sections, int count, androidx.compose.foundation.lazy.LazyListState listState, ArrayList labels, List entries, ProfileDataModel profile, double goal, boolean isMetric, Function0 onAdd, Function1 onRemove, Function1 onSelect) {
        this.items = items;
        this.color = color;
        this.listKey = listKey;
        this.sections = sections;
        this.count = count;
        this.listState = listState;
        this.labels = labels;
        this.entries = entries;
        this.profile = profile;
        this.goal = goal;
        this.isMetric = isMetric;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object formatterArg, Object composerArg, Object changedArg) {
        TextUnit formatter = (TextUnit) formatterArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // The composer compares the TextUnit only when the caller left both bits of mask 6 clear;
        // 4 is added for a change, 2 for none.
        if ((changedFlags & 6) == 0) {
            long unitValue = androidx.compose.ui.unit.HandOnUnit.packedTextUnit(formatter);
            changedFlags |= ((androidx.compose.runtime.Composer) composer).changed(unitValue) ? 4 : 2;
        }
        // shouldExecute gets whether flags & 0x13 differ from 18, plus the lowest bit. For
        // example, flags 0x12 and 0x16 both mask to 18 and allow a skip, while 0x11 masks to 17
        // and forces the body.
        if (((androidx.compose.runtime.Composer) composer).shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
            ArrayList itemList = items;
            // An empty list still shows a single blank entry.
            List list = itemList.isEmpty() ? Collections.singletonList("") : itemList;
            // The same color is used for this layout's FontSizeRange and is handed to every
            // section below.
            long colorValue = color;
            FontSizeRange fontSizeRange = new FontSizeRange(AuthCoroutineUtils.awaitValue(7), colorValue);
            TextStyle style = androidx.compose.material3.HandOnMaterial3Kt.getN((Typography) ((androidx.compose.runtime.Composer) composer).consume(L3_2.a));
            int listKeyValue = listKey;
            boolean changedKey = ((androidx.compose.runtime.Composer) composer).changed(listKeyValue);
            Object cached = ((androidx.compose.runtime.Composer) composer).rememberedValue();
            if (changedKey || cached == androidx.compose.runtime.l_2.a) {
                // The key function is z_2 of listKey and 1, where the section level uses 2. It is
                // remembered and rebuilt only when listKey changes or the slot equals l_2.a.
                cached = new androidx.compose.foundation.lazy.z_2(listKeyValue, 1);
                ((androidx.compose.runtime.Composer) composer).updateRememberedValue(cached);
            }
            // The body is wrapped with key -429282961, which differs from the 1965230560 used one
            // level down. A new MealListSectionContent is built on each executed pass.
            ChartComposables.TextChartLayout(list, fontSizeRange, style, null, (Function1) cached, LambdaFactory.wrap(-429282961, (androidx.compose.runtime.Composer) composer, new MealListSectionContent(sections, colorValue, count, listState, labels, entries, profile, goal, isMetric, onAdd, onRemove, onSelect, formatter)), (androidx.compose.runtime.Composer) composer, 196608, 8);
            return Unit.INSTANCE;
        }
        ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
