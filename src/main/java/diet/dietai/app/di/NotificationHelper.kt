/*
 * Posts a notification through the system NotificationManager, built with l_2 from a title,
 * content, icon, channel and tap intent. showNotification does the work, and both
 * showNotificationSimple variants pass a null custom id so the enum's id is used. When no
 * PendingIntent is given, tapping opens SplashActivity as the launcher entry in a fresh task.
 */
package diet.dietai.app.di

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import diet.dietai.app.publicpage.SplashActivity
import diet.dietai.core.common.enums.NotificationChannelEnum
import diet.dietai.core.common.enums.NotificationDrawable
import diet.dietai.core.common.enums.NotificationIds
import diet.dietai.core.common.utils.AppUtils
import f1.j_2
import f1.l_2

class NotificationHelper {

    fun showNotification(
        context: Context,
        title: String,
        content: String,
        notificationID: NotificationIds,
        drawable: NotificationDrawable,
        channel: NotificationChannelEnum,
        contentIntent: PendingIntent?,
        customNotificationID: Int?
    ) {
        // A custom id wins over the enum id. Posting again under an id that is still shown
        // replaces that notification, while a distinct custom id keeps another one of the same
        // kind alongside.
        val id = customNotificationID ?: notificationID.id
        val draw = drawable.drawable
        // channelId is a string resource id, resolved here to the channel's id text.
        val channelID = context.getString(channel.channelId)
        val finalPendingIntent = contentIntent ?: run {
            val original = Intent(context, SplashActivity::class.java).apply {
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
                // CLEAR_TASK combined with NEW_TASK drops any existing task of the app before
                // SplashActivity starts.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            // Request code 0 with an equal intent every time means the system hands back the same
            // PendingIntent for each default tap intent, governed by the shared flags.
            PendingIntent.getActivity(
                context,
                0,
                original,
                AppUtils.getPendingIntentFlags()
            )
        }
        val builder = l_2(context, channelID).apply {
            s.icon = draw
            e = l_2.b(title)
            f = l_2.b(content)
            c(true)
            g = finalPendingIntent
            e(
                j_2(3).apply {
                    c = l_2.b(content)
                }
            )
        }

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(id, builder.a())
    }

    /** showNotification with the id from notificationID (the companion's showNotificationSimple). */
    fun showNotificationSimple(
        context: Context,
        title: String,
        content: String,
        notificationID: NotificationIds,
        drawable: NotificationDrawable,
        channel: NotificationChannelEnum,
        intent: PendingIntent?
    ) = showNotificationSimple(this, context, title, content, notificationID, drawable, channel, intent)

    companion object{
        @JvmStatic
        fun showNotificationSimple(
            helper: NotificationHelper,
            context: Context,
            title: String,
            content: String,
            notificationID: NotificationIds,
            drawable: NotificationDrawable,
            channel: NotificationChannelEnum,
            intent: PendingIntent?
        ) {
            // A null custom id means the id always comes from notificationID.
            helper.showNotification(context, title, content, notificationID, drawable, channel, intent, null)
        }
    }
}
