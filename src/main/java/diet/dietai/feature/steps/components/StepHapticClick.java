/*
 * Handles a tap in the step screens. It reads the step settings, calls t0.a_2.a with the haptics
 * object when haptics are enabled, and then reports a boolean to onValue.
 */
package diet.dietai.feature.steps.components;

import diet.dietai.core.common.models.StepData;
import diet.dietai.core.common.utils.StepsDataSetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepHapticClick implements Function0 {
    public final int kind;
    public final androidx.compose.ui.hapticfeedback.HapticFeedback haptics;
    public final Function1 onValue;
    public StepHapticClick(androidx.compose.ui.hapticfeedback.HapticFeedback haptics, Function1 onValue, int kind) {
        this.kind = kind;
        this.haptics = haptics;
        this.onValue = onValue;
    }

    @Override
    public Object invoke() {
        // The settings are read afresh on every tap, so a change to the haptic setting applies
        // from the next tap. Only kind 0 reports false; kinds 1, 2 and any other value report
        // true.
        switch (kind) {
            case 1: {
                if (((StepData) StepsDataSetting.setting.read()).isHapticEnabled()) {
                    // The haptic call always comes before the callback, and every branch passes 0
                    // as its second argument.
                    t0.a_2.a(haptics, 0);
                }
                onValue.invoke(true);
                break;
            }
            case 0: {
                if (((StepData) StepsDataSetting.setting.read()).isHapticEnabled()) {
                    t0.a_2.a(haptics, 0);
                }
                onValue.invoke(false);
                break;
            }
            case 2:
            default: {
                if (((StepData) StepsDataSetting.setting.read()).isHapticEnabled()) {
                    t0.a_2.a(haptics, 0);
                }
                onValue.invoke(true);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
