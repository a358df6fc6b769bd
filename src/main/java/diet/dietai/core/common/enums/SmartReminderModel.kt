/*
 * Holds one reminder's id, time of day and on flag as a Parcelable. If a SmartReminderEnums entry
 * has the same id, that entry supplies the title and the notification texts. Otherwise the stored
 * t and n are used, and null values become an empty string or an empty list.
 */
package diet.dietai.core.common.enums

import android.content.Context
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

import diet.dietai.core.common.utils.TimeUtils

import java.time.format.DateTimeFormatter

@Keep
@Parcelize
data class SmartReminderModel(
    val id: String,
    private val t: String?,
    private val n: List<String>?,
    private val h: Int,
    private val m: Int,
    private val on: Boolean,
): Parcelable {

    val hour: Int get() = h

    val minute: Int get() = m

    val isEnabled: Boolean get() = on

    // Built-in reminders with a matching id supply the localized text
    fun getTitle(context: Context): String{
        return SmartReminderEnums.entries.find { it.id == id }?.getTitle(context) ?: (t ?: "")
    }

    fun getNotifications(context: Context): List<String>{
        return SmartReminderEnums.entries.find { it.id == id }?.getNotifications(context) ?: (n ?: emptyList())
    }

    fun getHourMinuteText(is24: Boolean): String{
        // Takes the current time, then sets the hour, minute and second, so only the time part is
        // formatted. For example, h=14 and m=5 give "14:05", or "02:05 PM" in 12-hour form. An
        // hour or minute out of range makes withHour or withMinute throw.
        return TimeUtils.now().withHour(h).withMinute(m).withSecond(0).format(DateTimeFormatter.ofPattern(if (is24) "HH:mm" else "hh:mm a"))
    }


}
