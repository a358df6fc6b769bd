package kotlin.collections;

import java.util.Set;

// Hand-on layer: kotlin.collections.C_2 is the shrunk name of SetsKt; O0 is mutableSetOf(vararg) (its callers add to
// and remove from the set). Written in Java because Kotlin sources may not declare package kotlin.
public final class C_2 {
    private C_2() {
    }

    @SafeVarargs
    public static <T> Set<T> O0(T... elements) {
        return SetsKt.mutableSetOf(elements);
    }
}
