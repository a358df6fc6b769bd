/*
 * Carries a URL and an optional title between Android components as a Parcelable.
 */
package diet.dietai.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WebviewScreenParams(
    val url: String,
    val title: String?
) : Parcelable
