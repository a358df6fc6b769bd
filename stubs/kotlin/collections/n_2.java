package kotlin.collections;

// Hand-on layer: kotlin.collections.n_2 is the shrunk name of ArraysKt; each member hands on to the public stdlib
// function it was. Written in Java because Kotlin sources may not declare package kotlin.
public final class n_2 {
    private n_2() {
    }

    public static float h0(float[] array) {
        return ArraysKt.first(array);
    }

    public static float o0(float[] array) {
        return ArraysKt.last(array);
    }
}
