package kotlin.text;

// Hand-on layer: kotlin.text.o_2 is the shrunk name of StringsKt (Strings.kt); each member hands on to the
// public stdlib function it was. Written in Java because Kotlin sources may not declare package kotlin.
public final class o_2 {
    private o_2() {
    }

    public static boolean x0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence R0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String F0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static int w0(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    // indexOf$default: the mask marks the defaulted arguments (4: ignoreCase, 2: startIndex).
    public static int v0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    // regionMatchesImpl, with ignoreCase as the second argument.
    public static boolean D0(CharSequence text, boolean ignoreCase, int thisOffset, CharSequence other, int otherOffset, int length) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }
}
