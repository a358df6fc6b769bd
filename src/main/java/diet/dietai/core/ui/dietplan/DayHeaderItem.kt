/*
 * Renders one weekday name as a fixed-width, single-line, clickable header cell that reports its
 * own day through onDaySelected. The cell is underlined when its day matches the current day and
 * it is not shown from the result page. The current instant is rebuilt on each composition, from
 * the synced clock values in TimeUtils when both are positive.
 */
package diet.dietai.core.ui.dietplan

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.TimeUtils.ntpTimeMillis
import diet.dietai.core.common.utils.TimeUtils.syncedElapsedMillis
import diet.dietai.core.ui.base.StyledText
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import androidx.compose.ui.text.TextStyle as ComposeTextStyle

/**
 * Despite its name, modifier holds a Compose text style and is passed through as the label's
 * style.
 */
private class DayHeaderItem(
    private val dayOfWeek: DayOfWeek,
    private val locale: Locale,
    private val width: Dp,
    private val topPadding: Dp,
    private val onDaySelected: (DayOfWeek) -> Unit,
    private val fromResultPage: Boolean,
    private val containerColor: Color,
    private val modifier: ComposeTextStyle
) {
    @Composable
    operator fun invoke() {
        // The full localized name, for example "Monday" for DayOfWeek.MONDAY with an English
        // locale.
        val label = dayOfWeek.getDisplayName(TextStyle.FULL, locale)
        // The width is fixed and topPadding only sets a minimum height, so a long name is cut with
        // an ellipsis on one line.
        StyledText(
            text = label,
            modifier = Modifier
                .width(width)
                .defaultMinSize(minHeight = topPadding)
                .clickable {
                    onDaySelected(dayOfWeek)
                },
            color = MaterialTheme.colorScheme.onBackground,
            containerColor = containerColor,
            // Today is underlined; the current time comes from the synced clock when it is available
            textDecoration = if (dayOfWeek == Instant.ofEpochMilli(
                    if (ntpTimeMillis > 0L && syncedElapsedMillis > 0L) {
                        // Adds the time elapsed since sync to the synced time: ntpTimeMillis
                        // 1,000,000 synced at elapsed 5,000 and read at elapsed 8,000 gives
                        // 1,003,000 ms.
                        ntpTimeMillis + (SystemClock.elapsedRealtime() - syncedElapsedMillis)
                    } else {
                        // Used when either synced value is zero or negative; the result is read as
                        // epoch milliseconds.
                        a_2.c(LocalDateTime.now())
                    }
                )
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime().dayOfWeek && !fromResultPage
            ) {
                TextDecoration.Underline
            } else {
                null
            },
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = modifier
        )
    }
}
