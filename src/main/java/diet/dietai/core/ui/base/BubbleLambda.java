/*
 * Wraps one of two DietComponents calls as a two-argument function taking a Composer and a changed
 * word. The constructor used fixes variant: the Modifier-first one sets 0 and calls
 * BubbleContainer, and the String-first one sets 1 and calls StyledText. The four Object fields
 * are shared between the variants and cast back in invoke according to variant. In one case they
 * hold a Modifier, BubbleState, bubble style and content lambda, and in the other they hold text,
 * FontSizeRange, callback and style.
 */
package diet.dietai.core.ui.base;

public final class BubbleLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Any value other than 0 takes the StyledText branch; only the two constructors set it.
     */
    public final int variant;
    public final Object subject;
    public final Object spec;
    public final long color;
    public final Object option;
    public final Object slot;

    public BubbleLambda(String subject, long color, FontSizeRange spec, kotlin.jvm.functions.Function1 option, androidx.compose.ui.text.TextStyle slot) {
        this.variant = 1;
        this.subject = subject;
        this.color = color;
        this.spec = spec;
        this.option = option;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.subject;
                com.smarttoolfactory.bubble.BubbleState bubbleState = (com.smarttoolfactory.bubble.BubbleState) this.spec;
                com.smarttoolfactory.bubble.g bubbleStyle = (com.smarttoolfactory.bubble.g) this.option;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.slot;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // This branch draws with no skip check and passes a fixed constant through b_2.C
                // instead of a stored flag.
                DietComponents.BubbleContainer(modifier, bubbleState, this.color, bubbleStyle, content, composer, androidx.compose.runtime.b_2.C(199681));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String text = (String) this.subject;
                FontSizeRange fontSizeRange = (FontSizeRange) this.spec;
                kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) this.option;
                androidx.compose.ui.text.TextStyle style = (androidx.compose.ui.text.TextStyle) this.slot;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The lowest two bits equal to 2 let the composer skip; shouldExecute weighs that
                // together with bit 0, and a skipped call jumps to the group end without drawing.
                boolean notSkipped = (intValue & 3) != 2;
                int forceBit = intValue & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(notSkipped, forceBit)) {
                    // Only text, color, fontSizeRange, onChange and style vary here; the other
                    // positional arguments are literals fixed by this call.
                    DietComponents.StyledText(text, null, this.color, 0L, 0L, null, null, 0L, 2, false, 1, 0, fontSizeRange, onChange, null, style, false, composerImpl, 0, 3120, 677882);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public BubbleLambda(androidx.compose.ui.Modifier subject, com.smarttoolfactory.bubble.BubbleState spec, long color, com.smarttoolfactory.bubble.g option, androidx.compose.runtime.internal.ComposableLambda slot, int flags) {
        this.variant = 0;
        this.subject = subject;
        this.spec = spec;
        this.color = color;
        this.option = option;
        this.slot = slot;
    }
}
