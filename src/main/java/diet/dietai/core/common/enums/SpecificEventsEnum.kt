package diet.dietai.core.common.enums

import androidx.annotation.StringRes
import diet.dietai.core.common.R

/**
 * An event the user diets towards; NO means none. [value] is the stored form; an event with free
 * text lets the user name it.
 */
enum class SpecificEventsEnum(
    val value: String,
    @StringRes val text: Int,
    @StringRes val emoji: Int,
    val hasFreeText: Boolean,
) {
    VACATION("vacation", R.string.event_vacation, R.string.event_vacation_emoji, false),
    WEDDING("wedding", R.string.event_wedding, R.string.event_wedding_emoji, false),
    BIRTHDAY("birthday", R.string.event_birthday, R.string.event_birthday_emoji, false),
    SPORTS("sports", R.string.event_sports, R.string.event_sports_emoji, false),
    REUNION("reunion", R.string.event_reunion, R.string.event_reunion_emoji, false),
    OTHER("other", R.string.event_other, R.string.event_other_emoji, true),
    NO("no", R.string.event_no, R.string.event_no_emoji, false);
}
