package diet.dietai.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.prefs.SyncTracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.App
import diet.dietai.app.MainActivity
import diet.dietai.app.publicpage.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 1: the splash waits for the config, then hands over to MainActivity unless a gate stops it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LaunchTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /**
     * What the server sends: these values in force instead of the app's defaults. FirebaseApp (and its Remote Config)
     * outlives a test here, so this test's App may still be writing the app's own defaults: set ours until they stay.
     */
    private fun remote(vararg values: Pair<String, String>) {
        val config = Start.component().firebaseRemoteConfigProvider.get() as FirebaseRemoteConfig
        Start.await {
            val set = config.setDefaultsAsync(mapOf(*values))
            while (!set.isComplete) Thread.sleep(10)
            Thread.sleep(300)
            values.all { (key, value) -> config.getString(key) == value }
        }
    }

    /** The splash from the launcher intent (or [intent]); the activity it hands over to, else the splash itself. */
    private fun launch(intent: Intent? = null): Activity {
        Start.installPlayServices(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        repeat(80) { if (shadowOf(splash).peekNextStartedActivity() == null) Start.idle(100) }
        val next = shadowOf(splash).peekNextStartedActivity() ?: return splash
        if (next.component?.className != MainActivity::class.java.name) return splash
        shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { Start.idle(500) }
    }

    private fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Taps the dialog's button; the dialog hands the click on through the main looper. */
    private fun tap(which: Int) {
        dialog().getButton(which).performClick()
        Start.idle(100)
    }

    @Test fun launchHandsOverToMainActivityWithTheConfigTasksStarted() {
        assertEquals(MainActivity::class.java, launch().javaClass)
        // the topic sync started on the way timed the topics from the backend's first-open time
        assertTrue(SyncTracker.repo.prefs.getLong("deviceFirstOpenTime", 0L) > 0L)
    }

    @Test fun withoutPlayServicesTheirDialogShowsAndCancelCloses() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        Start.idle(3000)
        ShadowDialog.getLatestDialog().cancel()
        Start.idle(100)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test fun maintenanceBlocksTheAppWithTheServerMessageAndOkCloses() {
        remote("appWorking" to "N", "appWorkingMessage" to "Back at noon")
        val splash = launch()
        assertEquals(SplashActivity::class.java, splash.javaClass)
        assertEquals("Back at noon", dialog().message())
        tap(DialogInterface.BUTTON_POSITIVE)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test fun popupDecidesTheWayOnByItsType() {
        remote("splashPopup" to """{"type":"INFORMATION","message":"New plans","positiveButton":"Go"}""")
        val splash = launch()
        assertEquals("New plans", dialog().message())
        tap(DialogInterface.BUTTON_POSITIVE)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // A forced update sends the user to the store and never reaches the main screen.
        remote("splashPopup" to """{"type":"FORCE_UPDATE","message":"Update","positiveButton":"Ok"}""")
        val blocked = launch()
        tap(DialogInterface.BUTTON_POSITIVE)
        assertTrue(blocked.isFinishing)
        assertEquals(Intent.ACTION_VIEW, shadowOf(blocked).nextStartedActivity.action)
        assertNull(shadowOf(blocked).nextStartedActivity)
    }

    @Test fun aOneTimePopupShowsOnlyOnceAndALaterSplashActivatesTheStoredConfig() {
        remote("splashPopup" to """{"type":"ONE_TIME","key":"k1","message":"Hello","positiveButton":"Ok"}""")
        launch()
        assertEquals("Hello", dialog().message())
        // A second splash in this process, with a config fetched before: activated without a fetch.
        SyncTracker.repo.putInt(10310, "remoteConfigLastAppVersionCode")
        assertEquals(MainActivity::class.java, launch().javaClass)
    }

    @Test fun intentResetStartsMainActivityInAFreshTask() {
        Start.installPlayServices(app)
        val intent = Intent(app, SplashActivity::class.java).putExtra("INTENT_RESET", "INTENT_RESET")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        repeat(80) { if (shadowOf(splash).peekNextStartedActivity() == null) Start.idle(100) }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val fresh = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(fresh, next.flags and fresh)
    }
}
