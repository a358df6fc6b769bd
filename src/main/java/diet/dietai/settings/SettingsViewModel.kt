/*
 * Backs the settings screen by exposing profile, auth and Health Connect state, carrying screen
 * actions over a shared flow and keeping a writable and read-only flow pair for each dialog. The
 * edit and account methods build the small action classes above, which emit OPEN_STEPS, SIGN_IN,
 * SIGN_OUT or DELETE back into actionFlow for the screen to collect. applyLocale switches the app
 * language and region, stores both codes and then schedules offline food data. RestartApp
 * relaunches the app from its launch intent. Several constructor arguments are cast to concrete
 * types, so callers must pass objects of those types.
 */
package diet.dietai.settings

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import cafe.adriel.voyager.core.model.screenModelScope
import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.y_2
import app.state.ComposeStateHolder
import cafe.adriel.voyager.core.model.ScreenModel
import diet.dietai.app.di.ActionEventBus
import diet.dietai.app.di.AppInfoProvider
import diet.dietai.app.di.ScopeFactory
import diet.dietai.app.healthconnect.HealthConnectSyncer
import diet.dietai.auth.AuthStateHolder
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import diet.dietai.domain.repo.DietRepository
import diet.dietai.work.FoodWorkScheduler
import input.BaseInputProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import network.retry.EventService
import network.retry.NavigationService
import network.retry.ProfileModelRepository
import network.retry.UserAuthRepository
import java.util.Locale

/**
 * userAuthRepository is kept in no property and is read only to derive the two auth flows; every
 * cast in this class throws ClassCastException when the injected object is not of the cast type.
 */
class SettingsViewModel(
    userAuthRepository: UserAuthRepository,
    profileRepository: ProfileModelRepository,
    basicInputProvider: BaseInputProvider,
    localeManager: ActionEventBus,
    billingService: DietRepository,
    navigationService: NavigationService,
    composeNodeHost: y_2?,
    eventService: EventService,
    workManagerService: FoodWorkScheduler,
    hcSyncService: HealthConnectSyncer,
    appCoroutineScope: ScopeFactory
) : ComposeStateHolder(), ScreenModel {

    /**
     * Constructor arguments are re-exposed as public properties so the screen and the action
     * classes can reach them; several get second names further down.
     */
    val profileRepository: ProfileModelRepository = profileRepository
    val basicInputProvider: BaseInputProvider = basicInputProvider
    val localeManager: ActionEventBus = localeManager
    val billingService: DietRepository = billingService
    val composeNodeHost: y_2? = composeNodeHost
    val eventService: EventService = eventService
    val workManagerService: FoodWorkScheduler = workManagerService
    val healthConnectSyncService: HealthConnectSyncer = hcSyncService
    val appCoroutineScope: ScopeFactory = appCoroutineScope

    /**
     * Requires the injected repository to be a UserProfileRepositoryImpl; its profileState is what
     * the profile property below returns as a StateFlow.
     */
    val profileFlow =
        (profileRepository as UserProfileRepositoryImpl).profileState

    /**
     * Both auth flows come from the same AuthStateHolder cast: userAuth here, and the holder's
     * loading flow under the name userTokenFlow.
     */
    val userStateFlow =
        (userAuthRepository as AuthStateHolder).userAuth
    val userTokenFlow =
        (userAuthRepository as AuthStateHolder).loading

    /**
     * No replay and no buffer: emit suspends until every current subscriber has the action, and an
     * action emitted while nobody collects is dropped, so the screen must be collecting before the
     * edit methods run.
     */
    val actionFlow: MutableSharedFlow<SettingsScreenActions> =
        MutableSharedFlow()
    val actionEvents: SharedFlow<SettingsScreenActions> =
        actionFlow.asSharedFlow()

    /**
     * Each dialog has a writable flag starting at false and a read-only StateFlow view of the same
     * state; writing the flag changes what every observer of the view sees.
     */
    val signOutDialogFlag: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val signOutDialogEvents: StateFlow<Boolean> =
        signOutDialogFlag.asStateFlow()

    val deleteDialogFlag: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val deleteDialogEvents: StateFlow<Boolean> =
        deleteDialogFlag.asStateFlow()


    val localeDialogFlag: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val localeDialogEvents: StateFlow<Boolean> =
        localeDialogFlag.asStateFlow()

    val exitDialogFlag: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val exitDialogEvents: StateFlow<Boolean> =
        exitDialogFlag.asStateFlow()


    val restartDialogFlag: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val restartDialogEvents: StateFlow<Boolean> =
        restartDialogFlag.asStateFlow()

    val acquisitionDialogFlag: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val acquisitionDialogEvents: StateFlow<Boolean> =
        acquisitionDialogFlag.asStateFlow()


    /**
     * Left empty; the one sharing coroutine this class starts runs in screenModelScope, which
     * Voyager cancels when the screen model is disposed.
     */
    override fun onDispose() {}

    /** The reset hook of the state holder: a settings model keeps no node stack to reset. */
    override fun onReset() {}

    /** The state holder's statement role is not one this model plays. */
    override fun createQuery(): String = throw UnsupportedOperationException("SettingsViewModel holds no statement")

    /**
     * Requires basicInputProvider to be an AppInfoProvider; the splash check runs in the
     * composable body, so it can run again whenever Content recomposes.
     */
    @Composable
    fun Content() {
        (basicInputProvider as AppInfoProvider).showSplashIfNeeded()
    }

    /**
     * Joins language and region into a language-region code and compares it with the current one
     * built the same way from AppUtils; only a different code updates the locale, and offline food
     * data is scheduled in both cases.
     */
    fun applyLocale(
        languages: String,
        regions: String
    ) {

        val context = localeManager.context
        // Example: current en-US and picked de plus DE give de-DE, which differs, so the block
        // runs; picking en and US again skips it.
        val currentPreferredCode = "${AppUtils.getLanguage2()}-${AppUtils.getCountry2()}"
        val newLocaleCode = "$languages-$regions"
        if (currentPreferredCode != newLocaleCode) {
            // Locale.Builder throws IllformedLocaleException for a malformed language or region,
            // before AppUtils or the default locale has been touched.
            val value1: Locale =
                Locale.Builder().setLanguage(languages).setRegion(regions).build()
            // AppUtils and the JVM default are both set before the platform step, so code reading
            // either sees the new locale.
            AppUtils.locale = value1
            Locale.setDefault(value1)
            // Android 13+ applies per-app locales through the system service
            if (Build.VERSION.SDK_INT >= 33) {
                (context.getSystemService(LocaleManager::class.java) as LocaleManager).applicationLocales =
                    LocaleList.forLanguageTags(newLocaleCode)
            } else {
                // Below Android 13 the locale goes onto a copy of the current configuration,
                // layout direction is taken from the locale as well so a right-to-left language
                // also flips layout, and the copy is pushed into the context's resources.
                val configuration: Configuration? = Configuration(context.resources.configuration)
                configuration?.setLocale(value1)
                configuration?.setLayoutDirection(value1)
                context.resources.updateConfiguration(
                    configuration,
                    context.resources.displayMetrics
                )
            }
            // Both codes are saved on every change at any API level, under locale_tag and
            // region_code in the private locale_prefs file; apply() writes asynchronously.
            context.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE)
                .edit()
                .putString("locale_tag", languages)
                .putString("region_code", regions).apply()
            // Only versions below 33 emit on the bus's events; from 33 the system locale call
            // above is all that is done.
            if (Build.VERSION.SDK_INT < 33) {
                localeManager.events.tryEmit(Unit)
            }
        }
        // Runs on every call, including when the locale was already current.
        workManagerService.scheduleOfflineFoodData()
    }


    /** The actions flow under the name the step effects emit to. */
    val actions: MutableSharedFlow<SettingsScreenActions>
        get() = actionFlow

    /** What the settings screen reads, under its names. */
    val billingRepository: BillingLifecycle
        get() = billingService as BillingLifecycle
    /**
     * These aliases return the same flow and service objects as the fields above, so writes
     * through either name are seen by both.
     */
    val profile: StateFlow<ProfileDataModel>
        get() = profileFlow
    val userAuth: StateFlow<UserAuthModel>
        get() = userStateFlow
    val healthConnect: HealthConnectSyncer
        get() = healthConnectSyncService
    /**
     * Throws NullPointerException when the model was built with a null composeNodeHost, so read it
     * only when one was supplied.
     */
    val activityHolder: y_2
        get() = composeNodeHost!!
    val applicationScope: ScopeFactory
        get() = appCoroutineScope
    val analytics: EventService
        get() = eventService

    /** The settings dialogs; each starts hidden, the screen shows and hides them. */
    val languageDialogShown: MutableStateFlow<Boolean>
        get() = localeDialogFlag
    /**
     * The language dialog shares localeDialogFlag, so setting it under either name shows the same
     * dialog.
     */
    val isLanguageDialogShown: StateFlow<Boolean>
        get() = localeDialogEvents
    /**
     * The region, metric, payment and integrations dialogs have their pairs declared here rather
     * than above, each starting at false.
     */
    val regionDialogShown: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isRegionDialogShown: StateFlow<Boolean> = regionDialogShown.asStateFlow()
    val metricDialogShown: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isMetricDialogShown: StateFlow<Boolean> = metricDialogShown.asStateFlow()
    val paymentDialogShown: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isPaymentDialogShown: StateFlow<Boolean> = paymentDialogShown.asStateFlow()
    val integrationsDialogShown: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isIntegrationsDialogShown: StateFlow<Boolean> = integrationsDialogShown.asStateFlow()

    /** Whether Health Connect is linked: some of its permissions are granted (the syncer's status). */
    val integrationsEnabled: StateFlow<Boolean> by lazy {
        // Maps the status to status > 0, e.g. 0 gives false and 2 gives true; it is seeded from
        // the current status value, and being lazy, eager sharing in screenModelScope begins on
        // the first read and lasts until that scope ends.
        healthConnectSyncService.status.map { it > 0 }.stateIn(
            screenModelScope,
            kotlinx.coroutines.flow.SharingStarted.Eagerly,
            healthConnectSyncService.status.value > 0,
        )
    }

    /** A language or region picked in the dialogs: see [applyLocale]. */
    fun updateLocale(languages: String, regions: String) = applyLocale(languages, regions)

    /** Each profile entry opens the steps at its step (the OPEN_STEPS actions). */
    suspend fun editName() = SettingsOpenNameStep(this).invoke()
    /**
     * Each edit builds a fresh action object bound to this model and awaits its emit, so it
     * suspends until the screen's collector takes the OPEN_STEPS action.
     */
    suspend fun editAge() = SettingsOpenAgeStep(this).invoke()
    suspend fun editGender() = SettingsOpenGenderStep(this).invoke()
    suspend fun editHeight() = SettingsOpenHeightStep(this).invoke()
    suspend fun editWeight() = SettingsOpenWeightStep(this).invoke()
    /**
     * The goal edit uses NEW_GOAL purpose and runs from WEIGHT to SPEED, unlike the single-step
     * edits around it.
     */
    suspend fun editGoal() = SettingsOpenNewGoalStep(this).invoke()
    suspend fun editActivityLevel() = SettingsOpenActivityStep(this).invoke()
    /**
     * These effects get the coroutineScope's scope, so each call returns only after every
     * coroutine the effect launches in it has finished.
     */
    suspend fun editRestrictions() = coroutineScope { openRestrictionStepEffect().invoke(this) }
    suspend fun editDiet() = coroutineScope { openPreferStepEffect().invoke(this) }
    suspend fun editHealthConditions() = coroutineScope { openHealthStepEffect().invoke(this) }
    suspend fun editExtraDetails() = coroutineScope { openExtraSecondStepEffect().invoke(this) }
    suspend fun openSmartReminders() = coroutineScope { openSmartReminderStepEffect().invoke(this) }

    /** The account entry signs in; sign out and delete go to the screen's auth handling. */
    suspend fun openAccount() = SettingsSignInAction(this).invoke()
    /**
     * Sign out and delete only emit their actions; the screen's collector does the work, and with
     * no active collector the action is dropped.
     */
    suspend fun signOut() = SettingsSignOutAction(this).invoke()
    suspend fun deleteAccount() = SettingsDeleteAccountAction(this).invoke()

    /** The settings list's scroll state, kept by the state holder. */
    @Composable
    fun rememberSettingsScrollState(): ScrollState = rememberScrollState()

    /** Starts the app again from its launcher activity (after the account was deleted). */
    @Composable
    fun RestartApp() {
        // The context must be available in composition; finishing below acts only when it is an
        // Activity.
        val context = LocalContext.current
        // Keyed on Unit, the effect runs once when RestartApp enters composition and is not
        // restarted by recomposition.
        LaunchedEffect(Unit) {
            // getLaunchIntentForPackage returns null when the package has no launcher activity;
            // then nothing is started, but the current activity is still finished.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (intent != null) {
                // NEW_TASK with CLEAR_TASK clears the existing task and starts the launcher
                // activity in a fresh one, so no old screen stays on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }
            (context as? Activity)?.finish()
        }
    }
}
