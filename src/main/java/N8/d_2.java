package N8;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** The app theme's holder (R8 named it N8.d_2): a is DietTheme(darkTheme, dynamicColor, content). */
public final class d_2 {
    private d_2() {}

    public static void a(Boolean darkTheme, boolean dynamicColor, Function2 content, Composer composer, int changed) {
        theme.ColorsKt.DietTheme(darkTheme, dynamicColor, content, composer, changed);
    }
}
