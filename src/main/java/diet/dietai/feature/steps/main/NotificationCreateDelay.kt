package diet.dietai.feature.steps.main

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * The context must be an Activity or the cast throws ClassCastException; the flag is set only
 * after the event is sent.
 */
private suspend fun _NotificationCreateDelay(
    stepScreenModel: StepsScreenModel,
    context: Context,
    requestNotificationPermission: MutableState<Boolean>
) {
    // Short delay before creating the notification
    delay(500)

    // Create the notification from the activity context
    stepScreenModel.onScreenEvent(StepsScreenEvent.NOTIFICATION_CREATE(context as Activity))

    // Mark notification as requested during this session
    requestNotificationPermission.value = true
}
