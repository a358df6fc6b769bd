/*
 * Index callback over a fixed list. It converts its argument to an int, reads that element of
 * items and returns null. All thirteen branches, kinds 0 through 11 and the default, run identical
 * code, so kind never changes the outcome.
 */
package diet.dietai.core.ui.dialogs;

import java.util.List;

public final class IndexLookupAction implements kotlin.jvm.functions.Function1 {
    /**
     * Any int is accepted. Negative values and values above 11 fall to the default branch, which
     * behaves like the others.
     */
    public final int kind;
    /**
     * The element that is read is discarded. The list only has to be long enough for every index
     * passed in.
     */
    public final List items;

    public IndexLookupAction(int kind, List items) {

        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind only looks up the item at the given index
        switch (this.kind) {
            case 0:
                // intValue truncates non-integer numbers, so 2.9 reads element 2. A Long outside
                // int range is narrowed before use.
                int index = ((Number) obj).intValue();
                // List.get still throws IndexOutOfBoundsException for an index outside the list,
                // for example index 3 on a three-item list, even though the result is unused.
                this.items.get(index);
                // Callers therefore always receive null, whichever kind or index is given.
                return null;
            case 1:
                int it = ((Number) obj).intValue();
                this.items.get(it);
                return null;
            case 2:
                int it2 = ((Number) obj).intValue();
                this.items.get(it2);
                return null;
            case 3:
                int it3 = ((Number) obj).intValue();
                this.items.get(it3);
                return null;
            case 4:
                int it4 = ((Number) obj).intValue();
                this.items.get(it4);
                return null;
            case 5:
                int index2 = ((Number) obj).intValue();
                this.items.get(index2);
                return null;
            case 6:
                int index3 = ((Number) obj).intValue();
                this.items.get(index3);
                return null;
            case 7:
                int index4 = ((Number) obj).intValue();
                this.items.get(index4);
                return null;
            case 8:
                int index5 = ((Number) obj).intValue();
                this.items.get(index5);
                return null;
            case 9:
                int index6 = ((Number) obj).intValue();
                this.items.get(index6);
                return null;
            case 10:
                int index7 = ((Number) obj).intValue();
                this.items.get(index7);
                return null;
            case 11:
                int index8 = ((Number) obj).intValue();
                this.items.get(index8);
                return null;
            default:
                int index9 = ((Number) obj).intValue();
                this.items.get(index9);
                return null;
        }
    }
}
