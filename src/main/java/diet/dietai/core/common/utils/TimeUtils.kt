/*
 * Keeps a network clock sample and builds date, time, weight and BMI helpers on it. NtpSyncTask
 * writes ntpTimeMillis and syncedElapsedMillis as a pair, guarded by the syncing flag and
 * syncLock. currentTimeMillis adds the elapsed-realtime passed since that sample, and now, the day
 * labels and the blank-date fallback all read this corrected clock. Day keys use the "yyyyMMdd"
 * pattern in CommonUtils' locale, and the many aliases read the same fields or call the same
 * helpers.
 */
package diet.dietai.core.common.utils

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import diet.dietai.R
import diet.dietai.core.common.enums.BMIClass
import diet.dietai.core.common.enums.MetricSystem
import metrics.MetricRange
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object TimeUtils {

    /**
     * NtpSyncTask picks one of these at random on each attempt.
     */
    @JvmField
    val NTP_SERVERS = arrayOf(
        "0.pool.ntp.org",
        "1.pool.ntp.org",
        "2.pool.ntp.org",
        "3.pool.ntp.org",
    )

    /**
     * Monitor for syncing; NtpSyncTask waits on it while another run is syncing.
     */
    @JvmField
    val syncLock = Object()

    /**
     * Zero means no sync has succeeded yet, which sends currentTimeMillis to the device clock.
     */
    @JvmField
    var ntpTimeMillis: Long = 0L

    /**
     * SystemClock.elapsedRealtime at the moment ntpTimeMillis was taken; NtpSyncTask also compares
     * against it to throttle runs.
     */
    @JvmField
    var syncedElapsedMillis: Long = 0L

    /** The same NTP sample as [ntpTimeMillis], under the name most callers read. */
    val serverTimeMillis: Long
        get() = ntpTimeMillis

    /** The elapsed-realtime of that sample, as [syncedElapsedMillis]. */
    val serverTimeElapsedRealtime: Long
        get() = syncedElapsedMillis

    /** The same sample under the other names its callers read. */
    val syncedTimeMillis: Long
        get() = ntpTimeMillis

    val syncedServerTime: Long
        get() = ntpTimeMillis

    val serverTime: Long
        get() = ntpTimeMillis

    val referenceNtpTime: Long
        get() = ntpTimeMillis

    val referenceTimeMillis: Long
        get() = ntpTimeMillis

    val syncedElapsedRealtime: Long
        get() = syncedElapsedMillis

    val syncElapsedRealtime: Long
        get() = syncedElapsedMillis

    val serverTimeElapsed: Long
        get() = syncedElapsedMillis

    val referenceElapsedRealtime: Long
        get() = syncedElapsedMillis

    fun getNtpTimeMillis(): Long = ntpTimeMillis

    fun getSyncedElapsedMillis(): Long = syncedElapsedMillis

    /**
     * Set and cleared only inside synchronized(syncLock) in NtpSyncTask; Volatile lets other
     * threads see it without taking the lock.
     */
    @Volatile
    @JvmField
    var syncing: Boolean = false

    /**
     * Uses the system default zone; ZonedDateTime shifts a local time inside a DST gap forward.
     */
    fun LocalDateTime.toEpochMillis(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    fun Long.toLocalDateTime2(): LocalDateTime = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDateTime()

    /**
     * The first class whose maxVal is above the value wins, so a value equal to a class's maxVal
     * never goes in that class; NaN fails every test and gives EXT_OBESE.
     */
    fun Float.bmiClassOf(): BMIClass {
        return when {
            this < BMIClass.UNDER.maxVal -> BMIClass.UNDER
            this < BMIClass.NORMAL.maxVal -> BMIClass.NORMAL
            this < BMIClass.OVERWEIGHT.maxVal -> BMIClass.OVERWEIGHT
            this < BMIClass.OBESE.maxVal -> BMIClass.OBESE
            else -> BMIClass.EXT_OBESE
        }
    }

    @Composable
    fun LocalDateTime.formatDateLabel(): String {
        // Uses the network-corrected now, so "today" can differ from the device calendar; a date
        // after today also gets the month-day form.
        val today = now().toLocalDate()
        val date = toLocalDate()
        return if (date.isEqual(today)) {
            stringResource(R.string.today)
        } else if (date.isEqual(today.minusDays(1L))) {
            stringResource(R.string.yesterday)
        } else {
            format(DateTimeFormatter.ofPattern("MMMM d"))
        }
    }

    @Composable
    fun LocalDateTime.formatDateTime(
        observePrefs: Boolean,
    ): String {
        val today = now().toLocalDate()
        val date = toLocalDate()
        // observePrefs picks the 24-hour "HH:mm" pattern, else 12-hour with an AM/PM marker; 14:05
        // gives "14:05" or "02:05 PM".
        val time = format(DateTimeFormatter.ofPattern(if (observePrefs) "HH:mm" else "hh:mm a"))
        return if (date.isEqual(today)) {
            "${stringResource(R.string.today)} $time"
        } else if (date.isEqual(today.minusDays(1L))) {
            "${stringResource(R.string.yesterday)} $time"
        } else {
            format(DateTimeFormatter.ofPattern("MMMM d, ${if (observePrefs) "HH:mm" else "hh:mm a"}"))
        }
    }

    fun now(): LocalDateTime {
        return Instant.ofEpochMilli(currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDateTime()
    }

    fun currentTimeMillis(): Long {
        // Both must be set. A sample of 1,000,000 ms taken at elapsed 5,000 and read at elapsed
        // 8,000 gives 1,003,000; elapsed-realtime ignores changes to the wall clock.
        if (ntpTimeMillis > 0 && syncedElapsedMillis > 0) {
            return ntpTimeMillis + (SystemClock.elapsedRealtime() - syncedElapsedMillis)
        }
        // Before any sync this is the device wall clock, after a round trip through the default
        // zone.
        return LocalDateTime.now().toEpochMillis()
    }

    fun Instant.toEpochMillis(offset: ZoneOffset?): Long {
        // Both branches give the instant's own epoch millis; a null offset just skips atOffset.
        return offset?.let { atOffset(it).toInstant().toEpochMilli() } ?: toEpochMilli()
    }

    /**
     * Epoch zero is read in the default zone, so west of UTC the key is for the last day of 1969.
     */
    fun epochDateString(): String = 0L.toLocalDateTime2().format(dateKeyFormatter())

    fun stepsFor(metric: MetricSystem): MetricRange {
        // KGCM gets the range 0.1 to 1, and any other system gets 0.2 to 2.2.
        val min = if (metric == MetricSystem.KGCM) 0.1f else 0.2f
        val max = if (metric == MetricSystem.KGCM) 1f else 2.2f
        return MetricRange(min, max)
    }

    fun dateKeyFormatter(): DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyyMMdd", CommonUtils.getLocale())

    fun formatWeight(value: Float, metric: MetricSystem, hundredths: Boolean): String {
        // Other systems multiply by 2.204622 before the lb label; 10 with hundredths becomes
        // 22.046, truncated to "22.04 lb".
        val kg = if (metric == MetricSystem.KGCM) value else value * 2.204622f
        return formatWeightWithUnit(kg, metric, hundredths)
    }

    fun formatWeightWithUnit(value: Float, metric: MetricSystem, hundredths: Boolean): String {
        return if (metric == MetricSystem.KGCM) {
            "${formatNumber(value, hundredths)} kg"
        } else {
            "${formatNumber(value, hundredths)} lb"
        }
    }

    /**
     * Truncates rather than rounds: to hundredths when hundredths is true, else to tenths. Whole values
     * drop the decimals. E.g. 72.349 with hundredths gives 72.34, and 72.0 gives 72. String.format uses
     * the default locale, so the separator may be a comma.
     */
    fun formatNumber(value: Float, hundredths: Boolean): String {
        val scale = if (hundredths) 100 else 10
        // toInt truncates toward zero, so negatives also lose digits toward zero; -1.25 in tenths
        // gives -12 and then "-1.2".
        val intValue = (value * scale).toInt()
        return if (intValue % scale == 0) {
            if (hundredths) {
                String.format("%.0f", intValue / (scale * 1f))
            } else {
                String.format("%.0f", intValue / (scale * 1f))
            }
        } else {
            if (hundredths) {
                String.format("%.2f", intValue / (scale * 1f))
            } else {
                String.format("%.1f", intValue / (scale * 1f))
            }
        }
    }

    fun parseDateTime(hour: Int, minute: Int, yyyyMMdd: String): LocalDateTime {
        // A blank key is reported through CommonUtils and replaced by today on the corrected
        // clock, so the parse does not fail.
        if (yyyyMMdd.isBlank()) {
            CommonUtils.reportException(Throwable("blank date"))
            return now().toLocalDate().atTime(hour, minute)
        }
        // A malformed key throws DateTimeParseException, and an hour or minute out of range throws
        // DateTimeException from atTime.
        return LocalDate.parse(yyyyMMdd, dateKeyFormatter()).atTime(hour, minute)
    }

    fun parseDateAtSix(date: String): LocalDateTime {
        // Six in the morning of the given day.
        return parseDateTime(6, 0, date)
    }

    /** Now on the network-corrected clock, as the callers name it. */
    fun getCurrentDate(): LocalDateTime = now()

    fun nowEpochMillis(): Long = currentTimeMillis()

    fun epochMillisToDate(epochMillis: Long): LocalDateTime = epochMillis.toLocalDateTime2()

    @JvmName("epochMillisOf")
    fun toEpochMillis(dateTime: LocalDateTime): Long = dateTime.toEpochMillis()

    @JvmName("epochMillisOf")
    fun toEpochMillis(instant: Instant, offset: ZoneOffset?): Long = instant.toEpochMillis(offset)

    fun getDayFormatter(): DateTimeFormatter = dateKeyFormatter()

    /** A "yyyyMMdd" day key as the start of that day. */
    fun parseDate(yyyyMMdd: String): LocalDateTime = parseDateTime(0, 0, yyyyMMdd)

    /**
     * This and the next one match parseDate: midnight of the key's day.
     */
    fun parseYyyymmdd(yyyyMMdd: String): LocalDateTime = parseDateTime(0, 0, yyyyMMdd)

    fun parseDateTime(yyyyMMdd: String): LocalDateTime = parseDateTime(0, 0, yyyyMMdd)

    fun dateAtTime(hour: Int, minute: Int, yyyyMMdd: String): LocalDateTime = parseDateTime(hour, minute, yyyyMMdd)

    /** The event time a profile holds when no event date was chosen (see ProfileDataModel). */
    fun defaultEventTime(): String = epochDateString()

    @Composable
    fun formatRelativeDate(dateTime: LocalDateTime): String = dateTime.formatDateLabel()

    @Composable
    fun formatTime(dateTime: LocalDateTime, observePrefs: Boolean): String = dateTime.formatDateTime(observePrefs)

    /** [formatDateLabel] as the decompiled callers call it, with the caller's composer. */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun primaryDateFormatted(dateTime: LocalDateTime, composer: androidx.compose.runtime.Composer): String {
        // Reads the Android context from the composer and resolves strings through it; otherwise
        // it matches formatDateLabel.
        val context = composer.consume(androidx.compose.ui.platform.LocalContext)
        val today = now().toLocalDate()
        val date = dateTime.toLocalDate()
        return if (date.isEqual(today)) {
            context.getString(R.string.today)
        } else if (date.isEqual(today.minusDays(1L))) {
            context.getString(R.string.yesterday)
        } else {
            dateTime.format(DateTimeFormatter.ofPattern("MMMM d"))
        }
    }
}
