/*
 * Replays a stored call to DietComponents.TopBarWithActions as a two-argument composable lambda.
 * It passes the caller's Composer along with the captured text, icon, shape, elevation, click and
 * long-click callbacks and content description.
 */
package diet.dietai.core.ui.base;

public final class ButtonComposable implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final Integer iconRes;
    public final kotlin.jvm.functions.Function3 shape;
    public final long elevation;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String contentDescription;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final int changedFlags;
    public final int extraFlags;

    public ButtonComposable(String text, Integer iconRes, kotlin.jvm.functions.Function3 shape, long elevation, kotlin.jvm.functions.Function0 onClick,
            String contentDescription, kotlin.jvm.functions.Function0 onLongClick, int changedFlags, int extraFlags) {
        this.text = text;
        this.iconRes = iconRes;
        this.shape = shape;
        this.elevation = elevation;
        this.onClick = onClick;
        this.contentDescription = contentDescription;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        // changedFlags gets its low bit set before b_2.C, so 4 becomes 5, and extraFlags goes to
        // the call untouched. The Integer argument is cast and null-checked but never read.
        int changed = androidx.compose.runtime.b_2.C(changedFlags | 1);
        DietComponents.TopBarWithActions(text, iconRes, shape, elevation, onClick, contentDescription, onLongClick,
                composer, changed, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
