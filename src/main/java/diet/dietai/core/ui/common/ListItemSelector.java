/*
 * Wraps a list and, when invoked with a position, reads the element at that index and returns
 * null; both kind values behave the same.
 */
package diet.dietai.core.ui.common;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ListItemSelector implements Function1 {
    public final int kind;
    public final ArrayList items;

    public ListItemSelector(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object position) {
        // Only looks the item up; the result is discarded.
        switch (kind) {
            case 0:
                // A position outside 0 to size minus 1 throws IndexOutOfBoundsException, and a
                // non-Number position throws ClassCastException.
                int intValue = ((Number) position).intValue();
                items.get(intValue);
                return null;
            default:
                int intValue2 = ((Number) position).intValue();
                items.get(intValue2);
                return null;
        }
    }
}
