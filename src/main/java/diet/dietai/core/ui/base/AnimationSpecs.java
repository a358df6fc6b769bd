/*
 * Shares three zero-delay tween specs: a 120 ms one eased by z_2.a, and 150 ms and 120 ms ones
 * that share one cubic Bézier curve built in the static block.
 */
package diet.dietai.core.ui.base;

import androidx.compose.animation.core.TweenSpec;

public abstract class AnimationSpecs {
    public static final TweenSpec emphasizedSpec;
    public static final TweenSpec linearSpec = new TweenSpec(120, 0, androidx.compose.animation.core.z_2.a);
    public static final TweenSpec standardSpec;

    static {
        androidx.compose.animation.core.CubicBezierEasing curve = new androidx.compose.animation.core.CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
        emphasizedSpec = new TweenSpec(150, 0, curve);
        standardSpec = new TweenSpec(120, 0, curve);
    }
}
