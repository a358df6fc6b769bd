// Stand-in for lottie-compose (com.airbnb.android:lottie-compose is not served here): where the app
// plays a raw Lottie animation (R.raw.*), this shows an empty placeholder of the modifier's size in
// the theme's surface-variant colour instead of the animation. The resource and the iteration count
// are taken as the real LottieAnimation takes them and are not read.
@file:JvmName("HandOnRawAnimation")
@file:Suppress("UNUSED_PARAMETER")

package C5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The raw animation [rawRes] played [iterations] times in [modifier]: a placeholder box here. */
@Composable
fun RawAnimation(rawRes: Int, modifier: Modifier, iterations: Int) {
    Box(modifier.background(MaterialTheme.colorScheme.surfaceVariant))
}
