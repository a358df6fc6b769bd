/*
 * Covers two ways into the app's support and legal pages. From the account tab's settings, contact
 * starts a chooser around a send intent to the configured support address, and terms load the
 * configured URL in a WebView. Separately, the Health Connect rationale action resolves within the
 * app's package to PrivacyViewActivity, which loads the privacy URL. Pages are found by searching
 * the window's view tree.
 */
package diet.dietai.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import diet.dietai.HostedApp
import diet.dietai.R
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.core.common.utils.SupportConfig
import diet.dietai.app.webview.PrivacyViewActivity
import diet.dietai.core.common.utils.PrivacyUrlConfig
import diet.dietai.core.common.utils.TermsUrlConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 25: contact and terms from settings; Health Connect's rationale opens the privacy page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class SupportLegalTest {
    /**
     * Searches the view tree depth-first and returns the first WebView in child order, or null
     * when none is attached.
     */
    private fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

    /** Job 25 from settings: contact writes an e-mail to the configured address; terms open the configured page. */
    @Test
    fun contactAndTermsFromSettings() {
        val activity = Ui.home()
        Ui.tap("Account")
        Ui.tap("string_7f120531") // the settings button of the account tab

        Ui.tap("Contact us")
        // The chooser is the activity start that Robolectric recorded for the tap.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE to "text/plain", mail.action to mail.type)
        assertEquals(listOf(SupportConfig.contactEmail.get()), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        Ui.tap("Terms of service")
        // Waits until the terms page's WebView is in the tree.
        val page = Start.await { webView(activity.window.decorView) }
        assertEquals(TermsUrlConfig.get(), shadowOf(page).lastLoadedUrl)
        Ui.await(activity.getString(R.string.terms_of_service))
    }

    @Test
    fun healthConnectRationaleShowsThePrivacyPage() {
        // The intent is set to the app's package so only its own manifest can answer the action.
        val intent = Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE")
            .setPackage(org.robolectric.RuntimeEnvironment.getApplication().packageName)
        val target = org.robolectric.RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
        assertEquals(PrivacyViewActivity::class.java.name, target?.activityInfo?.name)
        val activity = Robolectric.buildActivity(PrivacyViewActivity::class.java, intent).setup().get()
        // Lets the activity's queued work run before its WebView is looked for.
        Start.idle(500)
        val page = webView(activity.window.decorView)!!
        assertEquals(PrivacyUrlConfig.get(), shadowOf(page).lastLoadedUrl)
    }
}
