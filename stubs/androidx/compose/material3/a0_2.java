package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Hand-on holder (obfuscated material3 a0_2): Icon(icon, contentDescription, modifier, tint). */
public final class a0_2 {
    private a0_2() {}

    public static void b(ImageVector icon, String contentDescription, Modifier modifier, long tint,
                         Composer composer, int changed, int defaults) {
        // Only the force bit of changed is passed on, while the library's Icon call also carries
        // each parameter's change bits; here those bits are dropped.
        HandOnMaterial3Kt.HandOnIconVector(icon, contentDescription, modifier, tint, defaults, composer, changed & 1);
    }

    public static void b(Painter icon, String contentDescription, Modifier modifier, long tint,
                         Composer composer, int changed, int defaults) {
        HandOnMaterial3Kt.HandOnIconPainter(icon, contentDescription, modifier, tint, defaults, composer, changed & 1);
    }

    /** Icon(painter, contentDescription, modifier, tint) under its own shrunk name a (a tab's painter icon). */
    public static void a(Painter icon, String contentDescription, Modifier modifier, long tint,
                         Composer composer, int changed, int defaults) {
        HandOnMaterial3Kt.HandOnIconPainter(icon, contentDescription, modifier, tint, defaults, composer, changed & 1);
    }
}
