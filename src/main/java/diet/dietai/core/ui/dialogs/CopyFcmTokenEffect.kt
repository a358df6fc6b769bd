/*
 * Copies the fcmToken string to the clipboard when run as a coroutine effect: invoke wraps it in a
 * plain-text ClipData labelled "fcm" and sets it as the primary clip, ignoring the scope it is
 * given.
 */
package diet.dietai.core.ui.dialogs

import android.content.ClipData
import androidx.compose.ui.platform.R0_2
import androidx.compose.ui.platform.i_2
import androidx.compose.ui.platform.a
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CopyFcmTokenEffect(
    private val fcmToken: String,
    private val clipboard: R0_2
) : suspend (CoroutineScope) -> Unit {
    /** The form the merged holders build, with the (unused) completion of a suspend lambda. */
    constructor(fcmToken: String, clipboard: R0_2, completion: Continuation<*>?) : this(fcmToken, clipboard)

    override suspend fun invoke(scope: CoroutineScope) {
        val clipData = ClipData.newPlainText("fcm", fcmToken)
        (clipboard as i_2).a.a.setPrimaryClip(clipData)
    }
}
