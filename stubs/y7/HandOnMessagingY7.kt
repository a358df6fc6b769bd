@file:JvmName("HandOnMessagingY7")

package y7

import com.google.firebase.messaging.RemoteMessage

/** The push message under its shrunk name. */
typealias p_2 = RemoteMessage

/** The message's data payload (getData). */
fun RemoteMessage.d(): Map<String, String> = data
