/*
 * Each test builds a fresh tracker through newTracker, which clears the tracker and preference
 * singletons before asking ServiceProvider for it. The referrer test first registers a Play Store
 * install-referrer service with Robolectric's package manager and binding shadow, then idles so
 * the referrer can be read and stored in the tracker's preferences. Without that service, nothing
 * is stored and a read is still pending. The purchase test checks that the transaction id is
 * recorded.
 */
package diet.dietai.jobs

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.App
import diet.dietai.app.ServiceProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quanovel.app.CampaignTracker
import quanovel.app.PurchaseEventLogger
import quanovel.app.prefs.SocAnalyticsPref

/** Job 35: attribution from the install referrer, and purchases logged once by transaction. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class AnalyticsTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /** A fresh process start builds the tracker again (it is a process-wide singleton). */
    private fun newTracker(): CampaignTracker {
        // Both instances are cleared, so the provider builds a new tracker over new preferences
        // instead of handing back one left by an earlier test.
        CampaignTracker.instance = null
        SocAnalyticsPref.instance = null
        return ServiceProvider(Start.component(), 41).get() as CampaignTracker
    }

    @Test fun theInstallReferrersCampaignIsStored() {
        // The Play Store's install referrer service, as the device has it.
        Start.installPlayServices(app)
        val name = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(name)
        // The service and its intent filter are registered before newTracker, so a bind made by
        // the new tracker resolves to the stub below.
        shadowOf(app.packageManager).addServiceIfNotPresent(name)
        shadowOf(app.packageManager).addIntentFilterForService(name, IntentFilter(intent.action))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, object : IGetInstallReferrerService.Stub() {
            // The stub answers with a UTM query string; its source, medium and campaign values
            // become "play", "cpc" and "spring" in the assertion below.
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", "utm_source=play&utm_medium=cpc&utm_campaign=spring") }
        })
        val tracker = newTracker()
        // Idling lets the bind and the stub's answer finish before the stored data is read.
        Start.idle(200)
        val data = tracker.socPrefs.getIRData()!!
        assertEquals(listOf("play", "cpc", "spring"), listOf(data.source, data.medium, data.campaign))
        assertTrue(!tracker.socPrefs.needsToInitializeIR())
    }

    @Test fun withoutAReferrerServiceTheReadIsRetriedOnLaterStarts() {
        val tracker = newTracker()
        // No referrer service was registered here, so nothing is stored and the read is still
        // flagged as needed.
        assertEquals(null, tracker.socPrefs.getIRData())
        assertTrue(tracker.socPrefs.needsToInitializeIR())
    }

    @Test fun aPurchaseIsRecordedByItsTransaction() {
        val tracker = newTracker()
        runBlocking {
            // The first argument is the transaction id, which is the key that isTransactionLogged
            // checks below.
            PurchaseEventLogger(tracker).logPurchase("GPA.1234-5678..0", 1, 1, 9.99, 9.99, 3, "diet_ai_pro_month_v1", "Pro",
                "subs", "month", "dietai", "play", "EUR", 0.0, 0.0, false, false, true, true, true)
        }
        assertTrue(tracker.socPrefs.isTransactionLogged("GPA.1234-5678..0"))
    }
}
