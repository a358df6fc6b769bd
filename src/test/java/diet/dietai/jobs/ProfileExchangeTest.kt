/*
 * Tests the provider that serves the stored profile as JSON and the reader that takes in the
 * sibling's profile. A saved profile comes back through the resolver as a JSON string in the first
 * column of the first row, but only to the calling uid that is mapped to the installed sibling
 * package, and only on the data path. The reverse direction registers a test provider under the
 * sibling's authority that answers with whatever string its companion holds. The reader parses
 * that string and yields null for text that isn't JSON. In each test the uid mapping must be in
 * place before the calling uid is set, and the answer must be set before the read.
 */
package diet.dietai.jobs

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.provider.ProfileDataReader
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.App
import network.retry.ProfileModelRepository
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBinder

/** Job 37: the profile goes to the sibling app on its query, and the sibling's profile is read in onboarding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class ProfileExchangeTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * Only the data path is answered; other paths are refused, as anyOtherCallerOrPathIsRefused
     * checks.
     */
    private val ours = Uri.parse("content://dietaiplan.calorietracker.app.DFContentProvider/data")

    /** The sibling app as installed on the device, with its own uid. */
    private fun installSibling(uid: Int) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "homeworkout.fitness.app"
            applicationInfo = ApplicationInfo().apply { packageName = "homeworkout.fitness.app"; this.uid = uid }
        })
        // Ties the uid to the package name, so a lookup of the caller's uid finds the sibling; a
        // uid with no such mapping is refused.
        shadowOf(app.packageManager).setPackagesForUid(uid, "homeworkout.fitness.app")
    }

    @Test fun theSiblingAppReadsTheStoredProfileAsJson() {
        val profiles = Start.component().jsonProvider.get() as ProfileModelRepository
        profiles.saveProfile(profiles.profileState.value.copy(name = "Ada", age = 34))
        // The state follows the saved row asynchronously, so reading the provider before this
        // could return the previous name.
        Start.await { profiles.profileState.value.name == "Ada" } // the state follows the saved Room row
        installSibling(20_001)
        // The provider sees the query as coming from the sibling's uid.
        ShadowBinder.setCallingUid(20_001)
        // use closes the cursor after the JSON in column 0 is parsed.
        val json = app.contentResolver.query(ours, null, null, null, null)!!.use { it.moveToFirst(); JSONObject(it.getString(0)) }
        assertEquals("Ada", json.getString("name"))
        assertEquals(34, json.getInt("age"))
    }

    @Test fun anyOtherCallerOrPathIsRefused() {
        installSibling(20_001)
        // 20_002 is mapped to no package, so even the valid path throws SecurityException.
        ShadowBinder.setCallingUid(20_002)
        assertEquals(SecurityException::class.java, runCatching { app.contentResolver.query(ours, null, null, null, null) }.exceptionOrNull()?.javaClass)
        ShadowBinder.setCallingUid(20_001)
        // The caller is accepted now, so only the unknown path can cause the
        // IllegalArgumentException.
        val other = Uri.parse("content://dietaiplan.calorietracker.app.DFContentProvider/other")
        assertEquals(IllegalArgumentException::class.java, runCatching { app.contentResolver.query(other, null, null, null, null) }.exceptionOrNull()?.javaClass)
    }

    /** The sibling app's provider: its profile as one json_data row. */
    class SiblingProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, projection and selection: every query gives a single json_data row
         * holding the current answer.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("json_data")).apply { addRow(arrayOf(answer)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        /**
         * Static, so each test must set it before the reader queries.
         */
        companion object { var answer: String? = null }
    }

    @Test fun onboardingReadsTheSiblingsProfile() {
        // Registers the provider under the sibling's authority, so the reader's query reaches it.
        Robolectric.setupContentProvider(SiblingProvider::class.java, "homeworkout.fitness.app.DFContentProvider")
        val reader = Start.component().profileDataReaderProvider.get() as ProfileDataReader
        SiblingProvider.answer = """{"gender":"F","age":41,"name":"Bo","metric":"KGCM","heightCm":170.0,"weightKg":61.5,"isComplete":true}"""
        val data = reader.readProfileData()!!
        assertEquals(listOf<Any>("Bo", 41, 61.5), listOf(data.name, data.age, data.weightKg))
        // Unparseable text makes the reader return null instead of throwing.
        SiblingProvider.answer = "not json"
        assertNull(reader.readProfileData())
    }
}
