package diet.dietai.core.ui.dialogs

import android.content.ClipData
import androidx.compose.ui.platform.R0_2
import androidx.compose.ui.platform.i_2
import androidx.compose.ui.platform.a
import kotlinx.coroutines.CoroutineScope

class CopyFcmTokenEffect(
    private val fcmToken: String,
    private val clipboard: R0_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * Puts the token on the system clipboard as plain text labelled "fcm". This replaces whatever
     * was there.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val clipData = ClipData.newPlainText("fcm", fcmToken)
        (clipboard as i_2).a.a.setPrimaryClip(clipData)
    }
}
