package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Java trampoline to real composables: javac sees a @Composable in its lowered form (..., Composer, int),
 *  so decompiled code that holds an explicit composer reaches the real runtime through here. */
public final class HandOnRuntimeJava {
    private HandOnRuntimeJava() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchedEffect(Object key, Function2 block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key, block, composer, changed);
    }

    public static void compositionLocalProvider(ProvidedValue<?> value,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
