package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Hand-on holder (obfuscated material3 l0_2): MaterialTheme(colorScheme, shapes, typography, content). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class l0_2 {
    private l0_2() {}

    public static void b(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content,
                         Composer composer, int changed) {
        // Only bit 0 of changed, the force-recompose bit, is passed on, so the callee compares
        // each argument itself instead of trusting the caller's per-parameter bits.
        HandOnMaterial3Kt.HandOnMaterialTheme(colorScheme, shapes, typography,
                (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed & 1);
    }
}
