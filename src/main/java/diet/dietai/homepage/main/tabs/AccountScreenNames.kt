package diet.dietai.homepage.main.tabs

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import diet.dietai.app.healthconnect.HealthConnectSyncer

/** The launcher rememberPermissionLauncher hands back, as the permission request takes it. */
@Suppress("UNCHECKED_CAST")
internal suspend fun HealthConnectSyncer.refreshPermissionCache(launcher: ManagedActivityResultLauncher<Any?, Any?>) =
    refreshPermissionCache(launcher as ActivityResultLauncher<Set<String>>)
