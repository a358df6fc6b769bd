/*
 * Picks a Health Connect access path from the sync service's permission state. State 1 opens
 * Health Connect. Any other state hands the permission launcher to the service, but only when a
 * client can be obtained.
 */
package diet.dietai.feature.steps.main

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher

private suspend fun _HealthConnectPermissionRequest(
    stepScreenModel: StepsScreenModel,
    context: Context,
    hcLauncher: ManagedActivityResultLauncher<Set<String>, Set<String>>
) {

    val currentState = stepScreenModel.hcSyncService.getPermissionState()
    if (currentState == 1) {
        // Open Health Connect
        stepScreenModel.hcSyncService.openHealthConnect(context)
    } else {
        // A null client means nothing is requested and the call ends silently.
        val isHcInstalledAndReady = stepScreenModel.hcSyncService.getHealthConnectClient(context, startIntent = false) != null
        if (isHcInstalledAndReady) {
            // Health Connect client available: hand over the permission launcher
            stepScreenModel.hcSyncService.refreshPermissionCache(hcLauncher)
        }
    }
}
