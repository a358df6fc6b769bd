/*
 * Reads the current user id and syncs granted Health Connect permissions, limited to the k0_2 and
 * X1 classes.
 */
package diet.dietai.feature.steps.main

import a2.X1
import a2.k0_2
import diet.dietai.auth.AuthStateHolder

internal suspend fun _LoadUserHealthData(
    stepScreenModel: StepsScreenModel
) {

    val userId = (stepScreenModel.userAuthRepository as AuthStateHolder).userAuth.value.userId
    stepScreenModel.hcSyncService.syncGrantedPermissions(
        userId,
        setOf(k0_2::class, X1::class),
        null
    )
}
