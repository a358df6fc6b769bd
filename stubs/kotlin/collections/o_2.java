package kotlin.collections;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

// Hand-on layer: kotlin.collections.o_2 is the shrunk name of CollectionsKt (_Collections.kt); each member hands
// on to the public stdlib function it was. Written in Java because Kotlin sources may not declare package kotlin.
public final class o_2 {
    private o_2() {
    }

    public static <T> T D0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T E0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T K0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> List<T> O0(java.util.Collection<? extends T> items, Iterable<? extends T> elements) {
        return CollectionsKt.plus(items, elements);
    }

    public static <T> T P0(List<? extends T> list) {
        return CollectionsKt.single(list);
    }

    public static <T> List<T> R0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> B0(Iterable<? extends T> items) {
        return CollectionsKt.filterNotNull(items);
    }

    public static <T> List<T> X0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> Set<T> b1(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }
}
