/*
 * Composable callback that calls ComposeComponents.PositionDragger with a stroke width, a boxed
 * visibility flag, a progress value, and three Function1 callbacks for start, end and change.
 */
package diet.dietai.core.ui.common;

public final class ProgressBarLambda implements kotlin.jvm.functions.Function2 {

    public final float strokeWidth;
    /**
     * This is a boxed Boolean, so it can be null, and a null is forwarded to PositionDragger as
     * is.
     */
    public final java.lang.Boolean visible;
    public final float progress;
    public final kotlin.jvm.functions.Function1 onStart;
    public final kotlin.jvm.functions.Function1 onEnd;
    public final kotlin.jvm.functions.Function1 onChange;
    public final int changed;

    public ProgressBarLambda(float strokeWidth, java.lang.Boolean visible, float progress, kotlin.jvm.functions.Function1 onStart, kotlin.jvm.functions.Function1 onEnd, kotlin.jvm.functions.Function1 onChange, int changed) {
        this.strokeWidth = strokeWidth;
        this.visible = visible;
        this.progress = progress;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int flags = (Integer) o2;
        // The stored mask with bit 0 set is passed through C; for example, a stored 0x80 gives
        // 0x81.
        int changed = androidx.compose.runtime.b_2.C(this.changed | 1);

        // The three callbacks are forwarded without being invoked here.
        ComposeComponents.PositionDragger(this.strokeWidth, this.visible, this.progress, this.onStart, this.onEnd, this.onChange, composer, changed);
        return kotlin.Unit.INSTANCE;
    }

}
