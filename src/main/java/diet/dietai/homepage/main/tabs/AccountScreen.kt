/*
 * Shows the account tab and wires its buttons, Health Connect prompts and step-editing navigation
 * to screen models shared through the parent navigator. Content reads state from three models
 * (auth, account tab and home page), passes it into DashboardSection and routes each callback to a
 * private helper in the companion. Account tab actions come in through a collector that stores
 * step parameters and sets a flag; the next composition sees the flag, clears it and pushes the
 * step screen. The screen carries no state through a Parcel, so restoring it always gives a fresh
 * instance.
 */
package diet.dietai.homepage.main.tabs

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import composables.AuthHandler
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.core.common.utils.AbTestCategorySetting
import diet.dietai.core.ui.auth.AuthScreenModel
import diet.dietai.core.ui.dialogs.showHealthConnectPermissionDialog
import diet.dietai.domain.BaseScreen
import diet.dietai.domain.model.StepMainScreenParams
import diet.dietai.domain.model.UserAuthType
import diet.dietai.homepage.main.HomePageMainScreenModel
import diet.dietai.homepage.main.tabscreenmodel.AccountTabEvents
import diet.dietai.homepage.main.tabscreenmodel.AccountTabScreenModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.SettingsScreen as StaticScreenProvider
import app.navigation.StepMainScreen as StepMainScreenProvider
import diet.dietai.homepage.main.tabscreenmodel.AccountTabScreenActions
import app.prefs.SyncTracker

class AccountScreen : BaseScreen {
    override fun describeContents(): Int = 0

    /**
     * Writes a single placeholder int; createFromParcel reads it back and discards it, so the two
     * must stay in step if fields are ever added.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @Composable
    override fun Content() {
        // The models are scoped to the parent navigator, so other screens under the same parent
        // can share the same instances; the !! throws if this screen is not inside a nested
        // navigator.
        val navigator = LocalNavigator.currentOrThrow.parent!!
        val context = LocalContext.current
        val accountModel: AuthScreenModel = navigator.getNavigatorScreenModel()
        val accountTabScreenModel: AccountTabScreenModel = navigator.getNavigatorScreenModel()
        val homePageMainScreenModel: HomePageMainScreenModel = navigator.getNavigatorScreenModel()

        val hcSyncService = homePageMainScreenModel.hcSyncService
        val primaryProfile by homePageMainScreenModel.profileDataState.collectAsState()
        val currentUserAuth by accountTabScreenModel.entriesByDate.collectAsState()
        val currentSession by homePageMainScreenModel.userSessionState.collectAsState()
        val userAuthState by homePageMainScreenModel.userAuthState.collectAsState()
        val showPromo = rememberScreen(StaticScreenProvider)
        // Starts as MAIN/NAME with no end step; the actions collector replaces it before any push
        // happens.
        var stepParams: Triple<StepViewPurpose, StepViewEnum, StepViewEnum?> by remember { mutableStateOf(Triple(StepViewPurpose.MAIN, StepViewEnum.NAME, null)) }
        var navigateStepScreen: Boolean by remember { mutableStateOf(false) }
        // Built from the current stepParams, so the screen pushed below reflects the parameters
        // written by the most recent action.
        val stepMainScreen = rememberScreen(StepMainScreenProvider(StepMainScreenParams(stepParams.first, stepParams.second, stepParams.third)))

        val hcIntegrateDialogVisible: Boolean by accountTabScreenModel.hcIntegrateEnabledFlow.collectAsState()
        val healthConnectState: Int by hcSyncService.connectionStatus.collectAsState()
        // A successful permission result starts a sync via launchHealthSync; the Int from the
        // other callback is passed to ignoreInt and dropped.
        val hcLauncher = hcSyncService.rememberPermissionLauncher({ launchHealthSync(homePageMainScreenModel) }, { ignoreInt(it) })

        showHealthConnectPermissionDialog(
            hcIntegrateDialogVisible,
            healthConnectState,
            {
                homePageMainScreenModel.screenModelScope.launch {
                    // If the permission state is 1, Health Connect is opened directly; any other
                    // value requests a client (second argument true) and re-requests permissions
                    // through hcLauncher only when a client comes back.
                    when (homePageMainScreenModel.hcSyncService.getPermissionState()) {
                        1 -> {
                            homePageMainScreenModel.hcSyncService.openHealthConnect(context)
                        }

                        else -> {
                            val healthConnectClient = homePageMainScreenModel.hcSyncService.getHealthConnectClient(context, true)
                            if (healthConnectClient != null) {
                                homePageMainScreenModel.hcSyncService.refreshPermissionCache(hcLauncher)
                            }
                        }
                    }
                }
            },
            { resetNavigationFlag(accountTabScreenModel) },
        )

        val accountState by accountTabScreenModel.accountState.collectAsState()

        AuthHandler(accountModel)

        // Keyed on Unit, so one collector runs for as long as this composable stays in
        // composition; every emitted action is read as OPEN_STEPS.
        LaunchedEffect(Unit) {
            accountTabScreenModel.actionsFlow.collect { params ->
                stepParams = (params as AccountTabScreenActions.OPEN_STEPS).let { Triple(it.stepViewPurpose, it.step, it.endStep) }
                navigateStepScreen = true
            }
        }

        // Setting the flag back to false before pushing means one action causes exactly one push,
        // even though this block runs again on the recomposition that the write triggers.
        if (navigateStepScreen) {
            //we need to navigate to steps now
            navigateStepScreen = false
            navigator.push(stepMainScreen)
        }

        // Read once per composition lifetime and defaulting to true; onHcPromoDismissed updates
        // both the stored value and this state.
        val shouldShowHCPromo = remember { mutableStateOf(SyncTracker.repo.getBoolean("__setShowHCPromoSettings", true)) }

        val promoCardBottomPadding = accountTabScreenModel.rememberPromoCardBottomPadding()

        DashboardSection(
            promoCardBottomPadding,
            accountState?.measurements,
            primaryProfile,
            currentUserAuth,
            shouldShowHCPromo.value && healthConnectState != 1,
            SyncTracker.repo.prefs.getInt("__setFitDiscount", 60),
            AbTestCategorySetting.ONBOARDING_DESIGN_VALUE.currentValue() as String,
            currentSession,
            userAuthState.authType == UserAuthType.GOOGLE,
            { accountModel.startSignIn() },
            { navigator.push(showPromo) },
            { onWeighUpdate(accountTabScreenModel) },
            { onNameUpdate(accountTabScreenModel) },
            { onGoalUpdate(accountTabScreenModel) },
            { onOpenHcIntegrate(accountTabScreenModel) },
            { onHcPromoDismissed(shouldShowHCPromo) },
            { onWeighUpdateConfirm(accountTabScreenModel) },
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountScreen> = object : Parcelable.Creator<AccountScreen> {
            // Consumes the int written by writeToParcel so the parcel position stays consistent,
            // then returns a new screen with default state.
            override fun createFromParcel(source: Parcel): AccountScreen {
                source.readInt()
                return AccountScreen()
            }

            override fun newArray(size: Int): Array<AccountScreen?> = arrayOfNulls(size)
        }

        // Content's callbacks in the static form the decompiled holders call them by (AccountModelAction,
        // AccountActionCollector, ScreenNavigationAction); each returns Unit as an object.
        @JvmStatic @JvmName("onNameUpdate")
        fun onNameUpdateAction(model: AccountTabScreenModel): Any { onNameUpdate(model); return Unit }

        @JvmStatic @JvmName("onGoalUpdate")
        fun onGoalUpdateAction(model: AccountTabScreenModel): Any { onGoalUpdate(model); return Unit }

        @JvmStatic @JvmName("onOpenHcIntegrate")
        fun onOpenHcIntegrateAction(model: AccountTabScreenModel): Any { onOpenHcIntegrate(model); return Unit }

        @JvmStatic @JvmName("onWeighUpdateConfirm")
        fun onWeighUpdateConfirmAction(model: AccountTabScreenModel): Any { onWeighUpdateConfirm(model); return Unit }

        @JvmStatic @JvmName("onWeighUpdate")
        fun onWeighUpdateAction(model: AccountTabScreenModel): Any { onWeighUpdate(model); return Unit }

        @JvmStatic @JvmName("resetNavigationFlag")
        fun resetNavigationFlagAction(model: AccountTabScreenModel): Any { resetNavigationFlag(model); return Unit }

        /**
         * Unlike the other wrappers, this one takes the home page model, because the sync reads
         * its profile and Health Connect service.
         */
        @JvmStatic @JvmName("launchHealthSync")
        fun launchHealthSyncAction(model: HomePageMainScreenModel): Any { launchHealthSync(model); return Unit }

        /** The steps collector's write of the step screen's params (stepParams in Content). */
        @JvmStatic
        fun setStepState(
            state: MutableState<Triple<StepViewPurpose, StepViewEnum, StepViewEnum?>>,
            params: Triple<StepViewPurpose, StepViewEnum, StepViewEnum?>
        ) {
            // Assigning through the MutableState triggers recomposition, so the new parameters
            // reach stepMainScreen on the next pass.
            state.value = params
        }

        /** The steps collector's write of the push flag (navigateStepScreen in Content). */
        @JvmStatic
        fun setVisibility(state: MutableState<Boolean>, visible: Boolean) {
            state.value = visible
        }

        /**
         * Sends the same WEIGH_UPDATE event as onWeighUpdate, so the model cannot tell a
         * confirmation from an update request.
         */
        private fun onWeighUpdateConfirm(accountTabScreenModel: AccountTabScreenModel) = accountTabScreenModel.onEvent(AccountTabEvents.WEIGH_UPDATE)

        private fun onOpenHcIntegrate(accountTabScreenModel: AccountTabScreenModel) = accountTabScreenModel.onEvent(AccountTabEvents.OPEN_HC_INTEGRATE)

        private fun onHcPromoDismissed(showHcPromo: MutableState<Boolean>) {
            // The preference is written first so the dismissal persists, and the remembered state
            // is then updated so the card hides immediately.
            SyncTracker.repo.putBoolean("__setShowHCPromoSettings", false)
            showHcPromo.value = false
        }

        private fun launchHealthSync(homePageMainScreenModel: HomePageMainScreenModel) {
            // Runs in the scope returned by scopeProvider.appCoroutineScope() instead of
            // screenModelScope, which is used for the dialog's confirm action.
            homePageMainScreenModel.scopeProvider.appCoroutineScope().launch {
                val hcSyncService = homePageMainScreenModel.hcSyncService
                // The user id is read when the coroutine runs, not when the permission result
                // arrives.
                val userId = homePageMainScreenModel.profileState.value.userId
                val readPermissions = homePageMainScreenModel.hcSyncService.getReadPermissions()
                val writePermissions = homePageMainScreenModel.hcSyncService.getWritePermissions()
                hcSyncService.syncGrantedPermissions(userId, readPermissions, writePermissions)
            }
        }

        /**
         * The Int overload matches the launcher's second callback; both overloads do nothing.
         */
        private fun ignoreInt(int: Int) {}

        /** The refusal the launcher reports is dropped the same way. */
        private fun ignoreInt(refused: String) {}

        private fun onWeighUpdate(accountTabScreenModel: AccountTabScreenModel) = accountTabScreenModel.onEvent(AccountTabEvents.WEIGH_UPDATE)

        private fun onNameUpdate(accountTabScreenModel: AccountTabScreenModel) = accountTabScreenModel.onEvent(AccountTabEvents.NAME_UPDATE)

        private fun onGoalUpdate(accountTabScreenModel: AccountTabScreenModel) = accountTabScreenModel.onEvent(AccountTabEvents.GOAL_UPDATE)

        private fun resetNavigationFlag(accountTabScreenModel: AccountTabScreenModel) {
            // Uses update, so the change is applied to the flow's current value in a single step.
            accountTabScreenModel.hcIntegrateEnabled.update { false }
        }
    }

}
