/*
 * Provides the logging tab to a Voyager tab navigator as one shared object. Content wraps a fresh
 * LoggingScreen in a Compose restart group. When a scope is returned, Content hands it a restart
 * object built from the incoming flags, the constant 21 and this tab. getOptions builds the title
 * and icon inside a replace group and passes them with the short value 3 to tabOptions.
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

public final class LoggingTab implements Tab {
    public static final int $stable = 0;
    @NotNull
    public static final LoggingTab INSTANCE = new LoggingTab();

    private LoggingTab() {
    }

    /**
     * This is the restart path: bit 0 of the original flags is forced on before b_2.C, so the
     * re-run passes the check in Content. The trailing int is not read.
     */
    private static final kotlin.Unit Content$lambda$0(LoggingTab tab, int $dirty, Composer $composer, int unused) {
        tab.Content($composer, androidx.compose.runtime.b_2.C($dirty | 1));
        return kotlin.Unit.INSTANCE;
    }

    // Called by the restart lambda registered at the end of Content.
    public static kotlin.Unit restartContent(LoggingTab tab, int $dirty, Composer $composer, int unused) {
        return Content$lambda$0(tab, $dirty, $composer, unused);
    }

    // Keeps the singleton when the tab is deserialized.
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override
    public void Content(@Nullable Composer $composer, int $dirty) {
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(1234769614);
        // shouldExecute is told whether bit 0 of $dirty is set. When it declines, skipToGroupEnd
        // keeps the group's stored content.
        int skipFlag = $dirty & 1;
        if (composer.shouldExecute(skipFlag != 0, skipFlag)) {
            new LoggingScreen().Content(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means no restart object is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new com.patrykandpatrick.vico.compose.cartesian.a_2($dirty, 21, this));
        }
    }

    @Override
    @NotNull
    public String getKey() {
        // This fixed key has to stay distinct from other tab keys such as "TrackerTab".
        return "LoggingTab";
    }

    @Override
    @NotNull
    public TabOptions getOptions(@Nullable Composer $composer, int $dirty) {
        Composer composer = (Composer) $composer;
        // The replace group is closed before options is returned, so every exit path ends the
        // group.
        composer.startReplaceGroup(-1974488745);
        String title = I.e_2.I(composer, 2131887061);
        Painter icon = ImageAllocator.loadPainter(2131231242, composer, 0);
        TabOptions options = cafe.adriel.voyager.navigator.tab.HandOnTabOptions.tabOptions((short) 3, title, icon);
        composer.endReplaceGroup();
        return options;
    }
}
