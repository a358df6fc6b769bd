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
import androidx.camera.core.impl.ObservableResult
import androidx.camera.core.impl.ObserverAdapter
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.BeginSignIn.SignInErrorRefDispatch
import androidx.credentials.playservices.controllers.BeginSignIn.SignInResultDispatch
import androidx.credentials.playservices.controllers.BeginSignIn.SignInUnknownErrorDispatch
import androidx.credentials.playservices.controllers.CallbackDispatch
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
import androidx.work.impl.model.EventDispatcher
import androidx.work.impl.model.LiveDataObservable
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkStopper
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
import lifecycle.ActivityLifecycleListener
import media.VideoSizeNotifier
import messaging.NotificationData
import events.metadata.EventMetadata
import metadata.MetaDataStore
import playback.PlaybackInfoUpdate
import reporting.SessionCoordinator
import reports.ReportQueue
import source.MediaPeriodId
import spherical.SphericalGLSurfaceView
import translation.ViewTranslationHelper
import transport.TransportRuntime
import util.Assertions
import util.TaskListenerImpl
import app.billing.SubsVerifyListener as VerificationListener
import video.VideoSinkImpl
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

/**
 * Runs one of several small tasks chosen by kind. first and second are cast to the types that kind
 * expects, so a mismatched pair throws ClassCastException when run, not when built.
 */
class TaskRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    /**
     * Shorthand for kind 0, which records a non-fatal exception.
     */
    constructor(core: CrashlyticsCore, exception: Throwable) :
            this(0, core, exception)

    override fun run() {
        when (kind) {
            0 -> {
                val core = first as CrashlyticsCore
                val exception = second as Throwable

                val customKeys = Collections.emptyMap<String, String>()
                val controller = core.controller
                val thread = Thread.currentThread()

                val timestampMillis = System.currentTimeMillis()
                val crashHandler = controller.crashHandler

                // Nothing is written while the crash handler is handling an exception, so a
                // non-fatal event cannot interleave with that crash report.
                if (crashHandler == null || !crashHandler.isHandlingException.get()) {
                    // The event stores whole seconds. For example, 12_345 ms becomes 12 s.
                    val timestampSeconds = timestampMillis / 1000

                    val sessionId = controller.currentSessionId
                    // With no open session the exception is logged and dropped, not queued.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null as Throwable?
                        )
                    } else {
                        val metadata = EventMetadata(
                            sessionId,
                            timestampSeconds,
                            customKeys
                        )

                        val coordinator = controller.reportingCoordinator
                        val message = "Persisting non-fatal event for session ".plus(sessionId)
                        // Level 2 is Log.VERBOSE, so the message is built but only printed when
                        // verbose logging is enabled for this tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null as Throwable?)
                        }
                        coordinator.persistEvent(exception, thread, "error", metadata, false)
                    }
                }
            }
            1 -> {
                val coordinator = first as SessionCoordinator
                val rollouts = second as List<*>

                (coordinator.store as MetaDataStore).writeRolloutState(coordinator.sessionId as String, rollouts)
            }
            2 -> {
                val notifier = first as VideoSizeNotifier
                val videoSize = second as VideoSize

                (notifier.sink as VideoSinkImpl).listener.onVideoSizeChanged(videoSize)
            }
            3 -> {
                val dispatcher = first as EventDispatcher
                val videoSize = second as VideoSize

                val listener = dispatcher.listener as ExoPlayerImpl.ComponentListener
                val player = listener.player

                player.videoSize = videoSize
                player.listeners.sendEvent(25) { it.onVideoSizeChanged(videoSize) }
            }
            4 -> {
                val dispatcher = first as EventDispatcher
                val counters = second as DecoderCounters

                // Acquiring the counters' lock makes values written under that lock visible to
                // this thread before they are reported.
                synchronized(counters) {}
                val listener = dispatcher.listener as ExoPlayerImpl.ComponentListener
                val collector = listener.player.analyticsCollector
                val eventTime = collector.generateEventTime(
                    collector.mediaPeriodQueueTracker.playingMediaPeriod as MediaPeriodId
                )
                collector.sendEvent(eventTime, 1020) { it.onVideoDisabled(eventTime, counters) }
            }
            5 -> {
                val view = first as SphericalGLSurfaceView
                val surfaceTexture = second as SurfaceTexture

                val oldSurfaceTexture = view.surfaceTexture

                val oldSurface = view.surface

                // The new surface is created and handed to every player before the old texture and
                // surface are released, so no player is left holding a released surface.
                val newSurface = Surface(surfaceTexture)
                view.surfaceTexture = surfaceTexture
                view.surface = newSurface

                for (listener in view.videoSurfaceListeners as CopyOnWriteArrayList<ExoPlayerImpl.ComponentListener>) {
                    listener.player.setVideoOutputInternal(newSurface)
                }
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            6 -> {
                val service: JobService = first as JobInfoSchedulerService
                val params = second as JobParameters

                // false means the job is finished and should not be rescheduled.
                service.jobFinished(params, false)
            }
            7 -> {
                BackInvokerRegistration.register(first as ComponentActivity, second as OnBackPressedDispatcher)
            }
            8 -> {
                val surface = first as DeferrableSurface
                val stackTrace = second as String

                try {
                    // Blocks until the surface's termination future completes. Only a normal
                    // completion decrements the global use count.
                    surface.mTerminationFuture.get()
                    surface.printGlobalDebugCounts(
                        DeferrableSurface.USED_COUNT.decrementAndGet(),
                        DeferrableSurface.TOTAL_COUNT.get(),
                        "Surface terminated"
                    )
                } catch (e: Exception) {
                    Logger.e(
                        "DeferrableSurface", ("Unexpected surface termination for " + surface.toString()
                                + "\nStack Trace:\n" + stackTrace)
                    )
                    // The lock is held while reading mClosed and mUseCount so the message reports
                    // a consistent pair. The exception then propagates out of run().
                    synchronized(surface.mLock) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, surface.mClosed, surface.mUseCount
                            ),
                            e
                        )
                    }
                }
            }
            9 -> {
                val observable = first as LiveDataObservable
                val adapter = second as ObserverAdapter

                (observable.liveData as MutableLiveData<*>).removeObserver(adapter)
            }
            10 -> {
                val adapter = first as ObserverAdapter
                val result = second as ObservableResult

                // Results that arrive after the adapter is deactivated are dropped.
                if (adapter.active.get()) {
                    adapter.observer.onNewData(result.value)
                }
            }
            11 -> {
                ViewTranslationHelper.doTranslation(first as AndroidContentCaptureManager, second as LongSparseArray<*>)
            }
            12 -> {
                CredentialProviderPlayServicesImpl.ResultDispatch.dispatch(
                    first as CredentialManagerCallback<*, *>,
                    second as Ref.ObjectRef<*>
                )
            }
            13 -> {
                CredentialProviderPlayServicesImpl.ErrorDispatch.dispatch(
                    first as CredentialManagerCallback<*, *>,
                    second as Exception
                )
            }
            14 -> {
                SignInResultDispatch.dispatch(first as CredentialProviderBeginSignInController, second as GetCredentialResponse)
            }
            15 -> {
                SignInErrorRefDispatch.dispatch(first as CredentialProviderBeginSignInController, second as Ref.ObjectRef<*>)
            }
            16 -> {
                SignInUnknownErrorDispatch.dispatch(
                    first as CredentialProviderBeginSignInController,
                    second as GetCredentialUnknownException
                )
            }
            17 -> {
                CallbackDispatch.dispatch(first as CredentialManagerCallback<*, *>, second)
            }
            18 -> {
                val player = first as ExoPlayerImpl
                val update = second as PlaybackInfoUpdate
                var positionDiscontinuity = true

                // Playback info is applied only once every pending operation has been
                // acknowledged, which means the counter has reached 0.
                player.pendingOperationAcks -= update.operationAcks
                val pendingOperationAcks = player.pendingOperationAcks
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }

                if (pendingOperationAcks == 0) {
                    val newTimeline = (update.playbackInfo as PlaybackInfo).timeline
                    // When the timeline goes from non-empty to empty, the masked window index and
                    // position are reset.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = C.INDEX_UNSET
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).timelines)
                        // Each media source snapshot takes the sub-timeline at the same index, so
                        // the two counts must match. checkState throws otherwise.
                        Assertions.checkState(timelines.size == player.mediaSourceHolderSnapshots.size)
                        for (i in 0..<timelines.size) {
                            (player.mediaSourceHolderSnapshots[i] as ExoPlayerImpl.MediaSourceHolderSnapshot).timeline =
                                timelines[i]
                        }
                    }

                    var discontinuityWindowStartPositionUs = C.TIME_UNSET
                    if (player.pendingDiscontinuity) {
                        val newPlaybackInfo = update.playbackInfo as PlaybackInfo
                        // A discontinuity that starts in the same period at the current position
                        // is not reported as a position discontinuity.
                        if (newPlaybackInfo.periodId == player.playbackInfo.periodId
                            && newPlaybackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For non-ad periods the start position is converted to window time.
                            // For example, a start of 2_000_000 us plus a positionInWindowUs of
                            // 500_000 gives 2_500_000 us.
                            if (!newTimeline.isEmpty() && !newPlaybackInfo.periodId.isAd()) {
                                val mediaPeriodId: MediaPeriodId = newPlaybackInfo.periodId
                                val startPositionUs = newPlaybackInfo.discontinuityStartPositionUs
                                newTimeline.getPeriodByUid(mediaPeriodId.periodUid, player.period)
                                discontinuityWindowStartPositionUs = startPositionUs + player.period.positionInWindowUs
                            } else {
                                discontinuityWindowStartPositionUs = newPlaybackInfo.discontinuityStartPositionUs
                            }
                        }
                    } else {
                        discontinuityWindowStartPositionUs = C.TIME_UNSET
                        positionDiscontinuity = false
                    }
                    // The pending flag is cleared whether or not a discontinuity was reported.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo as PlaybackInfo,
                        1,
                        positionDiscontinuity,
                        player.pendingDiscontinuityReason,
                        discontinuityWindowStartPositionUs
                    )
                }
            }
            19 -> {
                val command = first as Runnable
                val executor = second as TransactionExecutor

                try {
                    // The finally block makes sure the next queued command is scheduled even if
                    // this one throws.
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            20 -> {
                val processor = first as Processor
                val id = second as WorkGenerationalId

                // Listeners are notified under the processor lock, so the listener list cannot
                // change during iteration.
                synchronized(processor.mLock) {
                    for (listener in processor.mOuterListeners) {
                        (listener as ExecutionListener).onExecuted(id, false)
                    }
                }
            }
            21 -> {
                CancelWork.cancelById(first as WorkManagerImpl, second as UUID)
            }
            22 -> {
                val queue = first as ReportQueue
                val latch = second as CountDownLatch

                try {
                    val transport = queue.transport
                    val priority = Priority.HIGHEST
                    val context = transport.transportContext.withPriority(priority)
                    TransportRuntime.getInstance().uploader.logAndUpdateState(context, 1)
                } catch (ignored: Exception) {
                    // Sending is best effort; the latch is released either way.
                }

                latch.countDown()
            }
            23 -> {
                val listeners = first as TaskListenerImpl
                val listener = second

                // A null listener throws here, before the lock is taken.
                Preconditions.checkNotNull(listener)
                // The listener is removed from the map, the queue and the lifecycle cookies under
                // the task's lock, so no other holder sees it in only some of them.
                synchronized((listeners.task as StorageTask<*>).syncObject) {
                    (listeners.handlerMap as HashMap<Any?, Any?>).remove(listener)
                    (listeners.listenerQueue as ConcurrentLinkedQueue<Any?>).remove(listener)
                    ActivityLifecycleListener.instance.removeCookie(listener)
                }
            }
            24 -> {
                NotificationDisplay.show(first as MyFirebaseMessagingService, second as NotificationData)
            }
            25 -> {
                val activity = first as SplashActivity
                val hint: View = second as TextView

                // The hint is shown at most once, and only while the activity is alive.
                // continueStartup runs only on that first showing.
                if (!activity.isFinishing() && !activity.isDestroyed() && !activity.hintShown) {
                    activity.hintShown = true
                    hint.setVisibility(View.VISIBLE)
                    try {
                        // Any Throwable from continueStartup is swallowed, so startup problems
                        // never surface from this task.
                        activity.continueStartup()
                    } catch (ignored: Throwable) {
                    }
                }
            }
            26 -> {
                syncPurchases()
            }
            27 -> {
                val launcher = first as WorkLauncher
                val token = second as StartStopToken

                (launcher.processor as WorkStopper).stopWork(token, 3)
            }
            28 -> {
                val controllers = first as List<*>
                val tracker = second as ConstraintTracker

                val iterator: Iterator<*> = controllers.iterator()
                // Controllers are notified in list order. Each call reads tracker.currentState
                // again.
                while (iterator.hasNext()) {
                    (iterator.next() as ConstraintController).onConstraintChanged(tracker.currentState)
                }
            }
            else -> {
                // Every kind not listed above, including negative values, is treated as a font
                // callback.
                val callback = first as FontCallback
                val typeface = second as Typeface

                callback.onFontRetrieved(typeface)
            }
        }
    }

    /**
     * A null list skips verification but still merges the stored purchases, refreshes state and
     * emits an event. Only purchases received in this call are acknowledged.
     */
    private fun syncPurchases() {
        val purchases = first as List<Purchase>?
        val manager = second as BillingManager

        if (purchases != null) {
            val verifier = manager.gpServerFunctions
            val store = verifier.gpPreferences
            // This estimates server time as the server millis plus the time elapsed since the
            // sync. For example, 1_000_000 + (8_000 − 5_000) = 1_003_000. If either value is not
            // positive, the local clock is used instead.
            val now = if (ServerTime.serverTimeMillis > 0 && ServerTime.syncedElapsedRealtime > 0)
                SystemClock.elapsedRealtime() - ServerTime.syncedElapsedRealtime + ServerTime.serverTimeMillis
            else
                LocalDateTime.now().toMillis()

            // Skip purchases that were sent or verified too recently.
            val toSync = ArrayList<Purchase>()
            for (purchase in purchases) {
                // Null and blank tokens share the key "invalid_token", so they also share sent and
                // verified times.
                val token = purchase.purchaseToken?.takeUnless { it.isBlank() } ?: "invalid_token"
                val lastVerified = (store.verifiedTimes.read(token) as Number).toLong()
                val resendInterval = VerificationCallCacheSetting.setting
                // An interval of 0 disables the resend check. Otherwise a purchase sent at most
                // one interval ago is skipped, with equality counting as too recent.
                if ((resendInterval.get() as Number).toLong() != 0L) {
                    val lastSent = (store.sentTimes.read(token) as Number).toLong()
                    if (now - lastSent <= (resendInterval.get() as Number).toLong()) {
                        continue
                    }
                }
                // The verify interval applies only to tokens whose state is neither -1 nor 4.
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
                // sentAt is computed once, so every purchase in this batch records the same sent
                // time.
                val sentAt = if (ServerTime.serverTimeMillis > 0 && ServerTime.syncedElapsedRealtime > 0)
                    SystemClock.elapsedRealtime() - ServerTime.syncedElapsedRealtime + ServerTime.serverTimeMillis
                else
                    LocalDateTime.now().toMillis()

                val inputs = ArrayList<PurchaseInputData>()
                for (purchase in toSync) {
                    val token = purchase.purchaseToken?.takeUnless { it.isBlank() } ?: "invalid_token"
                    // The sent time is written before the request goes out, so the resend interval
                    // counts from the attempt, not from a response.
                    store.sentTimes.write(sentAt, token)
                    // Only the first product id is sent. A purchase with no products throws here.
                    val productId = purchase.products[0]
                    val provider = session as AppSessionProvider
                    val utm = provider.getSavedUtmModel()
                    // A missing install id or user id is sent as an empty string.
                    val installId = provider.getNonBlankValue() ?: ""
                    inputs.add(PurchaseInputData(token, productId, utm, installId))
                }
                val userId = (session as AppSessionProvider).getLastFcmToken() ?: ""
                val container = PurchaseInputContainer(inputs, userId)
                // Verification starts only after the messaging token fetch completes.
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener(VerificationListener(container, verifier, 1))
            }
        }

        val received: List<Purchase> = purchases ?: emptyList()

        // Received purchases first, then stored ones whose token was not received again.
        val updatedPurchases = received + manager.purchases.value.orEmpty().filter { stored ->
            !received.map { it.purchaseToken }.contains(stored.purchaseToken)
        }

        // If setting the value directly throws, the update is retried through the flow's update
        // function.
        try {
            manager.purchases.value = updatedPurchases
        } catch (e: Exception) {
            manager.purchases.update { updatedPurchases }
        }
        // State is refreshed once before acknowledging and once after the acknowledgement requests
        // are issued.
        manager.refreshState()
        manager.purchaseEvents.tryEmit(Unit)
        val billingClient = manager.billingClient
        for (purchase in received) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // Acknowledgement runs asynchronously with an empty callback, so its result is not
            // awaited before the final refreshState.
            billingClient.acknowledgePurchase(params) { }
        }
        manager.refreshState()
    }
}
