package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Hand-on holder (obfuscated material3 L3_2): LocalTypography. */
public final class L3_2 {
    private L3_2() {}

    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();
}
