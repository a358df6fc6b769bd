package animation

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A Lottie animation from the raw resource [resId]. The Lottie player (com.airbnb.android:
 * lottie-compose) is not served to this build, so the animation's place is kept, empty.
 */
@Composable
fun RawAnimation(@RawRes resId: Int, modifier: Modifier = Modifier) {
    Box(modifier)
}
