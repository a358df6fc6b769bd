package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Hand-on holder (obfuscated material3 H_2): LocalColorScheme. */
public final class H_2 {
    private H_2() {}

    public static final ProvidableCompositionLocal<ColorScheme> a = ColorSchemeKt.getLocalColorScheme();
}
