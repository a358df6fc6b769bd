/*
 * Launches the notification permission request, then re-enables both notification buttons after
 * one second, whatever the result.
 */
package diet.dietai.feature.steps.main

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun _NotificationPermissionRequest(
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    permission: String,
    isButtonEnabledNotification: MutableState<Boolean>,
    isButtonEnabledNotificationReminder: MutableState<Boolean>
) {

    launcher.launch(permission)
    // launch returns at once, so this pause sets when the buttons come back.
    delay(1000)
    isButtonEnabledNotification.value = true
    isButtonEnabledNotificationReminder.value = true
}
