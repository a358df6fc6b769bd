package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Hand-on holder (obfuscated material3 j2_2): LocalShapes. */
public final class j2_2 {
    private j2_2() {}

    public static final ProvidableCompositionLocal<Shapes> a = ShapesKt.getLocalShapes();
}
