/*
 * No-argument callback that runs one of six SettingsScreen actions on the stored view model,
 * selected by the index given at construction. Five of them are dismissals and one is a
 * health-data sync.
 */
package diet.dietai.settings;

import kotlin.jvm.functions.Function0;

public final class SettingsThunk implements Function0 {
    public final int index;
    public final SettingsViewModel owner;

    public SettingsThunk(SettingsViewModel owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return SettingsScreen.dismissRegionDialog(this.owner);
            case 1:
                return SettingsScreen.dismissUnitDialog(this.owner);
            case 2:
                return SettingsScreen.dismissPaymentNotRecognized(this.owner);
            case 3:
                return SettingsScreen.dismissLanguageDialog(this.owner);
            case 4:
                return SettingsScreen.syncHealthData(this.owner);
            // Every index outside 0 to 4, negatives included, dismisses the integrations dialog.
            default:
                return SettingsScreen.dismissIntegrationsDialog(this.owner);
        }
    }
}
