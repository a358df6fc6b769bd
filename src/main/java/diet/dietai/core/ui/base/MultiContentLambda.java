/*
 * Runs one of three composable bodies around a long value and a content function, with variant
 * picked by which constructor builds it. Variant 0 wraps the value as a TextUnit and passes it
 * through d0.a.a into b_2.a, together with a composable lambda that holds a variant 1 instance.
 * Variant 1 then hands the same value, boxed as a TextUnit, to the content lambda. Variant 2 calls
 * TextFieldImplKt.Decoration with the raw value and the content.
 */
package diet.dietai.core.ui.base;

import androidx.compose.material3.internal.TextFieldImplKt;

public final class MultiContentLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final long value;
    public final kotlin.jvm.functions.Function2 content;

    /**
     * The constructors differ only in argument order and count: (value, content) gives variant 0,
     * (content, value) gives 1, and (value, content, int) gives 2, so swapping arguments changes
     * the branch taken.
     */
    public MultiContentLambda(long value, androidx.compose.runtime.internal.ComposableLambda content) {
        this.variant = 0;
        this.value = value;
        this.content = content;
    }

    public MultiContentLambda(androidx.compose.runtime.internal.ComposableLambda content, long value) {
        this.variant = 1;
        this.content = content;
        this.value = value;
    }

    public MultiContentLambda(long value, kotlin.jvm.functions.Function2 content, int flags) {
        this.variant = 2;
        this.value = value;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.internal.ComposableLambda body = (androidx.compose.runtime.internal.ComposableLambda) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                boolean notSkipped = (intValue & 3) != 2;
                int forceBit = intValue & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(notSkipped, forceBit)) {
                    // The inner lambda is created through m0.c_2.e with a fixed key and the
                    // current composer, and it captures the same body and value, so both levels
                    // work from one TextUnit.
                    androidx.compose.runtime.b_2.a(d0.a.a(new androidx.compose.ui.unit.TextUnit(this.value)), m0.c_2.e(-1315373099, composerImpl, new MultiContentLambda(body, this.value)), composerImpl, 56);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.internal.ComposableLambda body = (androidx.compose.runtime.internal.ComposableLambda) this.content;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                boolean notSkipped = (intValue & 3) != 2;
                int forceBit = intValue & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                if (composerImpl.shouldExecute(notSkipped, forceBit)) {
                    body.invoke(androidx.compose.ui.unit.HandOnUnit.boxTextUnit(this.value), composerImpl, Integer.valueOf(0));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                ((Number) changedArg).intValue();
                // This branch runs with no shouldExecute check, unlike variants 0 and 1.
                TextFieldImplKt.Decoration(this.value, this.content, (androidx.compose.runtime.Composer) composerArg, androidx.compose.runtime.b_2.C(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
