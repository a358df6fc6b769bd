/*
 * Lays out the settings screen as data: seven sections, each pairing a string-resource title with
 * a position and its SettingsItem rows. Positions run 0 to 6 in declaration order, and no item is
 * listed in two sections.
 */
package diet.dietai.settings

import androidx.annotation.StringRes
import diet.dietai.R

/** The settings screen's sections, each a titled group of rows, shown in [position] order. */
enum class SettingsSection(@StringRes val title: Int, val position: Int, val items: List<SettingsItem>) {
    ACCOUNT(R.string.settings_section_account, 0, listOf(SettingsItem.ACCOUNT)),
    /**
     * Within a section the list order is the row order, so moving an entry here moves its row on
     * screen.
     */
    PROFILE(
        R.string.settings_section_profile, 1,
        listOf(SettingsItem.NAME, SettingsItem.AGE, SettingsItem.GENDER, SettingsItem.HEIGHT, SettingsItem.WEIGHT, SettingsItem.UNIT),
    ),
    GOALS(
        R.string.settings_section_goals, 2,
        listOf(
            SettingsItem.GOAL, SettingsItem.ACTIVITY_LEVEL, SettingsItem.RESTRICTIONS, SettingsItem.DIET,
            SettingsItem.HEALTH_CONDITIONS, SettingsItem.EXTRA_DETAILS,
        ),
    ),
    APP(
        R.string.settings_section_app, 3,
        listOf(
            SettingsItem.SMART_REMINDERS, SettingsItem.TOGGLE_BURNED_CALORIE, SettingsItem.INTEGRATIONS,
            SettingsItem.LANGUAGE, SettingsItem.REGION,
        ),
    ),
    PRO(
        R.string.settings_section_pro, 4,
        listOf(
            SettingsItem.UPGRADE_PRO, SettingsItem.LIFETIME, SettingsItem.FIT_AI, SettingsItem.MANAGE_SUBS,
            SettingsItem.PAYMENT_NOT_RECOGNIZED,
        ),
    ),
    SUPPORT(
        R.string.settings_section_support, 5,
        listOf(SettingsItem.RATE_US, SettingsItem.CONTACT, SettingsItem.TERMS, SettingsItem.PRIVACY),
    ),
    /**
     * DANGER takes the last position, 6, and holds only sign-out and delete.
     */
    DANGER(R.string.settings_section_danger, 6, listOf(SettingsItem.SIGN_OUT, SettingsItem.DELETE)),
}
