package diet.dietai.jobs

import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.dao.UserProfileResolver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 21: from the account tab's settings, the name row opens the name step and the height row the height ruler;
 * back in settings and on the account tab the new name and the BMI of the new height show, and Room holds both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class SettingsProfileTest {
    @Test
    fun nameAndHeightEditedFromSettingsShowAndAreSaved() {
        val activity = Ui.home()
        Ui.tap("Account")
        Ui.tap("string_7f120531") // the settings button of the account tab

        Ui.tap("Name")
        Ui.await("What is your name?")
        Ui.type("  Ada Lovelace ")
        Ui.tap("string_7f120354") // the step's save button
        Ui.await("Ada Lovelace")

        Ui.tap("Height")
        Ui.await("How tall are you?")
        Ui.scroll(0) // the ruler's top: the tallest height it offers a woman, 200 cm
        Ui.tap("string_7f120354")
        Ui.await("Delete account")
        Ui.back(activity)

        // The account tab: 72 kg at 2.00 m is a BMI of 72 / 2.0² = 18.0.
        Ui.await("BMI 18.0")
        Ui.await("Ada Lovelace,34")
        val today = TimeUtils.getCurrentDate().format(TimeUtils.dateKeyFormatter())
        val stored = runBlocking {
            (Start.component().userProfileResolverProvider.get() as UserProfileResolver).getProfile(Start.userId(), today)
        }!!
        assertEquals("Ada Lovelace" to 200f, stored.name to stored.heightCm)
    }
}
