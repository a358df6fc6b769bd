package diet.dietai.core.common.enums

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import diet.dietai.core.common.R

/**
 * The built-in meal reminders with their default time. A reminder's title and its set of
 * notification texts (one is picked per day) come from resources.
 */
enum class SmartReminderEnums(
    val id: String,
    @StringRes private val title: Int,
    @ArrayRes private val notifications: Int,
    private val hour: Int,
    private val minute: Int,
    val defaultEnabled: Boolean,
) {
    BREAKFAST("breakfast", R.string.reminder_breakfast_title, R.array.reminder_breakfast_notifications, 8, 0, true),
    LUNCH("lunch", R.string.reminder_lunch_title, R.array.reminder_lunch_notifications, 12, 30, true),
    DINNER("dinner", R.string.reminder_dinner_title, R.array.reminder_dinner_notifications, 19, 0, true),
    SNACK("snack", R.string.reminder_snack_title, R.array.reminder_snack_notifications, 16, 0, false);

    fun getTitle(context: Context): String = context.getString(title)

    fun getNotifications(context: Context): List<String> =
        context.resources.getStringArray(notifications).toList()

    /** The reminder at its default time; the texts come from this enum, so none are stored. */
    fun toSmartReminderModel(enabled: Boolean): SmartReminderModel =
        SmartReminderModel(id, null, null, hour, minute, enabled)
}
