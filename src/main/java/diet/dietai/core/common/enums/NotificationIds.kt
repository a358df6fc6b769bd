package diet.dietai.core.common.enums

import kotlin.random.Random

/**
 * Notification ids: a fixed one per kind, so a new notification of that kind replaces the last;
 * RANDOM gives a new id each time it is read.
 */
enum class NotificationIds(private val fixedId: Int) {
    RANDOM(-1),
    WINBACK(1001),
    REMINDER(1002),
    NONBUYER(1003);

    val id: Int
        get() = if (this == RANDOM) Random.nextInt(10_000, Int.MAX_VALUE) else fixedId
}
