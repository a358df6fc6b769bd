package diet.dietai.domain.model

import android.net.Uri
import android.os.Parcelable

import androidx.annotation.Keep

import diet.dietai.core.common.enums.GPTMessageType

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GPTMessageModel(
    val userId: String,
    val messageId: String,
    val message: String,
    val image: Uri?,
    val sessionId: String,
    val type: GPTMessageType,
    val creationTime: Long
) : Parcelable {
    /** Holds the Compose stability word the decompiled chat list reads (`$stable`, homepage.main.tabs). */
    companion object
}
