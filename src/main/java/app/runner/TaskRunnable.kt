/*
 * Wraps one of several small actions in a single Runnable, chosen by an integer kind and fed two
 * untyped operands that each branch casts to the types it expects. Most working branches pass the
 * operands straight to a platform or library call: finishing a job, running a queued command,
 * cancelling work by id, showing a notification, or handing over a loaded typeface. Kind 25 drives
 * a retrying startup step on a splash screen. Kind 26 sends purchases that are due for server
 * verification, then merges and acknowledges the purchases it received. A wrong operand type for a
 * kind shows up only when run is called, as a ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.runner

import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.SystemClock
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import android.widget.TextView
import androidx.activity.BackInvokerRegistration
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.camera.core.impl.DeferrableSurface
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.C
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.exoplayer.PlaybackInfo
import androidx.media3.exoplayer.PlaylistTimeline
import androidx.room.TransactionExecutor
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.CancelWork
import camera.Logger
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.toMillis
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.StorageTask
import constraints.ConstraintTracker
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import diet.dietai.app.di.AppInfoProvider as AppSessionProvider
import diet.dietai.app.notification.MyFirebaseMessagingService
import diet.dietai.app.notification.NotificationDisplay
import diet.dietai.app.publicpage.SplashActivity
import diet.dietai.core.common.utils.VerificationCallCacheSetting
import diet.dietai.core.common.utils.ServerTime
import diet.dietai.core.common.utils.VerificationCacheSetting
import diet.dietai.dbilling.BillingManager
import diet.dietai.dbilling.core.PurchaseInputContainer
import diet.dietai.dbilling.core.PurchaseInputData
import fonts.FontCallback
import messaging.NotificationData
import events.metadata.EventMetadata
import source.MediaPeriodId
import spherical.SphericalGLSurfaceView
import transport.TransportRuntime
import util.Assertions
import app.billing.SubsVerifyListener as VerificationListener
import work.WorkLauncher
import java.time.LocalDateTime
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import M4.acknowledgePurchase
import dev.dorderen.android.spreferences.read
import dev.dorderen.android.spreferences.write

/**
 * The kind selects the branch in run, and first and second carry that branch's operands. They are
 * cast only there, so the kind and the operand types must already match when the object is built.
 */
class TaskRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    /**
     * Builds kind 0 with the CrashlyticsCore as first and the exception as second.
     */
    constructor(core: CrashlyticsCore, exception: Throwable) :
            this(0, core, exception)

    override fun run() {
        when (kind) {
            0 -> throw UnsupportedOperationException("library case 0: the library runs its own copy")
            1 -> throw UnsupportedOperationException("library case 1: the library runs its own copy")
            2 -> throw UnsupportedOperationException("library case 2: the library runs its own copy")
            3 -> throw UnsupportedOperationException("library case 3: the library runs its own copy")
            4 -> throw UnsupportedOperationException("library case 4: the library runs its own copy")
            5 -> throw UnsupportedOperationException("library case 5: the library runs its own copy")
            6 -> {
                // first must be the scheduler service and second the parameters of the job it is
                // running.
                val service: JobService = first as JobInfoSchedulerService
                val params = second as JobParameters

                // Passing false as wantsReschedule reports the job as done, so the scheduler does
                // not run it again.
                service.jobFinished(params, false)
            }
            7 -> {
                BackInvokerRegistration.register(first as ComponentActivity, second as OnBackPressedDispatcher)
            }
            8 -> throw UnsupportedOperationException("library case 8: the library runs its own copy")
            9 -> throw UnsupportedOperationException("library case 9: the library runs its own copy")
            10 -> throw UnsupportedOperationException("library case 10: the library runs its own copy")
            11 -> throw UnsupportedOperationException("library case 11: the library runs its own copy")
            12 -> throw UnsupportedOperationException("library case 12: the library runs its own copy")
            13 -> throw UnsupportedOperationException("library case 13: the library runs its own copy")
            14 -> throw UnsupportedOperationException("library case 14: the library runs its own copy")
            15 -> throw UnsupportedOperationException("library case 15: the library runs its own copy")
            16 -> throw UnsupportedOperationException("library case 16: the library runs its own copy")
            17 -> throw UnsupportedOperationException("library case 17: the library runs its own copy")
            18 -> throw UnsupportedOperationException("library case 18: the library runs its own copy")
            19 -> {
                val command = first as Runnable
                val executor = second as TransactionExecutor

                // The finally block lets the executor move on to its next queued task even when
                // command throws; the exception still reaches whoever called run.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            20 -> throw UnsupportedOperationException("library case 20: the library runs its own copy")
            21 -> {
                // first must be a WorkManagerImpl and second the UUID of the work to cancel.
                CancelWork.cancelById(first as WorkManagerImpl, second as UUID)
            }
            22 -> throw UnsupportedOperationException("library case 22: the library runs its own copy")
            23 -> throw UnsupportedOperationException("library case 23: the library runs its own copy")
            24 -> {
                // first must be the MyFirebaseMessagingService and second the NotificationData to
                // display.
                NotificationDisplay.show(first as MyFirebaseMessagingService, second as NotificationData)
            }
            25 -> {
                val activity = first as SplashActivity
                val hint: View = second as TextView

                // The hint is shown at most once, and only while the activity is alive.
                // continueStartup runs on that first showing; if it fails, a later run tries again.
                if (!activity.isFinishing() && !activity.isDestroyed() && !activity.hintShown) {
                    activity.hintShown = true
                    hint.setVisibility(View.VISIBLE)
                    try {
                        // A Throwable from continueStartup is logged, the flag is cleared and the
                        // task runs again a second later to continue startup.
                        activity.continueStartup()
                    } catch (e: Throwable) {
                        activity.hintShown = false
                        Log.e("TaskRunnable", "continueStartup failed", e)
                        // Reposting this same instance reruns kind 25 with the same activity and
                        // hint, and the finishing and destroyed checks end the retries once the
                        // activity goes away.
                        hint.postDelayed(this, 1000)
                    }
                }
            }
            26 -> {
                syncPurchases()
            }
            27 -> throw UnsupportedOperationException("library case 27: the library runs its own copy")
            28 -> throw UnsupportedOperationException("library case 28: the library runs its own copy")
            else -> {
                // Reached for kind 29 and above and for any negative kind; first must be a
                // FontCallback and second the Typeface handed to it.
                val callback = first as FontCallback
                val typeface = second as Typeface

                callback.onFontRetrieved(typeface)
            }
        }
    }

    /**
     * first holds the purchases just received, possibly null, and second the BillingManager.
     * Purchases that are due are sent for verification, then every received purchase is merged
     * into the manager's list and acknowledged.
     */
    private fun syncPurchases() {
        val purchases = first as List<Purchase>?
        val manager = second as BillingManager

        if (purchases != null) {
            val verifier = manager.gpServerFunctions
            val store = verifier.gpPreferences
            // Server time is advanced by elapsed realtime when both sync values are positive; with
            // serverTimeMillis 1,000,000, syncedElapsedRealtime 5,000 and elapsedRealtime 8,000,
            // now is 1,003,000. Otherwise the local clock is used.
            val now = if (ServerTime.serverTimeMillis > 0 && ServerTime.syncedElapsedRealtime > 0)
                SystemClock.elapsedRealtime() - ServerTime.syncedElapsedRealtime + ServerTime.serverTimeMillis
            else
                LocalDateTime.now().toMillis()

            // Skip purchases that were sent or verified too recently.
            val toSync = ArrayList<Purchase>()
            for (purchase in purchases) {
                // Null and blank tokens are all keyed as invalid_token, so such purchases share
                // one sent record and one verified record.
                val token = purchase.purchaseToken?.takeUnless { it.isBlank() } ?: "invalid_token"
                // The stored times are cast to Number, so read must return a numeric value for
                // every token key.
                val lastVerified = (store.verifiedTimes.read(token) as Number).toLong()
                val resendInterval = VerificationCallCacheSetting.setting
                // A zero resend interval turns the sent-time check off. Otherwise a token sent
                // within the interval is skipped: with interval 60,000, lastSent 1,000,000 and now
                // 1,050,000, the gap is 50,000, which is at most 60,000.
                if ((resendInterval.get() as Number).toLong() != 0L) {
                    val lastSent = (store.sentTimes.read(token) as Number).toLong()
                    if (now - lastSent <= (resendInterval.get() as Number).toLong()) {
                        continue
                    }
                }
                // The verified-time check applies only when the stored result is neither -1 nor 4;
                // a token with either of those results is sent unless the resend check has already
                // skipped it.
                if (store.getVerificationResult(token) != -1 && store.getVerificationResult(token) != 4) {
                    val verifyInterval = VerificationCacheSetting.setting
                    if ((verifyInterval.get() as Number).toLong() != 0L &&
                        now - lastVerified <= (verifyInterval.get() as Number).toLong()
                    ) {
                        continue
                    }
                }
                toSync.add(purchase)
            }

            if (toSync.isNotEmpty()) {
                val session = verifier.baseInputProvider
                // sentAt is computed once, so every token in this batch is stored with the same
                // sent time.
                val sentAt = if (ServerTime.serverTimeMillis > 0 && ServerTime.syncedElapsedRealtime > 0)
                    SystemClock.elapsedRealtime() - ServerTime.syncedElapsedRealtime + ServerTime.serverTimeMillis
                else
                    LocalDateTime.now().toMillis()

                val inputs = ArrayList<PurchaseInputData>()
                for (purchase in toSync) {
                    val token = purchase.purchaseToken?.takeUnless { it.isBlank() } ?: "invalid_token"
                    // The sent time is stored before the request goes out, so a run within the
                    // resend interval skips this token even if the request has not finished or has
                    // failed.
                    store.sentTimes.write(sentAt, token)
                    // Only the first product id is sent, and a purchase with an empty products
                    // list throws here.
                    val productId = purchase.products[0]
                    val provider = session as AppSessionProvider
                    val utm = provider.getSavedUtmModel()
                    // A missing value becomes an empty string, not null, in the request input.
                    val installId = provider.getNonBlankValue() ?: ""
                    inputs.add(PurchaseInputData(token, productId, utm, installId))
                }
                val userId = (session as AppSessionProvider).getLastFcmToken() ?: ""
                val container = PurchaseInputContainer(inputs, userId)
                // Verification starts only when the messaging token fetch completes; the listener
                // receives the whole batch, the verifier and the value 1.
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener(VerificationListener(container, verifier, 1))
            }
        }

        // With null purchases nothing is sent or acknowledged, and the merge below leaves the
        // stored list as it was.
        val received: List<Purchase> = purchases ?: emptyList()

        // Received purchases first, then stored ones whose token was not received again.
        val updatedPurchases = received + manager.purchases.value.orEmpty().filter { stored ->
            !received.map { it.purchaseToken }.contains(stored.purchaseToken)
        }

        // The merged list replaces the stored value. For example, received [A, B] and stored [B,
        // C] matched by token give [A, B, C], keeping the received B. If the direct assignment
        // throws an Exception, update sets the same list.
        try {
            manager.purchases.value = updatedPurchases
        } catch (e: Exception) {
            manager.purchases.update { updatedPurchases }
        }
        // State is refreshed once the list has changed and again after the acknowledgement calls
        // have been made.
        manager.refreshState()
        // tryEmit does not suspend, and its Boolean result is ignored here.
        manager.purchaseEvents.tryEmit(Unit)
        val billingClient = manager.billingClient
        // Every received purchase is acknowledged, including those skipped for verification above;
        // the empty callback leaves each result unchecked.
        for (purchase in received) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(params) { }
        }
        manager.refreshState()
    }
}
