package kotlin.collections;

import java.util.Map;

import kotlin.Pair;

// Hand-on layer: kotlin.collections.y_2 is the shrunk name of MapsKt; each member hands on to the public stdlib
// function it was. Written in Java because Kotlin sources may not declare package kotlin.
public final class y_2 {
    private y_2() {
    }

    public static <K, V> Map<K, V> w0() {
        return MapsKt.emptyMap();
    }

    public static <K, V> Map<K, V> z0(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
