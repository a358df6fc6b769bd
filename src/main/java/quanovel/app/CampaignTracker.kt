/*
 * Holds the analytics handle and preference store used to report stored campaign data, with a
 * nullable shared instance slot in the companion. logCampaignDetails reads the saved data from
 * socPrefs and, when some is present, puts its five fields into one bundle, then passes that
 * bundle to analytics.a twice under two event names.
 */
package quanovel.app

import android.os.Bundle
import androidx.compose.animation.core.y0_2
import androidx.compose.foundation.gestures.H_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.a
import com.google.firebase.sessions.p_2
import consent.ConsentManager
import quanovel.app.models.IRDataModel
import quanovel.app.prefs.SocAnalyticsPref
import referrer.ReferrerClient

class CampaignTracker(sessions: p_2, val analytics: FirebaseAnalytics, val gestures: H_2, val transactionChecker: y0_2){
    var consentManager: ConsentManager? = null
    /**
     * Must be set before logCampaignDetails runs, or UninitializedPropertyAccessException is
     * thrown.
     */
    internal lateinit var socPrefs: SocAnalyticsPref

    /** The install-referrer client the referrer is read through (set with socPrefs). */
    lateinit var referrerClient: ReferrerClient

    companion object{
        var instance: CampaignTracker? = null

        fun logCampaignDetails(tracker: CampaignTracker) {
            val firebaseAnalytics = tracker.analytics
            val irData: IRDataModel? = tracker.socPrefs.getIRData()

            // When no data is stored, nothing is passed on.
            irData?.let { data ->
                val bundle = Bundle()
                bundle.putString("source", data.source)
                bundle.putString("medium", data.medium)
                bundle.putString("campaign", data.campaign)
                bundle.putString("term", data.utmTerm)
                bundle.putString("content", data.utmContent)
                firebaseAnalytics.a(bundle, "campaign_details")
                firebaseAnalytics.a(bundle, "app_open")
            }
        }
    }

}
