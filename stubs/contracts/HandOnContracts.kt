// Hand-on layer: Health Connect's platform permission contract (Android 14 and later) under the invented name
// healthconnect.HealthPermissionContract builds it by (R8 merged it with its siblings, mode 1 being this one). The
// library's class is internal; its public entry, PermissionController's request contract, hands on to it there.
@file:JvmName("HandOnContracts")

package contracts

import androidx.activity.result.contract.ActivityResultContract
import androidx.health.connect.client.PermissionController

@Suppress("UNUSED_PARAMETER")
fun PlatformPermissionContract(mode: Int): ActivityResultContract<Set<String>, Set<String>> =
    PermissionController.createRequestPermissionResultContract()
