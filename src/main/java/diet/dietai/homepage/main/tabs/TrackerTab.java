/*
 * Exposes the tracker tab to a Voyager tab navigator as a single shared object. Content places a
 * new TrackerScreen inside a Compose restart group keyed by a fixed number. When a scope comes
 * back, Content hands it a restart object built from the incoming flags, the constant 23 and this
 * tab. getOptions returns the title, icon and short value 2 through HandOnTabOptions.tabOptions,
 * all inside a replace group.
 */
package diet.dietai.homepage.main.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.painter.Painter;

import cafe.adriel.voyager.navigator.tab.Tab;
import cafe.adriel.voyager.navigator.tab.TabOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import resources.ImageAllocator;

public final class TrackerTab implements Tab {
    public static final int $stable = 0;
    @NotNull
    public static final TrackerTab INSTANCE = new TrackerTab();

    private TrackerTab() {}

    /**
     * Bit 0 of the saved flags is forced on before re-entering Content, so the restart runs
     * TrackerScreen instead of skipping. The trailing int is not read.
     */
    private static final kotlin.Unit Content$lambda$0(TrackerTab tab, int $changed, Composer $composer, int unused) {
        tab.Content($composer, androidx.compose.runtime.b_2.C($changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    // Called by the restart lambda registered at the end of Content.
    public static kotlin.Unit restartContent(TrackerTab tab, int $changed, Composer $composer, int unused) {
        return Content$lambda$0(tab, $changed, $composer, unused);
    }

    // Keeps the singleton when the tab is deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public void Content(@Nullable Composer $composer, int $changed) {
        Composer composer = (Composer) $composer;
        // The group key must stay the same between compositions for the stored group to be
        // matched.
        composer.startRestartGroup(1006897710);
        int skipFlag = $changed & 1;
        if (composer.shouldExecute(skipFlag != 0, skipFlag)) {
            new TrackerScreen().Content(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new com.patrykandpatrick.vico.compose.cartesian.a_2($changed, 23, this));
        }
    }

    @Override
    @NotNull
    public String getKey() {
        // This key must not collide with "LoggingTab" or any other tab key.
        return "TrackerTab";
    }

    @Override
    @NotNull
    public TabOptions getOptions(@Nullable Composer $composer, int $changed) {
        Composer composer = (Composer) $composer;
        // endReplaceGroup runs before the return, so the group is always closed when options are
        // handed back.
        composer.startReplaceGroup(2092606647);
        String title = I.e_2.I(composer, 2131887567);
        Painter icon = ImageAllocator.loadPainter(2131231297, composer, 0);
        TabOptions result = cafe.adriel.voyager.navigator.tab.HandOnTabOptions.tabOptions((short) 2, title, icon);
        composer.endReplaceGroup();
        return result;
    }
}
