package diet.dietai.jobs

import android.content.Context
import androidx.work.WorkManager
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.utils.AppUtils
import java.util.Locale
import network.retry.ProfileModelRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 22: in settings the user picks imperial units, German and the burned-calories count; the account tab then
 * shows the weight in pounds written the German way, the locale is kept and the food data follows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class SettingsLocaleTest {
    private val original = Locale.getDefault()

    /** The locale is process-wide (a static): later tests get the one they started with. */
    @After
    fun restoreLocale() {
        AppUtils.locale = null
        Locale.setDefault(original)
    }

    @Test
    fun imperialUnitsGermanAndBurnedCaloriesFromSettings() {
        val activity = Ui.home()
        val profile = (Start.component().profileModelRepositoryProvider.get() as ProfileModelRepository).profileState
        val burn = profile.value.burnToggle
        val work = Start.component().workManagerProvider.get() as WorkManager
        val before = work.getWorkInfosForUniqueWork("offline_food_data").get().map { it.id }
        Ui.tap("Account")
        Ui.tap("string_7f120531") // the settings button of the account tab

        Ui.tap("Units")
        Ui.tap("Imperial (lb, ft)")
        Ui.tap("Language")
        Ui.tap("Deutsch")
        Ui.await("de")
        Ui.tap("Count burned calories")
        Start.await { profile.value.burnToggle == !burn }
        Ui.back(activity)

        // 72 kg = 158.7 lb, with the German decimal comma.
        Ui.await("158,7 lb")
        assertEquals(MetricSystem.LBFT, profile.value.metricSystem)
        assertEquals(Locale("de", "US"), Locale.getDefault())
        val kept = activity.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE)
        assertEquals("de" to "US", kept.getString("locale_tag", null) to kept.getString("region_code", null))
        val after = Start.await { work.getWorkInfosForUniqueWork("offline_food_data").get().map { it.id }.takeIf { it.isNotEmpty() } }
        assertNotEquals(before, after)
    }
}
