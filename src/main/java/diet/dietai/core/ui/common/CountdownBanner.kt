package diet.dietai.core.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The offer banner: its label and the time the offer has left ([timeLeftMillis], shown as
 * hours:minutes:seconds); a tap runs [onClick].
 */
@Composable
fun CountdownBanner(text: String, timeLeftMillis: Long, onClick: () -> Unit) {
    Row(
        Modifier
            .background(MaterialTheme.colorScheme.primary, MaterialTheme.shapes.large)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onPrimary)
        Spacer(Modifier.size(8.dp))
        Text(
            formatCountdown(timeLeftMillis),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onPrimary,
        )
    }
}

/** Milliseconds as h:mm:ss, e.g. 3_723_000 as "1:02:03"; a negative time counts as 0. */
fun formatCountdown(timeLeftMillis: Long): String {
    val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeftMillis.coerceAtLeast(0L))
    return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}
