/*
 * Drives the app's startup remote-config work and its side effects. fetchRemoteConfig runs a fetch
 * through the config client's fetch handler with an extra fetch-type header and reports through a
 * PlaceOrRetry decorator. fetchAndApply waits for the fetched and activated caches and hands both
 * to ConfigActivation. logConsentStatus starts topic syncing in a new coroutine, starts billing,
 * then sets analytics consent from a bit-flag setting. syncTopicSubscriptions compares the time
 * since first open against each topic's threshold, and the status flow moves to ACTIVATED once a
 * fetch or activation finishes.
 */
package diet.dietai.data.remoteconfig

import android.os.SystemClock
import callbacks.SelectionCallback
import com.google.android.gms.internal.firebase_auth_api.a_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchType
import com.google.firebase.storage.i_2
import concurrency.DirectExecutor
import configstore.FetchContinuation
import configstore.ConfigActivation
import app.prefs.PrefsStore
import continuations.SuccessMapper
import diet.dietai.app.di.ScopeFactory
import diet.dietai.app.di.ThreadPools
import diet.dietai.core.common.models.TopicsToSubContainer
import diet.dietai.core.common.utils.ConstParamSetting
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.common.utils.TopicSubControlSetting
import diet.dietai.core.ui.common.RemoteConfigRetryCallback as PlaceOrRetry
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.repo.DietRepository
import diet.dietai.domain.repo.RemoteConfigStatus
import diet.dietai.network.callables.CloudFunctionsClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dorrarix.app.review.ReviewCompleteListener
import prefs.Prefs
import input.BaseInputProvider
import services.RemoteConfigApi
import network.retry.RetryableCallable
import topics.LazyLayoutContent
import remoteconfig.RemoteConfigClient
import remoteconfig.activatedCache
import remoteconfig.customHeaders
import remoteconfig.executor
import remoteconfig.fetchHandler
import remoteconfig.fetchedCache
import remoteconfig.value
import com.google.firebase.messaging.i
import java.time.LocalDateTime

class RemoteConfigManager(
    private val config: RemoteConfigClient,
    private val baseProvider: BaseInputProvider,
    private val executors: ThreadPools,
    val appCoroutineScope: ScopeFactory,
    private val callableService: RetryableCallable,
    private val firebaseMessaging: FirebaseMessaging,
    private val billingService: DietRepository,
    private val analytics: FirebaseAnalytics
) : RemoteConfigApi {

    /**
     * Starts at NONE; observers read it to learn when the config is usable, and both setStatus
     * overloads write it.
     */
    val status = MutableStateFlow(RemoteConfigStatus.NONE)
    private val fetchIntervalSeconds = 14400
    val fetchTimeoutMs = 5000L

    var initialized: Boolean = false
    /**
     * Of the members shown, only setStatus(Any?) writes this, and it clears it.
     */
    var fetchInProgress: Boolean = false

    fun fetchAndApply(onComplete: SelectionCallback) {
        val clientSoftPrefs = config.fetchedCache.get()
        val serverRcConfigs = config.activatedCache.get()

        // whenAllComplete finishes once both cache reads end, even if one of them failed, so
        // ConfigActivation runs with both tasks either way. Its result is delivered on the fixed
        // thread pool, and a cancelled chain goes to the cancel listener instead.
        Tasks.whenAllComplete(clientSoftPrefs, serverRcConfigs)
            .continueWithTask(config.executor, ConfigActivation(config, 0, clientSoftPrefs, serverRcConfigs))
            .addOnCompleteListener(executors.fixedThreadPool, ReviewCompleteListener(onComplete, 1))
            .addOnCanceledListener(i_2(onComplete, 1))
    }

    override fun logConsentStatus() {
        // runCatching discards any exception: if a cast below throws, the remaining steps are
        // skipped silently, so the billing start and the consent update each depend on every
        // earlier line succeeding.
        runCatching {
            // The sync runs in its own new scope and is not awaited, so it proceeds concurrently
            // with the billing start and the consent update.
            appCoroutineScope.createScope().launch {
                syncTopicSubscriptions()
            }
            (billingService as BillingLifecycle).start()
            // The setting must hold a Number; a value of 0 or below leaves analytics consent
            // untouched.
            val consentValue = (ConstParamSetting.setting.read() as Number).toInt()

            if (consentValue > 0) {
                // Bit flags: 1 analytics storage, 2 ad storage, 4 ad user data, 8 ad personalization.
                val personalizationAdsConsent =
                    consentValue and 0x1 == 0x1

                val preciseLocationAdsConsent =
                    consentValue and 0x2 == 0x2

                val advRegistrationData =
                    consentValue and 0x4 == 0x4

                val adsUserData =
                    consentValue and 0x8 == 0x8

                // Only granted types are put in the map; a cleared bit adds no entry, not a DENIED
                // one. For example, 5 (binary 0101) grants ANALYTICS_STORAGE and AD_USER_DATA
                // only. Follow the put calls rather than the variable names: bit 1 feeds
                // ANALYTICS_STORAGE and bit 2 feeds AD_STORAGE.
                analytics.setConsent(
                    buildMap {
                        if (preciseLocationAdsConsent) put(
                            FirebaseAnalytics.ConsentType.AD_STORAGE,
                            FirebaseAnalytics.ConsentStatus.GRANTED)

                        if (personalizationAdsConsent) put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED)

                        if (advRegistrationData) put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.GRANTED)

                        if (adsUserData) put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.GRANTED)
                    }
                )

            }
        }
    }


    fun fetchRemoteConfig(fetchType: Int, onComplete: (Boolean) -> Unit, onFailure: Int) {
        // The decorator receives the caller's callback, the onFailure value, this manager and the
        // fetch type, and it is the single target of both the completion listener and the cancel
        // listener below.
        val rCConfigWithRetryDecorator = PlaceOrRetry(onComplete, onFailure, this, fetchType)

        // Fetch with the base fetch-type header added to the custom headers.
        val fetchHandler = config.fetchHandler
        // Copying into a new HashMap leaves the handler's own custom headers unchanged, so the
        // fetch-type entry is sent only with this fetch.
        val headers = HashMap(fetchHandler.customHeaders)
        headers["X-Firebase-RC-Fetch-Type"] = FetchType.BASE.value + "/1"

        // The chain starts from the fetched cache and runs FetchContinuation on the handler's
        // executor with the fetch type and headers. It then maps success through SuccessMapper on
        // the completing thread and reports on the fixed thread pool.
        fetchHandler.fetchedCache.get()
            .continueWithTask(fetchHandler.executor, FetchContinuation(fetchHandler, fetchType, headers, 0))
            .onSuccessTask(DirectExecutor.INSTANCE, SuccessMapper(6))
            .addOnCompleteListener(
                executors.fixedThreadPool,
                RemoteFetchListener(0, this, rCConfigWithRetryDecorator)

            ).addOnCanceledListener(
                i_2(rCConfigWithRetryDecorator, 2)

            )
    }

	/**
	 * Stores the server time as the device's first-open time if none is stored yet.
	 */
    suspend fun recordFirstOpenTime() {
        // A stored non-zero time returns early, so the server is asked at most once while the
        // stored value stays set.
        if (Prefs.repo.getLong("deviceFirstOpenTime", 0L) != 0L) return
        val url = (callableService as CloudFunctionsClient).getServerTimeMillis()
        // putLong takes the value first and the key second.
        Prefs.repo.putLong(url, "deviceFirstOpenTime")
    }

	/**
	 * Subscribes to or unsubscribes from each configured topic depending on the time passed since the device was first opened.
	 */
    suspend fun syncTopicSubscriptions() {
        val messaging = firebaseMessaging
        // The stored value can still be 0 here, for example if the server returned 0; the install
        // fallback below covers that case.
        recordFirstOpenTime()
        var firstOpenTime = Prefs.repo.getLong("deviceFirstOpenTime", 0L)
        if (firstOpenTime == 0L) {
            // The install fallback is written once and then reused, so the first-open time stays
            // fixed across later calls.
            if (Prefs.repo.getLong("deviceFirstOpenTimeInstall", 0L) == 0L) {
                // When an NTP sync is on record, the time is the synced NTP value plus the
                // monotonic time elapsed since the sync. For example, ntp 1,000,000 ms synced at
                // elapsed 200 ms and read at elapsed 5,200 ms gives 1,005,000 ms.
                val fallbackTime = if (TimeUtils.ntpTimeMillis > 0L && TimeUtils.syncedElapsedMillis > 0L) {
                    TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
                } else {
                    a_2.c(LocalDateTime.now())
                }
                Prefs.repo.putLong(fallbackTime, "deviceFirstOpenTimeInstall")
            }
            firstOpenTime = Prefs.repo.getLong("deviceFirstOpenTimeInstall", 0L)
        }
        // Computed the same way as the fallback above.
        val currentTimeMs = if (TimeUtils.ntpTimeMillis > 0L && TimeUtils.syncedElapsedMillis > 0L) {
            TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
        } else {
            a_2.c(LocalDateTime.now())
        }
        val currentTopics =
            (TopicSubControlSetting.setting.read() as TopicsToSubContainer)
                .list
        for (topicData in currentTopics) {
            val topicName = topicData.topic
            // The per-topic subscribed flag is only read in this loop; neither branch below writes
            // it.
            val subKey = "topicssss$topicName"
            val isCurrentlySubscribed = Prefs.repo.getBoolean(subKey, false)
            val topicTimeMs = topicData.timeMs
            // Subscribed topics whose positive threshold has passed since first open take this
            // branch. For example, with timeMs 86,400,000 and first open 90,000,000 ms ago,
            // 90,000,000 ≥ 86,400,000, so this branch runs. The task is started but not awaited.
            if (isCurrentlySubscribed && topicTimeMs > 0L && firstOpenTime > 0L && (currentTimeMs - firstOpenTime) >= topicTimeMs) {
                messaging.i
                    .onSuccessTask(LazyLayoutContent(topicData.topic, 1))
                    .addOnCompleteListener(TopicSubscriptionListener(topicData, 0))
                continue
            }
            // Unsubscribed topics take this branch when they have no threshold (0 or below) or
            // when the threshold has not yet passed. Neither branch runs for a positive threshold
            // while first open is still 0, nor for a subscribed topic with no threshold.
            if (!isCurrentlySubscribed && (topicTimeMs <= 0L || (firstOpenTime > 0L && (currentTimeMs - firstOpenTime) < topicTimeMs))) {
                messaging.i
                    .onSuccessTask(LazyLayoutContent(topicData.topic, 0))
                    .addOnCompleteListener(TopicSubscriptionListener(topicData, 1))
            }
        }
    }

	fun setStatus(statu: RemoteConfigStatus){
        // Updating with a constant replaces the value, whatever it was before.
        status.update { statu }
    }

    /**
     * A finished fetch or activation, whether it succeeded or not, leaves a config in force (the
     * fetched values, or offline the stored ones and the defaults): the splash may go on.
     */
    fun setStatus(finished: Any?) {
        // The fetch is over: a later splash in this process (INTENT_RESET) fetches again.
        fetchInProgress = false
        // This resolves to the RemoteConfigStatus overload because it has the more specific
        // parameter type, so it is not a recursive call.
        setStatus(RemoteConfigStatus.ACTIVATED)
    }
}

/** The scope factory read as a provider, as the splash does: each get() is a new scope. */
fun ScopeFactory.get() = createScope()
