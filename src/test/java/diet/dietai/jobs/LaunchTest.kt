package diet.dietai.jobs

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.prefs.SyncTracker
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.App
import diet.dietai.app.AppComponentImpl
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

    /** What the server sends: these values in force instead of the app's defaults. */
    private fun remote(vararg values: Pair<String, String>) {
        val config = (app.generatedComponent() as AppComponentImpl).firebaseRemoteConfigProvider.get() as FirebaseRemoteConfig
        while (config.getString("appWorking") != "Y") Thread.sleep(20) // the app's own defaults first
        val set = config.setDefaultsAsync(mapOf(*values))
        while (!set.isComplete) Thread.sleep(10)
    }

    /** Start.launch, given the real time the splash waits for the config (at least 2 s). */
    private fun launch(): android.app.Activity {
        Start.installPlayServices(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        repeat(80) { if (shadowOf(splash).peekNextStartedActivity() == null) { Start.idle(100); Thread.sleep(50) } }
        val next = shadowOf(splash).nextStartedActivity ?: return splash
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { Start.idle(500) }
    }

    private fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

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

    @Test fun aConfigFetchedBeforeIsActivatedWithoutAFetch() {
        SyncTracker.repo.putInt(10310, "remoteConfigLastAppVersionCode")
        assertEquals(MainActivity::class.java, launch().javaClass)
    }

    @Test fun maintenanceBlocksTheAppWithTheServerMessageAndOkCloses() {
        remote("appWorking" to "N", "appWorkingMessage" to "Back at noon")
        val splash = launch()
        assertEquals(SplashActivity::class.java, splash.javaClass)
        assertEquals("Back at noon", dialog().message())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test fun popupDecidesTheWayOnByItsType() {
        remote("splashPopup" to """{"type":"INFORMATION","message":"New plans","positiveButton":"Go"}""")
        val splash = launch()
        assertEquals("New plans", dialog().message())
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // A forced update sends the user to the store and never reaches the main screen.
        remote("splashPopup" to """{"type":"FORCE_UPDATE","message":"Update","positiveButton":"Ok"}""")
        val blocked = launch()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(blocked.isFinishing)
        assertEquals(Intent.ACTION_VIEW, shadowOf(blocked).nextStartedActivity.action)
        assertNull(shadowOf(blocked).nextStartedActivity)
    }

    @Test fun aOneTimePopupShowsOnlyOnce() {
        remote("splashPopup" to """{"type":"ONE_TIME","key":"k1","message":"Hello","positiveButton":"Ok"}""")
        launch()
        assertEquals("Hello", dialog().message())
        assertEquals(MainActivity::class.java, launch().javaClass)
    }

    @Test fun intentResetStartsMainActivityInAFreshTask() {
        Start.installPlayServices(app)
        val intent = Intent(app, SplashActivity::class.java).putExtra("INTENT_RESET", "INTENT_RESET")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        Start.idle(5000)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
