/*
 * Builds the settings screen by reading profile, auth, premium and dialog-visibility flows from
 * SettingsScreenModel as Compose state and passing them to SettingsContent. Each dialog's dismiss
 * and confirm callbacks write back to the screen model's flags or repositories. Two collectors
 * start once per composition and turn settings actions and auth results into local flags. The next
 * recomposition acts on those flags by pushing the step screen or restarting the app, and it
 * clears each flag first. The companion object holds static forwarders to top-level handlers and
 * the Parcelable creator; a parcel stores only a marker int, so no screen state survives a parcel
 * round trip.
 */
package diet.dietai.settings

import diet.dietai.app.di.scope
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.app.di.AnalyticsLogger
import com.google.firebase.analytics.a
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.core.common.models.InAppPurchaseSkus
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.RemoteConfigValues
import diet.dietai.core.common.utils.ServerTime
import diet.dietai.core.common.utils.SupportConfig
import diet.dietai.core.ui.auth.AuthScreenModel
import diet.dietai.core.ui.base.AppDialog
import diet.dietai.core.ui.dialogs.HealthConnectDialog
import diet.dietai.core.ui.dialogs.MetricSystemDialog
import diet.dietai.core.ui.dialogs.PaymentNotRecognizedDialog
import diet.dietai.dbilling.BillingManager
import diet.dietai.dbilling.PurchaseType
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.IntroductoryScreenParams
import diet.dietai.domain.model.StepMainScreenParams
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import language.LanguageDialog
import navigation.StepMainScreenProvider
import region.RegionDialog
import shared.AuthDialogs
import shared.AuthEffects
import store.openStoreListing

/**
 * A Voyager screen that is also Parcelable; no instance keeps its own state, so a fresh one works
 * the same as a restored one.
 */
class SettingsScreen : BaseScreen {

    /**
     * Returns BaseScreen's key unchanged.
     */
    override val key: String
        get() = super.key

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val navigator = LocalNavigator.currentOrThrow
        // Both models come from Voyager's Hilt integration, so they outlive recomposition, and the
        // collectors below see the same instances that this composition reads.
        val settingsScreenModel = getScreenModel<SettingsScreenModel>()
        val authScreenModel = getScreenModel<AuthScreenModel>()
        val healthConnect = settingsScreenModel.healthConnect
        val profile by settingsScreenModel.profile.collectAsState()
        val userAuth by settingsScreenModel.userAuth.collectAsState()
        val integrationsEnabled by settingsScreenModel.integrationsEnabled.collectAsState()
        // Starts as MAIN/NAME/null so stepParams is non-null on the first composition; the actions
        // collector may replace it before it sets stepsVisible.
        val stepsState = remember {
            mutableStateOf<Triple<StepViewPurpose, StepViewEnum, StepViewEnum?>?>(
                Triple<StepViewPurpose, StepViewEnum, StepViewEnum?>(
                    StepViewPurpose.MAIN,
                    StepViewEnum.NAME,
                    null
                )
            )
        }
        // The non-null assertion holds because the initial value is non-null; it throws only if
        // null is later stored into stepsState.
        val stepParams = stepsState.value!!
        val stepsVisible = remember { mutableStateOf(false) }
        var navigateStepScreen by stepsVisible
        // Built from the current stepParams, so the screen pushed below reflects the step triple
        // stored before stepsVisible flipped to true.
        val stepScreen = rememberScreen(
            StepMainScreenProvider(
                StepMainScreenParams(
                    stepParams.first,
                    stepParams.second,
                    stepParams.third
                )
            )
        )
        // deleteErrorState and reopenAppState are written by AuthActionCollector and read in this
        // composition through the delegated vars.
        val deleteErrorState = remember { mutableStateOf(false) }
        var deleteErrorDialog by deleteErrorState
        val reopenAppState = remember { mutableStateOf(false) }
        var reopenApp by reopenAppState
        val isPremium by settingsScreenModel.billingRepository.isPremium.collectAsState()
        val showLanguageDialog by settingsScreenModel.isLanguageDialogShown.collectAsState()
        val showRegionDialog by settingsScreenModel.isRegionDialogShown.collectAsState()
        val showMetricDialog by settingsScreenModel.isMetricDialogShown.collectAsState()
        val showPaymentDialog by settingsScreenModel.isPaymentDialogShown.collectAsState()
        val isPreview = LocalInspectionMode.current
        val showIntegrationsDialog by settingsScreenModel.isIntegrationsDialogShown.collectAsState()
        val healthConnectStatus by healthConnect.status.collectAsState()

        LanguageDialog(
            showLanguageDialog,
            AppUtils.getLanguage(),
            { settingsScreenModel.languageDialogShown.update { false } },
            { language ->
                settingsScreenModel.updateLocale(language.langCode, AppUtils.getRegion())
                // The dialog closes only after updateLocale gets the chosen language code together
                // with the stored region, so the region stays as it was.
                settingsScreenModel.languageDialogShown.update { false }
            }
        )

        // Inspection mode has no stored region, so previews show a fixed one
        RegionDialog(
            showRegionDialog,
            if (isPreview) "us" else AppUtils.getRegion(),
            { settingsScreenModel.regionDialogShown.update { false } },
            { region ->
                settingsScreenModel.updateLocale(AppUtils.getLanguage(), region.id)
                // This mirrors the language case: the stored language is kept, only the region id
                // changes, and then the dialog closes.
                settingsScreenModel.regionDialogShown.update { false }
            }
        )

        // Confirming writes the new metric system straight to the profile repository, stamped with
        // a fresh update time.
        MetricSystemDialog(
            showMetricDialog,
            profile.metricSystem,
            { settingsScreenModel.metricDialogShown.update { false } },
            { metricSystem ->
                val profileRepository = settingsScreenModel.profileRepository
                // A snapshot of the profile at confirm time; every field except the two set in the
                // copy below carries over.
                val current = profileRepository.profile.value
                // Prefer the server-synced clock when it is known
                val updatedAt = if (ServerTime.serverTimeMillis > 0L && ServerTime.syncedElapsedRealtime > 0L) {
                    // The server time is advanced by the elapsed time since sync. For example,
                    // serverTimeMillis 1,000,000, synced at elapsed 5,000 and now elapsed 8,000
                    // gives 1,003,000. Elapsed realtime keeps counting even if the wall clock is
                    // changed.
                    ServerTime.serverTimeMillis + (SystemClock.elapsedRealtime() - ServerTime.syncedElapsedRealtime)
                } else {
                    // Used whenever either ServerTime value is zero or negative, that is, when no
                    // sync has been recorded.
                    a_2.c(LocalDateTime.now())
                }
                profileRepository.updateProfile(current.copy(metricSystem = metricSystem, updateTime = updatedAt))
            }
        )

        // The title comes from a resource id, and both dismiss and confirm just clear the local
        // flag.
        AppDialog(
            show = deleteErrorDialog,
            title = stringResource(2131886769),
            onDismissRequest = { deleteErrorDialog = false },
            onConfirm = { deleteErrorDialog = false }
        )

        // The trailing lambda is the dismiss action and clears the model's payment flag.
        PaymentNotRecognizedDialog(showPaymentDialog) {
            settingsScreenModel.paymentDialogShown.update { false }
        }

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so the observer is removed and re-added if the owner
        // changes, and removed when the screen leaves composition.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The status is re-checked on every resume, for example after returning from
                    // an install screen. The check runs in screenModelScope, so it is cancelled
                    // with the screen model.
                    settingsScreenModel.screenModelScope.launch {
                        settingsScreenModel.healthConnect.checkSdkStatus()
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // On grant, the sync runs in the application scope so it can finish after the user leaves
        // settings. It reads profile.value at callback time rather than the value captured at
        // composition. The second callback ignores its string argument.
        val hcLauncher = healthConnect.rememberPermissionLauncher(
            {
                settingsScreenModel.applicationScope.scope().launch {
                    settingsScreenModel.healthConnect.sync(
                        settingsScreenModel.profile.value.userId,
                        settingsScreenModel.healthConnect.readPermissions(),
                        settingsScreenModel.healthConnect.writePermissions()
                    )
                }
            },
            { _: String -> }
        )

        HealthConnectDialog(
            showIntegrationsDialog,
            healthConnectStatus,
            {
                settingsScreenModel.screenModelScope.launch {
                    // The status is re-checked at click time rather than taken from
                    // healthConnectStatus. A result of 1 opens the install flow. Any other result
                    // requests permissions, but only when getClient returns a non-null client.
                    val status = settingsScreenModel.healthConnect.checkSdkStatus()
                    if (status == 1) {
                        settingsScreenModel.healthConnect.openInstall(context)
                    } else if (settingsScreenModel.healthConnect.getClient(context, true) != null) {
                        settingsScreenModel.healthConnect.requestPermissions(hcLauncher)
                    }
                }
            },
            { settingsScreenModel.integrationsDialogShown.update { false } }
        )

        LaunchedEffect(Unit) {
            // The effect is keyed on Unit, so it starts once when the screen enters composition
            // and keeps collecting until it leaves, not on every recomposition.
            // One collector for every settings action: OPEN_STEPS opens the steps, SIGN_IN,
            // SIGN_OUT and DELETE go to the auth model.
            settingsScreenModel.actionEvents.collect(SettingsActionCollector(authScreenModel, stepsState, stepsVisible))
        }

        LaunchedEffect(Unit) {
            // A deleted account or a sign-out restarts the app; a failed delete shows the error.
            authScreenModel.completionEventsFlow.collect(AuthActionCollector(reopenAppState, deleteErrorState))
        }

        // Clearing the flag before restarting stops a later recomposition from calling RestartApp
        // a second time.
        if (reopenApp) {
            reopenApp = false
            settingsScreenModel.RestartApp()
        }

        // The flag is cleared first so the step screen is pushed once per action, not on every
        // recomposition while the flag stays true.
        if (navigateStepScreen) {
            navigateStepScreen = false
            navigator.push(stepScreen)
        }

        // The auth effects and dialogs share the same AuthScreenModel instance that the collectors
        // above listen to.
        AuthEffects(authScreenModel)
        AuthDialogs(authScreenModel)

        // The version string differs between preview and runtime. Item clicks reach
        // settingsOnItemClick only for SettingsItem values, and back pops this screen.
        SettingsContent(
            healthConnectStatus,
            settingsScreenModel.rememberSettingsScrollState(),
            profile,
            userAuth,
            integrationsEnabled,
            isPremium,
            if (isPreview) "1.0.7" else "1.3.1",
            AppUtils.getLanguage(),
            AppUtils.getRegion(),
            { navigator.pop() }
        ) { item -> if (item is SettingsItem) settingsOnItemClick(settingsScreenModel, item) }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only a marker int; createFromParcel reads it back to keep the parcel position
        // aligned.
        dest.writeInt(1)
    }

    companion object {

        // Content's callbacks and its restart lambda in the static form the decompiled holders call them by
        // (SettingsCallback, SettingsThunk, SettingsComposable); SettingsScreenHandlers.kt holds each one.
        @JvmStatic
        fun renderContent(screen: SettingsScreen, changed: Int, composer: androidx.compose.runtime.Composer, force: Int): Any =
            settingsRenderContent(screen, changed, composer)

        /**
         * This and the following forwarders pass their arguments unchanged to the matching
         * top-level function and return its result as Any.
         */
        @JvmStatic
        fun onRegionSelected(owner: SettingsViewModel, region: diet.dietai.core.common.enums.Regions): Any =
            settingsOnRegionSelected(owner, region)

        @JvmStatic
        fun onMetricSystemSelected(owner: SettingsViewModel, metricSystem: diet.dietai.core.common.enums.MetricSystem): Any =
            settingsOnMetricSystemSelected(owner, metricSystem)

        @JvmStatic
        fun onItemClick(owner: SettingsViewModel, item: SettingsItem): Any = settingsOnItemClick(owner, item)

        @JvmStatic
        fun onLanguageSelected(owner: SettingsViewModel, language: diet.dietai.core.common.enums.Languages): Any =
            settingsOnLanguageSelected(owner, language)

        @JvmStatic
        fun dismissRegionDialog(owner: SettingsViewModel): Any = settingsDismissRegionDialog(owner)

        @JvmStatic
        fun dismissUnitDialog(owner: SettingsViewModel): Any = settingsDismissUnitDialog(owner)

        @JvmStatic
        fun dismissPaymentNotRecognized(owner: SettingsViewModel): Any = settingsDismissPaymentNotRecognized(owner)

        @JvmStatic
        fun dismissLanguageDialog(owner: SettingsViewModel): Any = settingsDismissLanguageDialog(owner)

        @JvmStatic
        fun syncHealthData(owner: SettingsViewModel): Any = settingsSyncHealthData(owner)

        @JvmStatic
        fun dismissIntegrationsDialog(owner: SettingsViewModel): Any = settingsDismissIntegrationsDialog(owner)

        /** The screen's back action: the navigator pops it (NavigationLambda). */
        @JvmStatic
        fun navigateBack(navigator: cafe.adriel.voyager.navigator.Navigator): Any {
            navigator.pop()
            // Unit is returned explicitly to satisfy the Any return type.
            return Unit
        }

        /**
         * The creator that Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsScreen> =
            object : Parcelable.Creator<SettingsScreen> {
                override fun createFromParcel(parcel: Parcel): SettingsScreen {
                    parcel.readInt()
                    // The value read is discarded, and a new screen is built because none was
                    // saved.
                    return SettingsScreen()
                }

                override fun newArray(size: Int): Array<SettingsScreen?> {
                    // Returns an array of the requested size filled with nulls, as
                    // Parcelable.Creator requires.
                    return arrayOfNulls(size)
                }
            }
    }
}
