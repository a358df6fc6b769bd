package androidx.compose.material3;

import androidx.compose.runtime.Composer;

/** Hand-on holder (obfuscated material3 k_2): ButtonDefaults. */
public final class k_2 {
    private k_2() {}

    /** ButtonDefaults.MinWidth (dp). */
    public static final float c = HandOnButtonDefaults.buttonMinWidth();

    /** ButtonDefaults.buttonColors() */
    public static ButtonColors a(Composer composer) {
        return HandOnMaterial3cKt.HandOnButtonColors(composer, 0);
    }
}
