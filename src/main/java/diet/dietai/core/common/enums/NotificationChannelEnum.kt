/*
 * Describes the app's two notification channels and builds the platform NotificationChannel for
 * each from its resources and importance. It only builds the object and does not register it.
 */
package diet.dietai.core.common.enums

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.annotation.StringRes
import diet.dietai.core.common.R

/** The app's notification channels; [channelId] and [channelName] are string resources. */
enum class NotificationChannelEnum(
    @StringRes val channelId: Int,
    @StringRes val channelName: Int,
    val importance: Int,
) {
    GENERAL(R.string.notification_channel_general_id, R.string.notification_channel_general_name, NotificationManager.IMPORTANCE_DEFAULT),
    /**
     * Android ignores a later importance change for a channel that already exists on the device.
     */
    INTERACTION(R.string.notification_channel_interaction_id, R.string.notification_channel_interaction_name, NotificationManager.IMPORTANCE_HIGH);

    /**
     * The id and name are resolved on each call. Android keys a channel's user settings by its id,
     * so a changed id string makes a new channel.
     */
    fun createChannelObject(context: Context): NotificationChannel =
        NotificationChannel(context.getString(channelId), context.getString(channelName), importance)
}
