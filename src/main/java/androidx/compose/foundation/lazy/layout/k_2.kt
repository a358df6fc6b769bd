package androidx.compose.foundation.lazy.layout

import android.app.Activity
import android.content.Context
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import diet.dietai.app.AppComponentImpl
import quanovel.app.CampaignTracker

/**
 * The app's cases of a class the shrinker merged across Compose's lazy layout and the app; the
 * number picks the case.
 * - 20: App's component supplier: builds the application component over the app's context.
 * - 24: CampaignTracker's install-referrer listener: stores the referrer and reports its campaign
 *   (or counts the failure), closes the connection and hands on to the tracker's referrer handler.
 * - the one-argument form: SplashActivity's splash screen (androidx.core.splashscreen), driven through [b].
 */
class k_2(private val target: Any?, private val case: Int) : ComponentSupplier, InstallReferrerStateListener {

    constructor(activity: Activity) : this(activity, 0)

    val b by lazy { SplashCalls(target as Activity) }

    /** a = install, b = setKeepOnScreenCondition, c = setOnExitAnimationListener. */
    class SplashCalls(private val activity: Activity) {
        private lateinit var screen: SplashScreen

        fun a() {
            screen = activity.installSplashScreen()
        }

        fun b(condition: () -> Boolean) = screen.setKeepOnScreenCondition { condition() }

        fun c(listener: (Any?) -> Any?) = screen.setOnExitAnimationListener { listener(it) }
    }

    override fun get(): Any = when (case) {
        20 -> AppComponentImpl(ApplicationContextModule(target as Context))
        else -> throw AssertionError(case)
    }

    /** The setup result of the install-referrer connection (InstallReferrerResponse codes). */
    fun i(responseCode: Int) = onInstallReferrerSetupFinished(responseCode)

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (case) {
            24 -> {
                val tracker = target as CampaignTracker
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    tracker.socPrefs.IRSave(tracker.referrerClient)
                    // The campaign the referrer names is reported once it is stored.
                    CampaignTracker.logCampaignDetails(tracker)
                } else {
                    tracker.socPrefs.IRFailed()
                }
                tracker.referrerClient.endConnection()
                tracker.gestures.invoke(null)
            }
            else -> throw AssertionError(case)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
