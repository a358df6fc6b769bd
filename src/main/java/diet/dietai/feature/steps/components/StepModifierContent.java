/*
 * Draws one of two option layouts, picked by kind, from a modifier, two longs and a boolean when
 * invoked with a Composer.
 */
package diet.dietai.feature.steps.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepModifierContent implements Function2 {
    public final int kind;
    /**
     * Holds a Modifier from the second constructor or a ComposableLambda from the first. invoke
     * casts it to Modifier for kinds 0 and 1.
     */
    public final Object startColor;
    public final long endColor;
    public final long enabled;
    public final boolean target;
    public final int flags;
    /**
     * Always sets kind 2. invoke does not draw that kind: it goes to the default branch and throws
     * UnsupportedOperationException.
     */
    public StepModifierContent(long endColor, long enabled, boolean target, androidx.compose.runtime.internal.ComposableLambda startColor, int flags) {
        this.kind = 2;
        this.endColor = endColor;
        this.enabled = enabled;
        this.target = target;
        this.startColor = startColor;
        this.flags = flags;
    }

    /**
     * The caller chooses kind here, and only 0 and 1 draw anything.
     */
    public StepModifierContent(androidx.compose.ui.Modifier startColor, long endColor, long enabled,
                               boolean target, int flags, int kind) {
        this.kind = kind;
        this.startColor = startColor;
        this.endColor = endColor;
        this.enabled = enabled;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Kind 0 draws GenderSelector and kind 1 draws FontStyledOption, both with the same
        // arguments and with flags reaching C with bit 0 set. Any other kind throws, with the kind
        // in the message.
        switch (kind) {
            case 0: {
                StepLayoutsKt.GenderSelector((androidx.compose.ui.Modifier) startColor,
                        endColor, enabled, target,
                        (Composer) p0,
                        androidx.compose.runtime.b_2.C(flags | 1));
                break;
            }
            case 1: {
                StepLayoutsKt.FontStyledOption((androidx.compose.ui.Modifier) startColor,
                        endColor, enabled, target,
                        (Composer) p0,
                        androidx.compose.runtime.b_2.C(flags | 1));
                break;
            }
            default:
                throw new UnsupportedOperationException("library case " + kind + ": the library runs its own copy");
        }
        return Unit.INSTANCE;
    }
}
