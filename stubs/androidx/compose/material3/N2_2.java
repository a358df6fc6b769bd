package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hand-on holder (obfuscated material3 N2_2): Switch. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class N2_2 {
    private N2_2() {}

    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean flag,
                         SwitchColors colors, Composer composer, int changed) {
        // flag is ignored, so the Switch always keeps its default enabled state.
        HandOnMaterial3bKt.HandOnSwitch(checked, (Function1<? super Boolean, Unit>) onCheckedChange, modifier, flag,
                colors, composer, changed & 1);
    }
}
