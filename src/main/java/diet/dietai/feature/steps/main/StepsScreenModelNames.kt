package diet.dietai.feature.steps.main

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import diet.dietai.app.di.ReviewPromptManager
import diet.dietai.auth.AuthStateHolder
import diet.dietai.app.di.ScopeFactory
import diet.dietai.app.di.scope
import kotlinx.coroutines.CoroutineScope
import diet.dietai.app.healthconnect.HealthConnectSyncer
import diet.dietai.work.FoodWorkScheduler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import diet.dietai.core.ui.auth.AuthScreenActions
import diet.dietai.core.ui.auth.AuthScreenModel
import network.retry.ProfileModelRepository
import network.retry.UserAuthRepository
import diet.dietai.domain.model.DFContentProviderProfileData
import diet.dietai.domain.model.ProfileDataModel

// The names the steps screen uses for members its services hold under other names.

/** StepsScreenModelHost as the steps screen names it. */
typealias StepsDataScreenModel = StepsScreenModelHost

internal val UserAuthRepository.authState get() = userAuth

internal val UserAuthRepository.authInProgress get() = signingIn

internal fun ScopeFactory.get(): CoroutineScope = scope()

internal fun ReviewPromptManager.launch(activity: Activity, delayMillis: Long) =
    maybeShowRatePopup(activity, delayMillis)

internal fun FoodWorkScheduler.schedule() = enqueueSync()

/** Looks for a Health Connect client; without one, and with startIntent, the store page opens. */
internal fun HealthConnectSyncer.checkAvailability(context: Context, startIntent: Boolean) {
    getHealthConnectClient(context, startIntent)
}

internal val HealthConnectSyncer.permissionStatus: StateFlow<Int> get() = eventFlow

/** The permission launcher; a refusal reports the permission state then held. */
@Composable
internal fun HealthConnectSyncer.rememberPermissionsLauncher(
    callbackGranted: () -> Unit,
    callbackNotGranted: (Int) -> Unit,
) = rememberPermissionLauncher(callbackGranted) { callbackNotGranted(eventFlow.value) }

/** State 1 opens Health Connect; otherwise, with a client, the launcher asks for the permissions. */
@Suppress("UNCHECKED_CAST")
internal suspend fun HealthConnectSyncer.requestPermissions(
    context: Context,
    launcher: ManagedActivityResultLauncher<*, *>,
) {
    if (getPermissionState() == 1) {
        openHealthConnect(context)
    } else if (getHealthConnectClient(context, false) != null) {
        refreshPermissionCache(launcher as ActivityResultLauncher<Set<String>>)
    }
}

internal val AuthStateHolder.userAuthState get() = userAuth

/** Queues the worker that fills in a logged meal's nutrients (FWS.enqueue in the callers). */
internal fun FoodWorkScheduler.enqueue(userId: String, randomId: String) = enqueueLoggedFoodProvider(userId, randomId)

internal val ProfileModelRepository.profile get() = profileState

/** The sibling app's profile answers every question the steps would ask. */
internal fun DFContentProviderProfileData.isComplete(): Boolean = isComplete

/** A completed (successful) sign-in, as the steps screen waits for it; a failed one leaves the steps open. */
internal val AuthScreenModel.authCompleted: Flow<AuthScreenActions>
    get() = completionEventsFlow.filter { it is AuthScreenActions.SIGN_COMPLETE && it.success }

internal fun AuthScreenModel.signIn() = startSignIn()

/** A fresh profile for the user and day, as the goal step rebuilds it (ProfileDataModel.empty). */
internal fun ProfileDataModel.Companion.createDefault(userId: String, yyyymmdd: String) = empty(userId, yyyymmdd)
