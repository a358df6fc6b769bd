/*
 * Draws one of three modifier-only composables chosen by variant: 0 is
 * DietComponents.ShimmerPlaceholder, 1 is StepsUi.WeightComparisonContent, and any other value is
 * StepsUi.AnimatedProgressBar. None of the branches checks whether it may skip.
 */
package diet.dietai.core.ui.base;

import diet.dietai.feature.steps.components.StepsUi;

public final class StepContentLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * Unlike the other variant-based wrappers, the caller passes variant directly, so every value
     * above 1 reaches the last branch.
     */
    public StepContentLambda(androidx.compose.ui.Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (variant) {
            case 0:
                DietComponents.ShimmerPlaceholder(this.modifier, composer, androidx.compose.runtime.b_2.C(1));
                break;
            case 1:
                StepsUi.WeightComparisonContent(this.modifier, composer, androidx.compose.runtime.b_2.C(1));
                break;
            default:
                // This branch sends the constant 7 through b_2.C, where the other two send 1.
                StepsUi.AnimatedProgressBar(this.modifier, composer, androidx.compose.runtime.b_2.C(7));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
