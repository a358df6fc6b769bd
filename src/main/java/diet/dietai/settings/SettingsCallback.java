/*
 * Single-argument callback that routes to one of four SettingsScreen handlers. The handler is
 * chosen by the index fixed at construction, and it receives the stored view model and the
 * argument cast to its type.
 */
package diet.dietai.settings;

import kotlin.jvm.functions.Function1;

import diet.dietai.core.common.enums.Languages;
import diet.dietai.core.common.enums.MetricSystem;
import diet.dietai.core.common.enums.Regions;

public final class SettingsCallback implements Function1 {
    public final int index;
    public final SettingsViewModel owner;

    public SettingsCallback(SettingsViewModel settingsViewModel, int i) {
        this.index = i;
        this.owner = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indices 0 to 2 pick region, metric system and item click. Any other index, not only 3,
        // goes to language selection.
        switch (this.index) {
            case 0:
                return SettingsScreen.onRegionSelected(this.owner, (Regions) obj);
            case 1:
                return SettingsScreen.onMetricSystemSelected(this.owner, (MetricSystem) obj);
            case 2:
                return SettingsScreen.onItemClick(this.owner, (SettingsItem) obj);
            default:
                return SettingsScreen.onLanguageSelected(this.owner, (Languages) obj);
        }
    }
}
