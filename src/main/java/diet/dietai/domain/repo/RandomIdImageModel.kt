/*
 * Parcelable pairing a random identifier string with an optional image string.
 */
package diet.dietai.domain.repo

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RandomIdImageModel(
    val randomId: String,
    val image: String?
) : Parcelable
