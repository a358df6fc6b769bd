package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Only userId and authType are required; email and displayName default to null.
 */
@Keep
@Parcelize
data class UserAuthModel(
    val userId: String,
    val authType: UserAuthType,
    val email: String? = null,
    val displayName: String? = null
) : Parcelable {
    companion object {
        /**
         * The stability flags decompiled callers pass for a UserAuthModel argument (their
         * `UserAuthModel.$stable`): 0, uncertain, so the callee compares the argument itself.
         */
        val `$stable`: Int get() = 0
    }
}
