package cafe.adriel.voyager.navigator.tab;

import androidx.compose.runtime.Composer;

/** Hand-on: a tab's composable options getter in its lowered form (explicit composer). */
public final class HandOnVoyagerTabBridge {
    private HandOnVoyagerTabBridge() {}

    public static TabOptions options(Tab tab, Composer composer, int changed) {
        return tab.getOptions(composer, changed);
    }
}
