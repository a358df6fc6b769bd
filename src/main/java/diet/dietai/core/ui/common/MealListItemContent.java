/*
 * Renders a scrolling column of nutrient rows as a three-argument composable taking a TextUnit,
 * the Composer and changed flags. It first records whether the TextUnit changed, then lets the
 * composer skip the whole body when nothing did. Otherwise it builds a NutrientLazyRowContent from
 * its stored fields and the TextUnit, keeps it in the composition's remembered slot, and hands it
 * to ImageAllocator.scrollingColumn together with the stored LazyListState. MealListSectionContent
 * creates instances of it, passing its own incoming TextUnit in as selection.
 */
package diet.dietai.core.ui.common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import diet.dietai.domain.model.ProfileDataModel;
import lazylists.ImageAllocator;
import kotlin.Unit;
import androidx.compose.ui.unit.TextUnit;

import java.util.ArrayList;
import java.util.List;

public final class MealListItemContent implements Function3 {
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final ArrayList labels;
    public final List entries;
    public final ProfileDataModel profile;
    public final double goal;
    public final TextUnit selection;
    public final boolean isMetric;
    public final Function0 onAdd;
    public final Function1 onRemove;
    public final Function1 onSelect;
    public final TextUnit selectedItem;

    public MealListItemContent(androidx.compose.foundation.lazy.LazyListState listState, ArrayList labels, List entries, ProfileDataModel profile, double goal, TextUnit selection, boolean isMetric, Function0 onAdd, Function1 onRemove, Function1 onSelect, TextUnit selectedItem) {
        this.listState = listState;
        this.labels = labels;
        this.entries = entries;
        this.profile = profile;
        this.goal = goal;
        this.selection = selection;
        this.isMetric = isMetric;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onSelect = onSelect;
        this.selectedItem = selectedItem;
    }

    @Override
    public final Object invoke(Object formatterArg, Object composerArg, Object changedArg) {
        TextUnit formatter = (TextUnit) formatterArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // When neither bit of mask 6 is set, the TextUnit's state is not given. Its packed value
        // is then compared through the composer, and 4 (changed) or 2 (same) is ORed in.
        if ((changedFlags & 6) == 0) {
            long unitValue = androidx.compose.ui.unit.HandOnUnit.packedTextUnit(formatter);
            changedFlags |= ((androidx.compose.runtime.Composer) composer).changed(unitValue) ? 4 : 2;
        }
        // Masking with 0x13 keeps the bits worth 1, 2 and 16, and only a result of 18 lets
        // shouldExecute skip. For example, flags 0x12 give 18 and allow skipping, while 0x14 gives
        // 16 and forces execution.
        if (((androidx.compose.runtime.Composer) composer).shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
            // The column's modifier and arrangement are built from the fixed values 1.0f, 8 and 12
            // through helper calls.
            androidx.compose.ui.Modifier columnMod = androidx.compose.foundation.layout.d_2.s(androidx.compose.foundation.layout.f0_2.f(androidx.compose.ui.q_2.a, 1.0f), 8);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical columnAlign = androidx.compose.foundation.layout.j_2.g(12);
            androidx.compose.ui.Alignment.Vertical columnHAlign = androidx.compose.ui.c_2.v;
            // The row content is rebuilt only when one of its inputs changed.
            boolean changedKeyParts = ((androidx.compose.runtime.Composer) composer).changedInstance(labels) | ((androidx.compose.runtime.Composer) composer).changedInstance(entries) | ((androidx.compose.runtime.Composer) composer).changedInstance(profile) | ((androidx.compose.runtime.Composer) composer).changed(goal) | ((changedFlags & 14) != 4 ? false : true) | ((androidx.compose.runtime.Composer) composer).changed(androidx.compose.ui.unit.HandOnUnit.packedTextUnit(selection)) | ((androidx.compose.runtime.Composer) composer).changed(isMetric) | ((androidx.compose.runtime.Composer) composer).changed(onAdd) | ((androidx.compose.runtime.Composer) composer).changed(onRemove) | ((androidx.compose.runtime.Composer) composer).changed(onSelect) | ((androidx.compose.runtime.Composer) composer).changed(androidx.compose.ui.unit.HandOnUnit.packedTextUnit(selectedItem));
            // The key check above counts the TextUnit as changed only when its flag bits under
            // mask 14 equal 4, the value set in the first step. Every other input is compared
            // through the composer.
            Object cached = ((androidx.compose.runtime.Composer) composer).rememberedValue();
            // A new NutrientLazyRowContent is built and stored when any key changed or the slot
            // still equals l_2.a. Repeated passes with equal inputs therefore reuse one instance.
            if (changedKeyParts || cached == androidx.compose.runtime.l_2.a) {
                cached = new NutrientLazyRowContent(labels, entries, profile, goal, formatter, selection, isMetric, onAdd, onRemove, onSelect, selectedItem);
                ((androidx.compose.runtime.Composer) composer).updateRememberedValue(cached);
            }
            // The remembered value is cast to Function1 and becomes the column's content; the two
            // trailing ints are fixed flags for scrollingColumn.
            ImageAllocator.scrollingColumn(columnMod, listState, null, columnAlign, columnHAlign, null, false, null, (Function1) cached, (androidx.compose.runtime.Composer) composer, 221190, 460);
            return Unit.INSTANCE;
        }
        ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
