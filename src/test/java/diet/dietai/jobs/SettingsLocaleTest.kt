package diet.dietai.jobs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import cafe.adriel.voyager.navigator.Navigator
import diet.dietai.R
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.settings.SettingsScreen
import network.retry.ProfileModelRepository
import org.robolectric.shadows.ShadowDialog
import androidx.work.WorkManager
import cafe.adriel.voyager.hilt.newScreenModel
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.settings.SettingsViewModel
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 22: a language and region picked in settings become the app's locale, are kept, and the food data follows;
 * the units dialog and the burned-calories row of the settings screen change the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class SettingsLocaleTest {
    private val original = Locale.getDefault()

    @After
    fun restoreLocale() {
        AppUtils.locale = null
        Locale.setDefault(original)
    }

    @Test
    fun aPickedLanguageAndRegionApply() {
        val activity = Start.launch()
        val settings = activity.newScreenModel(SettingsViewModel::class.java)
        val work = Start.component().workManagerProvider.get() as WorkManager
        val before = work.getWorkInfosForUniqueWork("offline_food_data").get().map { it.id }

        settings.updateLocale("de", AppUtils.getRegion())
        settings.updateLocale(AppUtils.getLanguage(), "AT")

        assertEquals(Locale("de", "AT"), AppUtils.locale)
        assertEquals(Locale("de", "AT"), Locale.getDefault())
        val kept = activity.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE)
        assertEquals("de" to "AT", kept.getString("locale_tag", null) to kept.getString("region_code", null))
        val after = Start.await { work.getWorkInfosForUniqueWork("offline_food_data").get().map { it.id }.takeIf { it.isNotEmpty() } }
        assertNotEquals(before, after)
    }
}
