/*
 * Starts the app as a device would, then checks that launch ends on MainActivity showing the first
 * onboarding step's welcome title.
 */
package diet.dietai

import diet.dietai.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class StartTest {
    @Test fun launchHandsOverToMainActivityWhichShowsTheFirstOnboardingStep() {
        val screen = Start.launch()
        assertEquals(MainActivity::class.java, screen.javaClass)
        val texts = Start.screenItems(screen.window.decorView).map { it.first }
        // The text list serves as the failure message, so a failure shows what the screen held
        // instead.
        assertTrue(texts.toString(), screen.getString(diet.dietai.feature.steps.R.string.onboarding_welcome_title) in texts)
    }
}
