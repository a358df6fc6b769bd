package diet.dietai.app.notification

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.MutableStateFlow

/** The win-back message the messaging service leaves for the app once the purchases were re-queried (null while none). */
object InitialDataHolder {
    val pendingRemoteMessage = MutableStateFlow<RemoteMessage?>(null)
}
