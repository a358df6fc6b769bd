package androidx.compose.material3;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Hand-on holder (obfuscated material3 d_2): DropdownMenu and DropdownMenuItem. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class d_2 {
    private d_2() {}

    public static void a(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset,
                         ScrollState scrollState, PopupProperties properties, Shape shape, long containerColor,
                         float tonalElevation, float shadowElevation, Function3 content, Composer composer, int changed) {
        HandOnMaterial3bKt.HandOnDropdownMenu(expanded, (Function0<Unit>) onDismissRequest, modifier, offset,
                scrollState, properties, shape, containerColor, tonalElevation, shadowElevation,
                (Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit>) content, composer, changed & 1, 0);
    }

    public static void b(Function2 text, Function0 onClick, Modifier modifier, boolean flag, Object p4, Object p5,
                         Composer composer, int changed) {
        // flag, p4 and p5 are ignored. The item gets only text, onClick and modifier, and every
        // other DropdownMenuItem slot stays at material3's default.
        HandOnMaterial3bKt.HandOnDropdownMenuItem((Function2<? super Composer, ? super Integer, Unit>) text,
                (Function0<Unit>) onClick, modifier, flag, p4, p5, composer, changed & 1);
    }
}
