package diet.dietai.app.notification

import android.app.PendingIntent
import android.content.Intent
import diet.dietai.app.publicpage.SplashActivity
import diet.dietai.core.common.enums.NotificationChannelEnum
import diet.dietai.core.common.enums.NotificationDrawable
import diet.dietai.core.common.enums.NotificationIds
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.domain.model.NotificationDataModel

/**
 * Shows a data notification from a push, as the messaging service does for "notWithData": tapping
 * opens the app at its launcher entry, carrying the link to open when there is one. The payload
 * carries no channel, so the general channel is used.
 */
object NotificationDisplay {

    @JvmStatic
    fun show(service: MyFirebaseMessagingService, data: NotificationDataModel) {
        val intent = Intent(service.baseContext, SplashActivity::class.java)
        intent.setAction(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val linkToOpen = data.linkToOpen
        if (linkToOpen != null && linkToOpen.isNotBlank()) {
            intent.putExtra("INTENT_LINK_OPEN", linkToOpen)
        }
        val pendingIntent = PendingIntent.getActivity(service.baseContext, linkToOpen.hashCode(), intent, AppUtils.pendingIntentFlags())
        service.notificationService.showNotification(service.baseContext, data.title, data.text, NotificationIds.RANDOM,
            NotificationDrawable.DEFAULT, NotificationChannelEnum.GENERAL, pendingIntent, data.id
        )
    }
}
