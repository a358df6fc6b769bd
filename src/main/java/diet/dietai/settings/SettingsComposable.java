/*
 * Two-argument Compose content lambda. It unpacks a Composer and an int, then renders the settings
 * or nutrient-detail content, chosen by index.
 */
package diet.dietai.settings;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import diet.dietai.domain.BaseScreen;
import diet.dietai.logfood.nutrientdetail.NutrientDetailScreen;

public final class SettingsComposable implements Function2 {
    public final int index;
    public final BaseScreen screen;
    public final int $screenUid;

    /**
     * The order differs from the fields: the second parameter becomes $screenUid and the third
     * becomes the index.
     */
    public SettingsComposable(BaseScreen baseScreen, int i, int i2) {
        this.index = i2;
        this.screen = baseScreen;
        this.$screenUid = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (this.index) {
            case 0:
                return SettingsScreen.renderContent((SettingsScreen) this.screen, this.$screenUid, composer, intValue);
            // Any index other than 0 casts screen to NutrientDetailScreen, so a mismatched screen
            // throws ClassCastException.
            default:
                return NutrientDetailScreen.renderContent((NutrientDetailScreen) this.screen, this.$screenUid, composer, intValue);
        }
    }
}
