package kotlin.text;

// Hand-on layer: kotlin.text.v_2 is the shrunk name of StringsKt (StringsJVM.kt); each member hands on to the
// public stdlib function it was. Written in Java because Kotlin sources may not declare package kotlin.
public final class v_2 {
    private v_2() {
    }

    public static boolean i0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean c0(String text, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }
}
