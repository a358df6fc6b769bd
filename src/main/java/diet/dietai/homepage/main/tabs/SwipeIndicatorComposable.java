/*
 * Stores the side, color and size of one GptMessageScreens.MessageTail call for later replay with
 * a new Composer.
 */
package diet.dietai.homepage.main.tabs;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Re-runs GptMessageScreens.MessageTail with the captured arguments when its scope recomposes.
public final class SwipeIndicatorComposable implements Function2 {
    public final PageSide side;
    public final long color;
    public final float size;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flag word comes from the fixed constant 391 via b_2.C, so every invoke passes the
        // same flags whatever the object was built with.
        int flags = androidx.compose.runtime.b_2.C(391);
        GptMessageScreens.MessageTail(this.side, this.color, this.size, composer, flags);
        return kotlin.Unit.INSTANCE;
    }

    public SwipeIndicatorComposable(PageSide side, long color, float size, int changed) {
        this.side = side;
        this.color = color;
        this.size = size;
    }
}
