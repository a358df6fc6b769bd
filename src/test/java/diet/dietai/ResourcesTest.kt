/*
 * Runs under Robolectric against the built resources. It checks that resource ids the code uses as
 * raw numbers still resolve, and that the R classes of different modules share one id space. It
 * also checks that the remote config defaults hold the expected settings, and that the Firebase
 * options and FileProvider authorities come from the app's resources.
 */
package diet.dietai

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseOptions
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * If the numbering of the built resources changes, these hard-coded ids resolve to other
     * entries or throw Resources.NotFoundException, which fails the test.
     */
    @Test fun idsWrittenAsNumbersInTheCodeResolve() {
        // StepLayouts.kt: stringResource(2131887094); PagerPageContent.kt: painterResource(2131230889);
        // StepContentKt.10.kt: the raw animation 2131820550
        assertEquals("string_7f1203f6", context.getString(2131887094))
        assertEquals("drawable_7f0800a9", context.resources.getResourceEntryName(2131230889))
        assertNotNull(context.getDrawable(2131230889))
        // The raw resource is parsed as JSON, and a non-empty layers array shows it is an
        // animation document rather than any raw file.
        val anim = context.resources.openRawResource(2131820550).reader().readText()
        assertTrue(JSONObject(anim).getJSONArray("layers").length() > 0)
        // DialogsKt.kt draws 2131231298 with ImageVector.vectorResource
        ImageVector.vectorResource(null, context.resources, 2131231298)
    }

    @Test fun namedResourcesAreOneTreeInEveryPackage() {
        assertEquals("OK", context.getString(diet.dietai.app.R.string.ok))
        // Equal ids across the modules' R classes show that one merged resource table serves them
        // all, so an id from one package is valid in another.
        assertEquals(R.string.ok, diet.dietai.feature.steps.R.string.ok)
        assertEquals(R.drawable.walking, diet.dietai.core.common.R.drawable.walking)
        ImageVector.vectorResource(null, context.resources, R.drawable.walking)
        val view = LayoutInflater.from(context).inflate(diet.dietai.app.R.layout.splash_screen, null)
        for (id in listOf(R.id.loadingLayout, R.id.people_group, R.id.chat_bubble1, R.id.chat_bubble2,
                R.id.pull_to_proceed_overlay)) assertNotNull(view.findViewById(id))
        // Code that casts this view to TextView relies on this check.
        assertTrue(view.findViewById<android.view.View>(R.id.open_indicator) is TextView)
    }

    @Test fun remoteConfigDefaultsHoldTheSettingsDefaults() {
        val parser = context.resources.getXml(R.xml.remote_config_defaults)
        val map = HashMap<String, String>()
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                // The open tag is remembered so that the next TEXT event can be told apart as a
                // key or a value.
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") map[key!!] = parser.text
                // An empty value element yields no TEXT event, so putIfAbsent stores an empty
                // string; without it, splashPopup would be missing. Clearing tag on every close
                // keeps the whitespace between elements from being read as text.
                XmlPullParser.END_TAG -> { if (parser.name == "entry") { map.putIfAbsent(key!!, ""); key = null }; tag = null }
            }
        }
        assertEquals("Y", map["appWorking"])
        assertEquals("_g2", map["callableSuffix"])
        assertEquals("1", map["offlineDB"])
        assertEquals("", map["splashPopup"])
    }

    @Test fun firebaseStartsFromTheLocalOptionsAndFilesAreShared() {
        // what FirebaseInitProvider builds the default FirebaseApp from
        assertEquals("dietai-local-placeholder", FirebaseOptions.fromResource(context)!!.projectId)
        val shared = File(context.cacheDir, "DietAI_meal.jpeg").apply { writeText("x") }
        // getUriForFile throws IllegalArgumentException unless the file lies under a root declared
        // for the given authority.
        assertEquals("diet.dietai", FileProvider.getUriForFile(context, context.packageName, shared).authority)
        // This file sits under the external Pictures directory, so it resolves only if the second
        // authority declares that root.
        val photo = File(context.getExternalFilesDir("Pictures"), "JPEG_1_.jpg").apply { writeText("x") }
        assertEquals("dietaiplan.calorietracker.app",
            FileProvider.getUriForFile(context, "dietaiplan.calorietracker.app", photo).authority)
    }
}
