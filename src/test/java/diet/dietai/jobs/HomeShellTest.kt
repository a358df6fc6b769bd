package diet.dietai.jobs

import diet.dietai.HostedApp
import diet.dietai.R
import diet.dietai.Ui
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 4: home opens on the tracker with the five tabs in the bar; tapping each shows its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class HomeShellTest {
    /** Voyager's screen-model store is process-wide: a new process (as each test's app is) starts with none. */
    @Test
    fun theBarSwitchesBetweenTheFiveTabs() {
        val home = Ui.home()
        // The tracker's and the logging tab's labels (pinned resources: their names show until the strings are written).
        val tracker = home.getString(2131887567)
        val logging = home.getString(2131887061)
        Ui.await("Calories")

        Ui.tap(home.getString(R.string.tab_account))
        Ui.await("Ann,34")
        Ui.tap(home.getString(R.string.tab_dietitian))
        Ui.await("Write a message")
        Ui.tap(home.getString(R.string.diet_plan))
        Ui.await("Week")
        Ui.tap(logging)
        Ui.await("Calories burned: 0 kcal")
        Ui.tap(tracker)
        Ui.await("Calories")
    }
}
