/*
 * Runs app startup behind a splash layout: it checks service availability, fetches remote config,
 * then shows a blocking message dialog, shows a configured popup, or opens MainActivity and
 * finishes. onCreate calls initBase (super.onCreate plus view-model extras), bumps a per-process
 * session counter and sets the layout once. onPostCreate does version bookkeeping and calls
 * checkPlayServices, which starts a status collector and a fetch. continueStartup proceeds at once
 * when RemoteConfigManager.status is ACTIVATED; otherwise it sets pendingStart and plays looping
 * pulses until the collector sees ACTIVATED. Both routes end in showStartupDialog, and the pending
 * flags are cleared before it runs, so one activation leads to one call.
 */
package diet.dietai.app.publicpage

import app.prefs.SyncTracker
import app.runner.TaskRunnable
import services.RemoteConfigApi as RemoteConfigSource
import inject.InjectionTrigger
import diet.dietai.app.MainActivity
import diet.dietai.app.R
import diet.dietai.app.healthconnect.HealthConnectSyncer
import diet.dietai.core.common.utils.AppWorkingMessageSetting
import diet.dietai.core.common.utils.AppWorkingSetting
import diet.dietai.core.common.utils.SplashPopup
import diet.dietai.core.common.utils.SplashPopupSetting
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.repo.DietRepository
import diet.dietai.data.remoteconfig.RemoteConfigManager
import diet.dietai.data.remoteconfig.get
import e.a
import r5.d
import r5.e
import diet.dietai.domain.repo.RemoteConfigStatus
import diet.dietai.work.FoodWorkScheduler
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.I_2
import androidx.activity.o_2
import androidx.compose.foundation.lazy.layout.k_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : ComponentActivity(), C8.b_2 {

    @Inject
    lateinit var remoteConfigManager: RemoteConfigSource
    @Inject
    lateinit var hcService: HealthConnectSyncer
    @Inject lateinit var billingService: DietRepository
    @Inject
    lateinit var workManagerService: FoodWorkScheduler

    /**
     * Kept so onDestroy can remove the delayed TaskRunnable from the overlay if the activity is
     * destroyed within the 1000 ms delay.
     */
    private var pendingRunnable: TaskRunnable? = null
    /**
     * Holds every looping AnimatorSet started by startLoadingAnimations. They repeat forever, so
     * showSplashContent or onDestroy must cancel them.
     */
    private val animators = mutableListOf<Animator>()
    /**
     * Read together with pendingStart by the status collector. It is set false when the
     * availability check returns 0 and when ACTIVATED is handled.
     */
    private var remoteConfigPending = false
    /**
     * True until the first showSplashContent, so the layout is inflated and the TaskRunnable is
     * posted only once, even though the dialog paths call showSplashContent again.
     */
    private var contentPending = true
    /**
     * Set by continueStartup when the config is not yet ACTIVATED. The collector then runs
     * showStartupDialog on the next ACTIVATED status and clears this flag.
     */
    private var pendingStart = false
    var injected = false
    /**
     * Set by TaskRunnable 25 the first time the swipe hint appears, so startup continues once.
     */
    var hintShown = false
    private lateinit var splashScreen: k_2

    companion object {
        /**
         * Held in the companion, so it survives activity recreation and onCreate raises
         * __setSessionCount only once per process.
         */
        private var sessionStarted = false

        /**
         * Decides the next step once the config is in force. An AppWorkingSetting of "N" shows a
         * non-cancelable dialog whose only button uses ExitOnConfirmListener. Otherwise a
         * consistent SplashPopup is shown, and only when there is none does it start MainActivity.
         */
        fun showStartupDialog(splashActivity: SplashActivity) {
            val appWorking = AppWorkingSetting.setting.read() as String?
            if (appWorking == "N") {
                val splashMsgRaw = AppWorkingMessageSetting.setting.read() as String?
                val splashMsg:String = if (splashMsgRaw != null) {
                    // trim { it <= ' ' } drops spaces and control characters, so a message of only
                    // spaces or newlines counts as empty and falls back to something_went_wrong,
                    // as null does.
                    if ("" == splashMsgRaw.trim { it <= ' ' }) {
                        splashActivity.getString(R.string.something_went_wrong)
                    }else{splashMsgRaw}
                } else {
                    splashActivity.getString(R.string.something_went_wrong)
                }
                val listener_ = ExitOnConfirmListener(splashActivity)
                val builder = e.e_2(splashActivity).apply {
                    a.f = splashMsg
                    setPositiveButton(R.string.ok, listener_)
                }
                val dialog = builder.create().apply {
                    // Neither the back key nor a touch outside can dismiss it, so the button
                    // listener is the only way out.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }
                // showSplashContent does nothing after its first run. It is called here so the
                // layout exists before the dialog appears, and nothing is shown on a finishing
                // activity.
                if (!splashActivity.isFinishing) {
                    splashActivity.showSplashContent()
                    dialog.show()
                }
            } else {
                val popup = SplashPopupSetting.setting.read() as SplashPopup
                // When isConsistent("1.3.1") is true the popup replaces navigation, and
                // startMainActivity is not called on this path.
                if(popup.isConsistent("1.3.1")){
                    splashActivity.showPopupDialog(popup)
                    return
                }
                splashActivity.startMainActivity()
            }
        }
        /**
         * Creates a pulsing glow effect using a combination of translation and alpha animations.
         * The effect moves the view up/down while fading in/out to create a pulsing effect.
         *
         * @param view The target view to animate
         * @param startDelay Initial delay before starting the animation (used for staggered effects)
         * @return AnimatorSet containing the combined animators
         */
        private fun startPulseAnimation(view: View, startDelay: Long): AnimatorSet {
            // Animator for vertical movement (up/down motion)
            val translationY = ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_Y,
                0f,
                -12f, // Move up by 12px
                0f,  // Return to original position
            ).apply {
                // Animation should repeat infinitely
                duration = 600 // Full cycle duration in milliseconds
                this.startDelay = startDelay // Staggered start delay
                repeatMode = ObjectAnimator.RESTART // Restart animation cycle
                repeatCount = ObjectAnimator.INFINITE // Animation repeated indefinitely
                interpolator = AccelerateDecelerateInterpolator()
            }

            // Animator for alpha (opacity) changes
            val alpha = ObjectAnimator.ofFloat(
                view,
                View.ALPHA,
                0.5f,  // Start at 50% opacity
                1f,    // Pulse to full opacity
                0.5f, // Return to 50% opacity
            ).apply {
                // Animation should repeat infinitely
                duration = 600 // Full cycle duration in milliseconds
                this.startDelay = startDelay // Staggered start delay
                repeatMode = ObjectAnimator.RESTART // Restart animation cycle
                repeatCount = ObjectAnimator.INFINITE // Animation repeated indefinitely
                interpolator = AccelerateDecelerateInterpolator()
            }

            // Combine both animations to run together
            return AnimatorSet().apply {
                playTogether(translationY, alpha)
                // The set is started before it is returned, so callers keep it only to cancel it
                // later. With INFINITE repeats it never ends on its own.
                start()
            }
        }
    }

    init {
        addOnContextAvailableListener(@Suppress("LeakingThis")
        InjectionTrigger(this, 2))
    }
    /**
     * super.onDestroy is not called directly here; removeExtras calls it and then clears the
     * extras set in initBase. The lookup and removal sit in a try that swallows any Throwable, so
     * the rest of teardown still runs.
     */
    override fun onDestroy() {
        try { findViewById<View>(R.id.pull_to_proceed_overlay).removeCallbacks(pendingRunnable) } catch (e: Throwable) {}
        pendingRunnable = null
        animators.forEach { it.cancel() }
        animators.clear()
        removeExtras()
    }
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = androidx.work.impl.q_2.z(this, super.defaultViewModelProviderFactory)
    /**
     * showSplashContent comes last so that setContentView runs after the super.onCreate call
     * inside initBase.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        Log.d("TAGGG", "SPLASHH")
        splashScreen = k_2(this)
        splashScreen.b.a()
        initBase(savedInstanceState)
        o_2.a(this, I_2 { false }, I_2 { false })
        splashScreen.b.b { false }
        splashScreen.b.c { false }
        // Example: a stored count of 4 becomes 5 on the first onCreate of a process. Later
        // recreations skip this because sessionStarted is already true.
        if(!sessionStarted){
            SyncTracker.repo.putInt(SyncTracker.repo.prefs.getInt("__setSessionCount", 0) + 1, "__setSessionCount")
        }
        sessionStarted = true
        showSplashContent()
    }
    private fun showSplashContent(){
        if (contentPending) {
            contentPending = false
            animators.also {
                runCatching {
                    it.forEach { item ->
                        item.cancel()
                    }
                    it.clear()
                }
            }
            // Inflated once. The dialogs shown later sit over this layout.
            setContentView(R.layout.splash_screen)
            // The loading group stays hidden until startLoadingAnimations makes it visible.
            findViewById<View>(R.id.loadingLayout).visibility = View.GONE
            val openTextColor = findViewById<TextView>(R.id.open_indicator)
            openTextColor.text = Html.fromHtml(getString(R.string.swipe_to_proceed), Html.FROM_HTML_MODE_COMPACT)
            // The swipe hint starts hidden and is handed to TaskRunnable 25, which is posted on
            // the overlay to run after 1000 ms.
            openTextColor.visibility = View.GONE
            val r = TaskRunnable(25, this, openTextColor)
            findViewById<View>(R.id.pull_to_proceed_overlay).postDelayed(
                r,
                1000
            )
            pendingRunnable = r
        }
    }
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        hcService.getHealthConnectClient(this, false)
        // A missing versionCodeApp reads as -1, so fresh installs and older versions both enter
        // this branch and store 10310. Example: a stored 10200 becomes 10310 and __setSessionCount
        // gains one more; a stored -1 becomes 10310 with no extra count. Both branches end in
        // checkPlayServices.
        if(SyncTracker.repo.prefs.getInt("versionCodeApp",-1)<10310)
        {
            val currVersion = SyncTracker.repo.prefs.getInt("versionCodeApp",-1)
            SyncTracker.repo.putInt(10310, "versionCodeApp")
            if(currVersion != -1) {
                SyncTracker.repo.putInt(SyncTracker.repo.prefs.getInt("__setSessionCount", 0) + 1, "__setSessionCount")
            }
            checkPlayServices()
        }else{
            checkPlayServices()
        }
    }
    /**
     * Delegates to the lazily built componentManager, so every call sees the same instance for
     * this activity.
     */
    override fun a(): Any {
        return componentManager.a()
    }
    // Caches the component manager for this Activity.
    private val componentManager by lazy { A8.b_2(this, 0) }
    private var extrasHolder: A2.b_2? = null
    /**
     * Called only from onDestroy. It makes the super.onDestroy call, then nulls the holder's c so
     * the extras stored by initBase are not kept.
     */
    private fun removeExtras() {
        super.onDestroy()
        extrasHolder?.c = null
    }

    /**
     * Calls super.onCreate, then stores defaultViewModelCreationExtras in the holder's c if c is
     * still null. In that case holder.b must be true, or an IllegalStateException is thrown.
     */
    private fun initBase(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        val holder = componentManager.c()
        extrasHolder = holder
        if (holder.c == null) {
            val extras = defaultViewModelCreationExtras
            if (!holder.b) {
                throw IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity")
            }
            holder.c = extras
        }
    }

    private fun checkPlayServices() {
        (remoteConfigManager as RemoteConfigManager).setStatus(RemoteConfigStatus.NONE)
        lifecycleScope.launch {
            // repeatOnLifecycle collects only while the activity is at least STARTED and restarts
            // collection on each start. An ACTIVATED seen again after a restart does nothing,
            // because the pending flags were cleared the first time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (remoteConfigManager as RemoteConfigManager).status.collect{
                    when(it){
                        RemoteConfigStatus.ACTIVATED -> {
                            if(remoteConfigPending || pendingStart //check if has any pending tries to call startMainActivity
                            ) {
                                remoteConfigPending = false
                                pendingStart = false
                                showStartupDialog(this@SplashActivity)
                            }
                            return@collect
                        }
                        else -> {}
                    }
                }
            }
        }
        val googleApi = r5.e_2.e
        val connectStatus = googleApi.d(this, r5.f.a)
        // A status of 0 goes on to the fetch below. For 1, 2, 3 or 9 the splash layout is shown,
        // and the dialog from googleApi.e, built with request code 2404 and ExitOnCancelListener,
        // is shown if it is non-null.
        if (connectStatus != 0) {
            if (connectStatus in intArrayOf(
                    1, 2, 3, 9
                    )
            ) {
                if (!isFinishing) {
                    showSplashContent()
                    googleApi.e(this, connectStatus, 2404, ExitOnCancelListener(this))?.show()
                }
            }
        } else {
            (remoteConfigManager as RemoteConfigManager).setStatus(RemoteConfigStatus.NONE)
            remoteConfigPending = false
            val manager = remoteConfigManager as RemoteConfigManager
            // fetchInProgress lives on the shared manager, so no other fetch is started from here
            // while the flag is set.
            if (!manager.fetchInProgress) {
                manager.fetchInProgress = true
                manager.setStatus(RemoteConfigStatus.NONE)
                // Fetch server config
                if (SyncTracker.repo.prefs.getInt(
                        "remoteConfigLastAppVersionCode",
                        0
                    ) == 10310 && !SyncTracker.repo.getBoolean(
                        "remoteRefresh",
                        false
                    )
                ) {
                    manager.initialized = true
                    manager.fetchAndApply{
                        manager.setStatus(it)
                    }
                    return
                }
                val launchTime = System.currentTimeMillis()
                manager.appCoroutineScope.get().launch {
                    if (coroutineContext[Job]?.isCancelled == true) {
                        this@launch.cancel()
                        return@launch
                    }
                }
                manager.fetchRemoteConfig(0, {
                    manager.appCoroutineScope.get().launch {
                        val elapsedTime = System.currentTimeMillis() - launchTime
                        // Holds the status change until at least 2000 ms after launchTime, so
                        // ACTIVATED never arrives sooner than that. Example: a result after 700 ms
                        // waits 1300 ms more; a result after 2500 ms is set at once.
                        if (elapsedTime < 2000) {
                            delay(2000 - elapsedTime)
                        }
                        manager.setStatus(it)
                    }
                }, 0)
            }
        }
    }

    /**
     * Reached from showStartupDialog when no popup is shown. Work is scheduled before navigating,
     * and the activity finishes after starting MainActivity, so the splash is not left in the back
     * stack.
     */
    fun startMainActivity() {
        // The config is in force here: topics, billing and the consent flags follow from it.
        remoteConfigManager.logConsentStatus()
        workManagerService.scheduleOfflineFoodData()
        workManagerService.enqueueImageContent()
        val mainIntent = Intent(applicationContext, MainActivity::class.java)
        // Any non-blank INTENT_RESET extra switches to a fresh task and first resets the
        // introductory offer state. The extra's value is not used otherwise.
        val pageName = intent.getStringExtra("INTENT_RESET")

        if (pageName.isNullOrBlank()) {
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) // bring an already running MainActivity to the front
        } else {
            (billingService as BillingLifecycle).apply {
                // reset the introductory offer timer
                introductoryTimer?.cancel()
                introductoryTimer = null
                introductoryTimerStarted = false
                introductoryTimeLeft.value = 0L
            }
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) // clear the task and start a fresh MainActivity
        }

        startActivity(mainIntent)
        // Placed right after startActivity so the slide transition applies to this launch.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    /**
     * The negative button is set only when negativeButton is non-null and not blank after trim().
     * One PopupActionListener serves both buttons. As with the startup dialog, this one cannot be
     * cancelled and is shown only if the activity is not finishing.
     */
    fun showPopupDialog(popup:SplashPopup){
        val hasNegativeButton: Boolean = popup.negativeButton?.let {
            it.trim() != ""
        } ?: false
        val listener_ = PopupActionListener(popup, this@SplashActivity)
        val builder =e.e_2(this@SplashActivity).apply {
            val mAlert = this.a
            if (!hasNegativeButton) {//no negative line
                mAlert.f = popup.message
                mAlert.g = popup.positiveButton
                mAlert.h = listener_
            }else{
                mAlert.f = popup.message
                mAlert.g = popup.positiveButton
                mAlert.h = listener_
                mAlert.i = popup.negativeButton
                mAlert.j = listener_
            }
        }
        val dialog = builder.create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        if(!isFinishing){
            showSplashContent()
            dialog.show()
        }
    }

    /**
     * Runs once the swipe hint shows (TaskRunnable 25). With the config already in force the
     * startup checks run now; otherwise the loading animation plays and the ACTIVATED status runs
     * them.
     */
    fun continueStartup() {
        if ((remoteConfigManager as RemoteConfigManager).status.value == RemoteConfigStatus.ACTIVATED) {
            showStartupDialog(this)
        } else {
            pendingStart = true
            startLoadingAnimations()
        }
    }

    /**
     * Each call starts three new infinite pulses. Their delays of 0, 140 and 280 ms offset them
     * within each 600 ms cycle, and each is added to animators so it can be cancelled.
     */
    fun startLoadingAnimations() {
        val loadingContainer = findViewById<View>(R.id.loadingLayout)
        val peopleGroup     = findViewById<View>(R.id.people_group)
        val bubble1          = findViewById<View>(R.id.chat_bubble1)
        val bubble2          = findViewById<View>(R.id.chat_bubble2)

        // 1) Show main loading container
        loadingContainer.visibility = View.VISIBLE

        // 2) Stagger “people group” and two bubbles
        val peopleAnim = startPulseAnimation(peopleGroup, 0L)
        animators.add(peopleAnim)

        val bubble1Anim = startPulseAnimation(bubble1, 140L)
        animators.add(bubble1Anim)

        val bubble2Anim = startPulseAnimation(bubble2, 280L)
        animators.add(bubble2Anim)
    }


}
