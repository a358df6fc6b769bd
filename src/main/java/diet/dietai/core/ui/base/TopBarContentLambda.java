/*
 * Composable content callback that first asks the composer whether it must run. If it must, it
 * reads the current Material3 Typography and builds a nested content lambda from
 * BoxedLayoutContent, which holds the captured layout values, state holders and content slot. It
 * then hands that lambda, the resulting text style and the captured color to
 * DietComponents.ProvideContentStyle. The two MutableIntState fields are only passed on here and
 * are never read or written.
 */
package diet.dietai.core.ui.base;

public final class TopBarContentLambda implements kotlin.jvm.functions.Function2 {

    public final long color;
    public final boolean enabled;
    public final androidx.compose.foundation.layout.PaddingValues padding;
    public final androidx.compose.foundation.layout.PaddingValues shape;
    public final androidx.compose.material3.ButtonColors colors;
    public final androidx.compose.ui.unit.Density body;
    public final float elevation;
    public final androidx.compose.runtime.MutableIntState scrollState;
    public final androidx.compose.runtime.MutableIntState titleState;
    public final androidx.compose.runtime.internal.ComposableLambda contentSlot;

    public TopBarContentLambda(long color, boolean enabled, androidx.compose.foundation.layout.PaddingValues padding, androidx.compose.foundation.layout.PaddingValues shape, androidx.compose.material3.ButtonColors colors, androidx.compose.ui.unit.Density body, float elevation, androidx.compose.runtime.MutableIntState scrollState, androidx.compose.runtime.MutableIntState titleState, androidx.compose.runtime.internal.ComposableLambda contentSlot) {
        this.color = color;
        this.enabled = enabled;
        this.padding = padding;
        this.shape = shape;
        this.colors = colors;
        this.body = body;
        this.elevation = elevation;
        this.scrollState = scrollState;
        this.titleState = titleState;
        this.contentSlot = contentSlot;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        // param 0: androidx.compose.runtime.m_2
        // param 1: java.lang.Integer

        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int flags = (Integer) o2;
        // changed is false only when the two low bits of flags are exactly 2. For example, flags 2
        // gives false while flags 0 or 3 give true. Bit 0 is passed to shouldExecute as its second
        // argument.
        int needed = flags & 3;
        boolean changed = needed != 2;
        int ok = flags & 1;
        final androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) composer;
        if (impl.shouldExecute(changed, ok)) {
            // Typography is read through the composer's consume, so the style follows whichever
            // theme is in effect at this point in composition.
            final androidx.compose.ui.text.TextStyle style = androidx.compose.material3.HandOnMaterial3Kt.getM((androidx.compose.material3.Typography) impl.consume(androidx.compose.material3.L3_2.a));
            // The nested lambda is created through e with a fixed key and the composer.
            // BoxedLayoutContent receives every captured field except color, which goes to
            // ProvideContentStyle instead.
            final androidx.compose.runtime.internal.ComposableLambda content = m0.c_2.e(-735928412, impl, new BoxedLayoutContent(this.enabled, this.padding, this.shape, this.colors, this.body, this.elevation, this.scrollState, this.titleState, this.contentSlot));
            DietComponents.ProvideContentStyle(this.color, style, content, impl, 384);
            return kotlin.Unit.INSTANCE;
        }
        // On the skipping path, skipToGroupEnd keeps the content composed earlier, and invoke
        // still returns Unit.
        impl.skipToGroupEnd();
        return kotlin.Unit.INSTANCE;
    }

}
