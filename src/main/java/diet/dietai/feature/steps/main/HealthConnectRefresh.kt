/*
 * Fetches the current permission state from the Health Connect sync service.
 */
package diet.dietai.feature.steps.main

internal suspend fun _HealthConnectRefresh(
    stepScreenModel: StepsScreenModel
) {

    val permissionState = stepScreenModel.hcSyncService.getPermissionState()
}
