package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Hand-on holder (obfuscated material3 J2_2): Surface (a) and the clickable Surface (b). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class J2_2 {
    private J2_2() {}

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content) */
    public static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
                         float shadowElevation, BorderStroke border, Function2 content,
                         Composer composer, int changed, int defaults) {
        HandOnMaterial3bKt.HandOnSurface(modifier, shape, color, contentColor, tonalElevation, shadowElevation,
                border, (Function2<? super Composer, ? super Integer, Unit>) content, defaults, composer, changed & 1);
    }

    /** Surface(onClick, modifier, enabled, shape, color, contentColor, elevation, border, interactionSource, content) */
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color, long contentColor,
                         float elevation, BorderStroke border, MutableInteractionSource interactionSource, Function2 content,
                         Composer composer, int changed, int defaults) {
        // One elevation float reaches Surface. It becomes tonal elevation unless defaults bit 64
        // is set; otherwise it becomes shadow elevation unless bit 128 is set. Material3's
        // Surface, by contrast, takes each elevation separately.
        HandOnMaterial3ForJava.HandOnClickableSurface((Function0<Unit>) onClick, modifier, enabled, shape, color, contentColor,
                elevation, border, interactionSource, (Function2<? super Composer, ? super Integer, Unit>) content,
                defaults, composer, changed & 1, 0);
    }
}
