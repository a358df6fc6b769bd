/*
 * Compose content block for an AnimatedVisibility scope that renders the notification permission
 * section. It passes the screen model, an Android Context and two MutableStates to
 * StepMainScreen.notificationPermissionSection. The scope, the Composer and the changed-flags
 * integer come from the three arguments of invoke, and the section's result is returned unchanged.
 */
package diet.dietai.feature.steps.main;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

public final class StepMainPickerLambda implements Function3 {
    public final StepsScreenModel screenModel;
    public final Context context;
    public final MutableState firstState;
    public final MutableState secondState;

    public StepMainPickerLambda(StepsScreenModel stepsScreenModel, Context context, MutableState firstState, MutableState secondState) {
        this.screenModel = stepsScreenModel;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object p, Object p1, Object p2) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p;
        Composer composer = (Composer) p1;
        int i = ((Integer) p2).intValue();
        return StepMainScreen.notificationPermissionSection(screenModel, context, firstState, secondState, scope, composer, i);
    }
}
