/*
 * No-argument callback that runs one of eleven screen-model actions on the steps screen, chosen by
 * the index fixed at construction. The actions cover showing, opening, hiding and dismissing the
 * Health Connect dialog, starting a health sync or a Health Connect request, a navigation action,
 * and dismissing the mismatch and primary or secondary popups.
 */
package diet.dietai.feature.steps.main;

import kotlin.jvm.functions.Function0;

public final class StepMainScreenAction implements Function0 {
    public final int index;
    public final StepsScreenModel screenModel;

    public StepMainScreenAction(StepsScreenModel stepsScreenModel, int index) {
        this.index = index;
        this.screenModel = stepsScreenModel;
    }

    @Override
    public final Object invoke() {
        // Index 10, and any value outside 0 to 9, reaches launchHealthConnectRequest. Each case
        // returns whatever its StepMainScreen helper returns.
        switch (index) {
            case 0:
                return StepMainScreen.showHealthConnectDialog(screenModel);
            case 1:
                return StepMainScreen.launchHealthSync(screenModel);
            case 2:
                return StepMainScreen.onHealthConnectDialogDismissed(screenModel);
            case 3:
                return StepMainScreen.launchNavigationAction(screenModel);
            case 4:
                return StepMainScreen.hideHealthConnectDialog(screenModel);
            case 5:
                return StepMainScreen.dismissMismatchPopup(screenModel);
            case 6:
                return StepMainScreen.dismissMismatchDialog(screenModel);
            case 7:
                return StepMainScreen.dismissPrimaryPopup(screenModel);
            case 8:
                return StepMainScreen.dismissSecondaryPopup(screenModel);
            case 9:
                return StepMainScreen.openHealthConnectDialog(screenModel);
            default:
                return StepMainScreen.launchHealthConnectRequest(screenModel);
        }
    }
}
