package diet.dietai.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import diet.dietai.HostedApp
import diet.dietai.R
import diet.dietai.Start
import diet.dietai.app.webview.PrivacyViewActivity
import diet.dietai.core.common.utils.PrivacyUrlConfig
import diet.dietai.core.common.utils.TermsUrlConfig
import diet.dietai.dbilling.BillingLifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 25: terms open the web view on the remote-config address; Health Connect's rationale opens the privacy page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class SupportLegalTest {
    private fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun termsOpenTheWebViewOnTheConfiguredAddress() {
        val activity = Start.launch()
        (Start.component().dietRepositoryProvider.get() as BillingLifecycle).openTerms()
        Start.idle(1000)
        val page = webView(activity.window.decorView)!!
        assertEquals(TermsUrlConfig.get(), shadowOf(page).lastLoadedUrl)
        assertTrue(Start.screenItems(activity.window.decorView).any { it.first == activity.getString(R.string.terms_of_service) })
    }

    @Test
    fun healthConnectRationaleShowsThePrivacyPage() {
        val intent = Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE")
            .setPackage(org.robolectric.RuntimeEnvironment.getApplication().packageName)
        val target = org.robolectric.RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
        assertEquals(PrivacyViewActivity::class.java.name, target?.activityInfo?.name)
        val activity = Robolectric.buildActivity(PrivacyViewActivity::class.java, intent).setup().get()
        Start.idle(500)
        val page = webView(activity.window.decorView)!!
        assertEquals(PrivacyUrlConfig.get(), shadowOf(page).lastLoadedUrl)
    }
}
