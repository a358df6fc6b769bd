/*
 * Lazy-list item body that draws one selectable unit chip for a given index. It reads the Pair at
 * that index from options and marks it selected when its first element is the same object as
 * selectedUnitState's value. It then styles the chip from the theme and attaches a remembered
 * UnitConversionAction that converts the amount into that unit when clicked. The Composer flags
 * decide whether the body runs or the group is skipped. The remembered action is rebuilt only when
 * one of its inputs changes.
 */
package diet.dietai.core.ui.dialogs;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.J2_2;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.j2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Pair;

public final class NutrientUnitItem implements kotlin.jvm.functions.Function4 {
    /**
     * Indexed by the item index. Each element must be a Pair whose first element is compared with
     * selectedUnitState.
     */
    public final List options;
    /**
     * Passed on as the list that UnitConversionAction searches for the factor of the currently
     * selected unit.
     */
    public final List units;
    public final MutableState selectedUnitState;
    public final MutableState amountState;
    public final MutableState resultState;

    public NutrientUnitItem(List options, List units, MutableState selectedUnitState, MutableState amountState, MutableState resultState) {

        this.options = options;
        this.units = units;
        this.selectedUnitState = selectedUnitState;
        this.amountState = amountState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope $this$item = (LazyItemScope) obj;
        int index = ((Number)obj2).intValue();
        Composer composer = (Composer)obj3;
        int flags = ((Number)obj4).intValue();
        int defaultsInvalid = flags;
        // When the caller has not supplied a status for the scope (bits 0x6) or the index (bits
        // 0x30), it is filled in here: 4 or 32 if the value changed, 2 or 16 if it did not.
        if ((flags & 6) == 0) {
            defaultsInvalid |= (((Composer) composer).changed($this$item) ? 4 : 2);
        }
        if ((flags & 0x30) == 0) {
            defaultsInvalid |= (((Composer) composer).changed(index) ? 32 : 16);
        }
        // Skipping needs the masked bits to equal 0x92, meaning bits 2, 16 and 128 are set and bit
        // 1 is clear. Example: with flags 0 and nothing changed, defaultsInvalid is 18, and 18 &
        // 0x93 is 18, not 146, so the body still runs.
        boolean skipping = (defaultsInvalid & 0x93) == 146;
        int x = defaultsInvalid & 1;
        boolean valid = !skipping;
        if ((((Composer) composer).shouldExecute(valid, x))) {
            Pair option = (Pair)this.options.get(index);
            ((Composer) composer).startReplaceGroup(1919868997);
            // This is a reference comparison, so an equal but distinct unit object does not count
            // as selected.
            boolean selected = this.selectedUnitState.getValue() == option.getFirst();
            int heightClass = 48;
            Modifier modifier2 = androidx.compose.ui.q_2.a;
            modifier2 = f0_2.v(modifier2, ((float)heightClass), 0F, 2);
            Modifier modifier = f0_2.w(modifier2, null, 3);
            long textColor;
            // Selected chips take their colour from the theme's colour scheme through getA.
            // Unselected ones use the app's unit chip fill.
            if (selected) {
                ((Composer) composer).startReplaceGroup(200485988);
                long primaryDark = androidx.compose.material3.HandOnMaterial3Kt.getA((androidx.compose.material3.ColorScheme) ((Composer) composer).consume(androidx.compose.material3.H_2.a));
                ((Composer) composer).endReplaceGroup();
                textColor = primaryDark;
            } else {
                ((Composer) composer).startReplaceGroup(200486409);
                ((Composer) composer).endReplaceGroup();
                textColor = theme.AppColors.INSTANCE.getUnitChipFill();
            }
            Shapes chipShape = (Shapes)((Composer) composer).consume(j2_2.a);
            androidx.compose.foundation.shape.CornerBasedShape chip = androidx.compose.material3.HandOnMaterial3Kt.getC(chipShape);
            ((Composer) composer).startReplaceGroup(!selected ? 200490674 : 200492562);
            // The replace group around this uses a different key for selected and unselected
            // chips, so each state keeps its own slot group.
            androidx.compose.foundation.BorderStroke border = androidx.compose.foundation.x_2.a(1, androidx.compose.material3.HandOnMaterial3Kt.getA((androidx.compose.material3.ColorScheme) ((Composer) composer).consume(androidx.compose.material3.H_2.a)));
            ((Composer) composer).endReplaceGroup();
            // The non-short-circuit | makes every changed check run, so the Composer records all
            // five inputs. With ||, the later checks would be skipped after the first true one.
            boolean changed = ((Composer) composer).changedInstance(this.units) | ((Composer) composer).changed(this.selectedUnitState) | ((Composer) composer).changed(this.amountState) | ((Composer) composer).changed(option) | ((Composer) composer).changed(this.resultState);
            Object it = ((Composer) composer).rememberedValue();
            // A new action is made when any input changed or when the slot still holds the l_2.a
            // value. This keeps the click handler from holding an old option or old state holders.
            if (changed || it == androidx.compose.runtime.l_2.a) {
                UnitConversionAction value = new UnitConversionAction(this.units, option, this.selectedUnitState, this.amountState, this.resultState);
                ((Composer) composer).updateRememberedValue(value);
                it = value;
            }
            // The chip gets the remembered action as its click handler. Its label lambda builds a
            // fresh UnitValueLabel from the option and the selected flag on each call.
            J2_2.b((kotlin.jvm.functions.Function0)it, modifier, false, chip, textColor, 0L, 0F, border, null, m0.c_2.e(1435882546, (Composer) composer, (kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit>) (c, ch) -> { new UnitValueLabel(option, selected).invoke(c, ch); return kotlin.Unit.INSTANCE; }), (Composer) composer, 48, 740);
            ((Composer) composer).endReplaceGroup();
        } else {
            ((Composer) composer).skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }
}
