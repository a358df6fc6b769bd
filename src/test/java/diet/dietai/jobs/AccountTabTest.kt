package diet.dietai.jobs

import diet.dietai.HostedApp
import diet.dietai.R
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.core.common.enums.DietaryGoalsEnum
import network.retry.ProfileModelRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 20: the account tab's name and goal edits go through their steps to the saved profile and show on the tab; its Health Connect promo closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class AccountTabTest {
    /** Voyager's screen-model store is process-wide: a new process (as each test's app is) starts with none. */
    @Test
    fun nameAndGoalEditedThroughTheSteps() {
        val home = Ui.home()
        val profiles = Start.component().profileModelRepositoryProvider.get() as ProfileModelRepository
        Ui.tap(home.getString(R.string.tab_account))

        // The name: typed with spaces around it, saved trimmed.
        Ui.tap("Ann,34")
        Ui.await("What is your name?")
        Ui.type("  Mia ")
        Ui.tap(home.getString(0x7f120354))
        Ui.await("Mia,34")
        assertEquals("Mia", profiles.profileState.value.name)

        // The goal: past the weight step, "improved health" instead of losing weight; that goal asks no target.
        Ui.tap(home.getString(0x7f1205e1))
        Ui.await("What is your current weight?")
        Ui.tap(home.getString(0x7f120052))
        Ui.await("What is your goal?")
        Ui.tap(home.getString(DietaryGoalsEnum.IMPROVED.emoji))
        Ui.tap(home.getString(0x7f120052))
        Ui.await("Mia,34")
        Ui.await(home.getString(0x7f1203de))
        assertEquals(DietaryGoalsEnum.IMPROVED, Start.await { profiles.profileState.value.dietGoal.takeIf { it == DietaryGoalsEnum.IMPROVED } })

        // The Health Connect promo, closed, is gone.
        Ui.await(home.getString(R.string.homepage_promo_banner_chip))
        Ui.tap("close")
        Start.await { Ui.node(home.getString(R.string.homepage_promo_banner_chip)) == null }
    }
}
