/*
 * Composable lambda with three behaviours picked by variant. Variant 0 renders
 * StepContentComposables.WeightGoalOptions, and 1 renders GptMessageScreens.TypingIndicator.
 * Variant 2, set by the one-argument constructor, draws a padded icon labelled Pick Gallery,
 * tinted with one of two ColorScheme colours depending on selected.
 */
package diet.dietai.feature.steps.content;

import androidx.compose.material3.a0_2;

public final class StepPickerLambda implements kotlin.jvm.functions.Function2 {

    public final int variant;

    public final boolean selected;

    /**
     * The first int is not stored; only variant and selected are kept.
     */
    public StepPickerLambda(int unused, int variant, boolean selected) {
        this.variant = variant;
        this.selected = selected;
    }

    /**
     * Fixes the variant at 2, which selects the icon branch.
     */
    public StepPickerLambda(boolean selected) {
        this.variant = 2;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long tint;
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                StepContentComposables.WeightGoalOptions(this.selected, composer, androidx.compose.runtime.b_2.C(1));
                break;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                diet.dietai.homepage.main.tabs.GptMessageScreens.TypingIndicator(this.selected, composer2, androidx.compose.runtime.b_2.C(1));
                break;
            default:
                // Only this branch reads the Compose flags value; the other branches discard it
                // after the cast.
                int flags = (Integer) obj2;
                // Recompose only when the parameters changed or the group cannot be skipped.
                boolean changed = (flags & 3) != 2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) obj;
                // When shouldExecute returns false, skipToGroupEnd keeps the earlier output
                // instead of emitting the icon again.
                if (composerImpl.shouldExecute(changed, flags & 1)) {
                    androidx.compose.ui.Modifier modifierPadding = androidx.compose.foundation.layout.d_2.s(androidx.compose.ui.q_2.a, 4);
                    androidx.compose.ui.graphics.vector.ImageVector icon = N4.a_2.B0(2131231176, composerImpl, 6);
                    if (this.selected) {
                        // Each colour choice runs inside its own replace group with a distinct
                        // key, so a change in selected swaps the group rather than reconciling one
                        // branch against the other.
                        composerImpl.startReplaceGroup(-522919354);
                        tint = androidx.compose.material3.HandOnMaterial3Kt.getA((androidx.compose.material3.ColorScheme) composerImpl.consume(androidx.compose.material3.H_2.a));
                    } else {
                        composerImpl.startReplaceGroup(-522918101);
                        tint = androidx.compose.material3.HandOnMaterial3Kt.getO((androidx.compose.material3.ColorScheme) composerImpl.consume(androidx.compose.material3.H_2.a));
                    }
                    // Closes whichever replace group was opened above; every start must be matched
                    // before the icon is emitted.
                    composerImpl.endReplaceGroup();
                    a0_2.b(icon, "Pick Gallery", modifierPadding, tint, composerImpl, 432, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
