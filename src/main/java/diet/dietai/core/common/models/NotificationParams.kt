/*
 * Holds notification timing settings: delays in milliseconds, defaulting to ten minutes, one day
 * and two days, plus a repeat count of three.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

@Keep
data class NotificationParams(
    val zeroNotificationNonBuyerMs: Long = TimeUnit.MINUTES.toMillis(10),
    val firstNotificationNonBuyerMs: Long = TimeUnit.DAYS.toMillis(1),
    val secondaryNotificationNonBuyerMs: Long = TimeUnit.DAYS.toMillis(2),
    val secondaryNotificationTimes: Int = 3
)
