/*
 * Holds one stored chat message and turns it into the domain message model. The stored image name
 * becomes a file Uri under the app's files directory, and every other field passes through
 * unchanged.
 */
package diet.dietai.data.room.tables

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import diet.dietai.core.common.enums.GPTMessageType
import diet.dietai.domain.model.GPTMessageModel
import java.io.File

@Keep
data class GPTMessageEntity(
    val userId: String,
    val messageId: String,
    val message: String,
    val image: String?,
    val sessionId: String,
    val type: GPTMessageType,
    val creationTime: Long,
) {
    // Images are stored as "<image>.png" inside the app's "gpt" files directory.
    private fun toImageUri(context: Context): Uri? {
        // A null image name gives a null Uri, so messages without a picture carry no image into
        // the model.
        return image?.let {
            val directory = context.filesDir.resolve("gpt")
            Uri.fromFile(File(directory, "$it.png"))
        }
    }

    fun toMessageModel(context: Context): GPTMessageModel {

        return GPTMessageModel(
            userId,
            messageId,
            message,
            toImageUri(context),
            sessionId,
            type,
            creationTime
        )
    }
    companion object
}
