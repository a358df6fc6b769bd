/*
 * Click action that converts the current amount from the selected unit into targetUnit and then
 * makes targetUnit the selection. It finds the selected unit's factor in options, multiplies the
 * amount by it, divides by the target's factor, and writes the result to both amountState and
 * resultState.
 */
package diet.dietai.core.ui.dialogs;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;

import java.util.Iterator;
import java.util.List;

public final class UnitConversionAction implements kotlin.jvm.functions.Function0 {
    /**
     * Pairs of a unit and its factor. The second element of each Pair must be a Number.
     */
    public final List options;
    public final Pair targetUnit;
    public final MutableState selectedUnitState;
    public final MutableState amountState;
    public final MutableState resultState;

    public UnitConversionAction(List options, Pair targetUnit, MutableState selectedUnitState, MutableState amountState, MutableState resultState) {

        this.options = options;
        this.targetUnit = targetUnit;
        this.selectedUnitState = selectedUnitState;
        this.amountState = amountState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        Object next;
        Iterator iterator = this.options.iterator();
        while (true) {
            if (iterator.hasNext()) {
                next = iterator.next();
                // Matching is by reference and the first match wins. If nothing matches, the
                // factor falls back to 1.0.
                if (((Pair)next).getFirst() == this.selectedUnitState.getValue()) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        Pair sourcePair = (Pair)next;
        double sourceFactor = sourcePair != null ? ((Number)sourcePair.getSecond()).doubleValue() : 1.0;

        // Convert to the base unit
        double valueInKg = ((Number)this.amountState.getValue()).doubleValue() * sourceFactor;

        // Convert to target unit
        double newAmount = valueInKg / ((Number)this.targetUnit.getSecond()).doubleValue();


        // Example: amount 2 in a unit with factor 1000 becomes 2000, and dividing by a target
        // factor of 1 leaves 2000. A target factor of 0 gives Infinity or NaN, not an exception,
        // because the arithmetic is in double.
        this.amountState.setValue(newAmount);
        this.resultState.setValue(newAmount);

        // The selection moves last, after the amount has already been rewritten in the target
        // unit.
        this.selectedUnitState.setValue(this.targetUnit.getFirst());
        return kotlin.Unit.INSTANCE;
    }

}
