package diet.dietai.core.ui.common;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument action chosen by variant: 0 and 1 only run target as a Function0 and return Unit.
 * Any other variant builds a grouped map from target's entry list.
 */
public final class SnapshotStateListSupplier implements Function0 {
    public final int variant;
    public final Object target;

    public SnapshotStateListSupplier(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (variant) {
            case 0:
                {
                    ((Function0) target).invoke();
                    return unit;
                }
            case 1:
                {
                    ((Function0) target).invoke();
                    return unit;
                }
            default:
                {
                    // Groups the entries by key; a key seen more than once maps to a list of its entries.
                    ArrayList entries = ((androidx.compose.runtime.r0_2) target).a;
                    int size = entries.size();
                    // The map is created sized for the entry count, which covers the case where
                    // every key is distinct. An empty list yields an empty wrapped map.
                    androidx.collection.S_2 map = new androidx.collection.S_2(size);
                    int count = entries.size();
                    for (int i = 0; i < count; i++) {
                        androidx.compose.runtime.S_2 entry = (androidx.compose.runtime.S_2) entries.get(i);
                        Object value = entry;
                        Object data = entry.b;
                        int id = entry.a;
                        Object key;
                        // Entries with null data are keyed by their boxed int id alone. Otherwise
                        // the key pairs the id with data.
                        if (data != null) {
                            key = new androidx.compose.runtime.Q_2(id, entry.b);
                        } else {
                            key = id;
                        }
                        // A negative result means the key is absent, and its complement is the
                        // free slot: -4 gives slot 3.
                        int index = map.f(key);
                        int inserting;
                        if (index < 0) {
                            inserting = 1;
                        } else {
                            inserting = 0;
                        }
                        Object existing;
                        if (inserting != 0) {
                            existing = null;
                        } else {
                            existing = map.c[index];
                        }
                        // The first entry for a key is stored bare. The second turns it into a
                        // two-element list, and later ones are appended, keeping encounter order.
                        if (existing != null) {
                            if (existing instanceof androidx.collection.M_2) {
                                androidx.collection.M_2 list = (androidx.collection.M_2) existing;
                                list.g(value);
                                value = list;
                            } else {
                                Object[] emptyArray = androidx.collection.a0_2.a;
                                androidx.collection.M_2 list = new androidx.collection.M_2(2);
                                list.g(existing);
                                list.g(value);
                                value = list;
                            }
                        }
                        if (inserting != 0) {
                            int slot = ~index;
                            map.b[slot] = key;
                            map.c[slot] = value;
                        } else {
                            map.c[index] = value;
                        }
                    }
                    return new androidx.compose.runtime.collection.a_2(map);
                }
        }
    }
}
