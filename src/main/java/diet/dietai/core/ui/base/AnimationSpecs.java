package diet.dietai.core.ui.base;

import androidx.compose.animation.core.t0_2;

public abstract class AnimationSpecs {
    public static final t0_2 emphasizedSpec;
    public static final t0_2 linearSpec = new t0_2(120, androidx.compose.animation.core.z_2.a, 2);
    public static final t0_2 standardSpec;

    static {
        // emphasizedSpec and standardSpec share this curve instance and differ only in their first
        // argument, 150 against 120.
        androidx.compose.animation.core.t curve = new androidx.compose.animation.core.t(0.4f, 0.0f, 0.6f, 1.0f);
        emphasizedSpec = new t0_2(150, curve, 2);
        standardSpec = new t0_2(120, curve, 2);
    }
}
