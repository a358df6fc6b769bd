package androidx.compose.animation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Java trampolines to the real composables (lowered form; the decompiled $changed/$default line up with them). */
public final class HandOnAnimationBridge {
    private HandOnAnimationBridge() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void animatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
                                          String label, Object content, Composer composer, int changed, int defaults) {
        // Content is cast unchecked to Function3, so a wrong type throws ClassCastException here,
        // where the library's typed parameter would not compile.
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, (Function3) content, composer,
                changed, defaults);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void animatedVisibility(RowScope scope, boolean visible, Modifier modifier, EnterTransition enter,
                                          ExitTransition exit, String label, Object content, Composer composer,
                                          int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(scope, visible, modifier, enter, exit, label, (Function3) content,
                composer, changed, defaults);
    }
}
