package diet.dietai.core.common.utils

import android.content.Context
import diet.dietai.core.common.enums.MetricSystem
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/*
 * Top-level forms of the clock, date and text helpers of [TimeUtils] and [AppUtils], under the
 * names their callers import.
 */

/** The string resource named [name]; null when there is none. */
fun getStringByName(context: Context, name: String): String? = AppUtils.getStringResource(context, name)

/** The app's current language, e.g. "en". */
fun currentLanguageCode(): String = AppUtils.language2

/** Now, on the network-corrected clock. */
fun currentDateTime(): LocalDateTime = TimeUtils.now()

fun currentLocalDateTime(): LocalDateTime = TimeUtils.now()

fun nowDateTime(): LocalDateTime = TimeUtils.now()

/** A "yyyyMMdd" day key as that day at 06:00. */
fun String.toDate(): LocalDateTime = TimeUtils.parseDateAtSix(this)

/** [yyyyMMdd] at [hour]:[minute]. */
fun dateTimeAt(hour: Int, minute: Int, yyyyMMdd: String): LocalDateTime = TimeUtils.parseDateTime(hour, minute, yyyyMMdd)

/** Epoch milliseconds as local date and time. */
fun toDateTime(epochMillis: Long): LocalDateTime =
    Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()).toLocalDateTime()

fun LocalDateTime.toMillis(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

fun LocalDateTime.toEpochMilli(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

val LocalDateTime.createdAtUnixMillis: Long
    get() = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/** A weight in kilograms written in [metric]'s unit ("72.5 kg", "159.8 lb"). */
fun Float.toWeight(metric: MetricSystem, hundredths: Boolean): String = TimeUtils.formatWeight(this, metric, hundredths)

/** A new random id. */
fun generateRandomId(): String = AppUtils.randomUuid()

/** How long after the last sign-in prompt the next may show (remote `signInAskTime`, ms). */
val signInAskInterval: Long
    get() = SignInAskTimeSetting.setting.read() as Long

/** A whole amount with grouping separators in the app's locale ("2,300"). */
fun formatAsThousands(value: Double): String =
    java.text.NumberFormat.getIntegerInstance(AppUtils.locale2).format(Math.round(value))
