/*
 * Each constant carries an onboarding step's stored value and the resources for its title,
 * description, icons and summary. Position and navigation do not follow declaration order. They
 * are looked up in the configured list on every call. order() and isStepAvailable() search that
 * list for this constant. next and previous index into it and fall back to START whenever the
 * index leaves its bounds. For the list [START, GENDER, HEIGHT], HEIGHT.order() is 2, next(2)
 * reads index 3, finds nothing and returns START, and previous(0) also gives START.
 */
package diet.dietai.core.common.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import diet.dietai.core.common.R
import diet.dietai.core.common.utils.StepsDataSetting

/**
 * The onboarding steps. Which steps run, and in what order, comes from the remote `stepsData`
 * list ([StepsDataSetting]); [order] is a step's position in that list, and [next] / [previous]
 * walk it. A position outside the list gives [START].
 */
enum class StepViewEnum(
    val value: String,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val stepBigIcon: Int,
    @DrawableRes val stepIcon: Int,
    @StringRes val summaryText: Int,
) {
    /**
     * In every entry, stepBigIcon and stepIcon name the same drawable. summaryText is 0 for steps
     * without a summary string, and 0 is never a valid Android resource id.
     */
    START("start", R.string.step_start_title, R.string.step_start_description, R.drawable.step_icon_start, R.drawable.step_icon_start, 0),
    /**
     * GENDER through NAME are the steps with a summary string.
     */
    GENDER("gender", R.string.step_gender_title, R.string.step_gender_description, R.drawable.step_icon_gender, R.drawable.step_icon_gender, R.string.step_gender_summary),
    HEIGHT("height", R.string.step_height_title, R.string.step_height_description, R.drawable.step_icon_height, R.drawable.step_icon_height, R.string.step_height_summary),
    WEIGHT("weight", R.string.step_weight_title, R.string.step_weight_description, R.drawable.step_icon_weight, R.drawable.step_icon_weight, R.string.step_weight_summary),
    GOAL("goal", R.string.step_goal_title, R.string.step_goal_description, R.drawable.step_icon_goal, R.drawable.step_icon_goal, R.string.step_goal_summary),
    TARGET("target", R.string.step_target_title, R.string.step_target_description, R.drawable.step_icon_target, R.drawable.step_icon_target, R.string.step_target_summary),
    AGE("age", R.string.step_age_title, R.string.step_age_description, R.drawable.step_icon_age, R.drawable.step_icon_age, R.string.step_age_summary),
    EVENT("event", R.string.step_event_title, R.string.step_event_description, R.drawable.step_icon_event, R.drawable.step_icon_event, R.string.step_event_summary),
    /**
     * EVENT_TIME reuses EVENT's icon. Several later steps likewise share icons with earlier ones.
     */
    EVENT_TIME("event_time", R.string.step_event_time_title, R.string.step_event_time_description, R.drawable.step_icon_event, R.drawable.step_icon_event, R.string.step_event_time_summary),
    SPEED("speed", R.string.step_speed_title, R.string.step_speed_description, R.drawable.step_icon_speed, R.drawable.step_icon_speed, R.string.step_speed_summary),
    ACTIVITY("activity", R.string.step_activity_title, R.string.step_activity_description, R.drawable.step_icon_activity, R.drawable.step_icon_activity, R.string.step_activity_summary),
    RESTRICTION("restriction", R.string.step_restriction_title, R.string.step_restriction_description, R.drawable.step_icon_restriction, R.drawable.step_icon_restriction, R.string.step_restriction_summary),
    PREFER("prefer", R.string.step_prefer_title, R.string.step_prefer_description, R.drawable.step_icon_prefer, R.drawable.step_icon_prefer, R.string.step_prefer_summary),
    HEALTH("health", R.string.step_health_title, R.string.step_health_description, R.drawable.step_icon_health, R.drawable.step_icon_health, R.string.step_health_summary),
    NAME("name", R.string.step_name_title, R.string.step_name_description, R.drawable.step_icon_name, R.drawable.step_icon_name, R.string.step_name_summary),
    /**
     * EXTRA and EXTRA_SECOND share one icon and have no summary.
     */
    EXTRA("extra", R.string.step_extra_title, R.string.step_extra_description, R.drawable.step_icon_extra, R.drawable.step_icon_extra, 0),
    EXTRA_SECOND("extra_second", R.string.step_extra_second_title, R.string.step_extra_second_description, R.drawable.step_icon_extra, R.drawable.step_icon_extra, 0),
    /**
     * The three log steps, LOG_READY, LOG_CHOICE and LOG_CORE, share the log icon.
     */
    LOG_READY("log_ready", R.string.step_log_ready_title, R.string.step_log_ready_description, R.drawable.step_icon_log, R.drawable.step_icon_log, 0),
    LOG_CHOICE("log_choice", R.string.step_log_choice_title, R.string.step_log_choice_description, R.drawable.step_icon_log, R.drawable.step_icon_log, 0),
    LOG_CORE("log_core", R.string.step_log_core_title, R.string.step_log_core_description, R.drawable.step_icon_log, R.drawable.step_icon_log, 0),
    SMART_REMINDER("smart_reminder", R.string.step_smart_reminder_title, R.string.step_smart_reminder_description, R.drawable.step_icon_notifications, R.drawable.step_icon_notifications, 0),
    HEALTH_CONNECT("health_connect", R.string.step_health_connect_title, R.string.step_health_connect_description, R.drawable.step_icon_health, R.drawable.step_icon_health, 0),
    OTHER_APPS("other_apps", R.string.step_other_apps_title, R.string.step_other_apps_description, R.drawable.step_icon_start, R.drawable.step_icon_start, 0),
    LONG_TERM("long_term", R.string.step_long_term_title, R.string.step_long_term_description, R.drawable.step_icon_goal, R.drawable.step_icon_goal, 0),
    REALISTIC("realistic", R.string.step_realistic_title, R.string.step_realistic_description, R.drawable.step_icon_target, R.drawable.step_icon_target, 0),
    TWO_MORE("two_more", R.string.step_two_more_title, R.string.step_two_more_description, R.drawable.step_icon_target, R.drawable.step_icon_target, 0),
    POTENTIAL("potential", R.string.step_potential_title, R.string.step_potential_description, R.drawable.step_icon_goal, R.drawable.step_icon_goal, 0),
    TRUST("trust", R.string.step_trust_title, R.string.step_trust_description, R.drawable.step_icon_start, R.drawable.step_icon_start, 0),
    NOTIFICATIONS("notifications", R.string.step_notifications_title, R.string.step_notifications_description, R.drawable.step_icon_notifications, R.drawable.step_icon_notifications, 0),
    ADD_BURN_BACK("add_burn_back", R.string.step_add_burn_back_title, R.string.step_add_burn_back_description, R.drawable.step_icon_activity, R.drawable.step_icon_activity, 0),
    RATING("rating", R.string.step_rating_title, R.string.step_rating_description, R.drawable.step_icon_start, R.drawable.step_icon_start, 0),
    TIME_TO_GENERATE("time_to_generate", R.string.step_time_to_generate_title, R.string.step_time_to_generate_description, R.drawable.step_icon_start, R.drawable.step_icon_start, 0),
    /**
     * HOLDING is the last declared entry. When it runs depends only on its place in the configured
     * list.
     */
    HOLDING("holding", R.string.step_holding_title, R.string.step_holding_description, R.drawable.step_icon_goal, R.drawable.step_icon_goal, 0);

    /** Position of this step in the configured step list, -1 when the list leaves it out. */
    fun order(): Int = configuredSteps().indexOf(this)

    /** A step runs only when the configured step list names it. */
    fun isStepAvailable(): Boolean = configuredSteps().contains(this)

    /**
     * A Boolean property named isStepAvailable gets a JVM getter named isStepAvailable(). That
     * would clash with the function above, so the getter is renamed. Both forms read the
     * configured list afresh.
     */
    @get:JvmName("getIsStepAvailable")
    val isStepAvailable: Boolean
        get() = isStepAvailable()

    /**
     * The companion's private list reader is also reachable from the instance methods. If a step
     * appears twice in the list, order() reports its first position.
     */
    companion object {
        // The list is re-read from the setting on every call rather than held here. A new remote
        // list is therefore seen by the next order(), next or previous call. An unlisted step's
        // order() of -1 makes next return the list's first step.
        private fun configuredSteps(): List<StepViewEnum> =
            StepsDataSetting.setting.enumList

        /** The step after position [order] of the configured list; [START] past its end. */
        @JvmStatic
        fun next(order: Int): StepViewEnum = configuredSteps().getOrNull(order + 1) ?: START

        /** The step before position [order] of the configured list; [START] before its start. */
        @JvmStatic
        fun previous(order: Int): StepViewEnum = configuredSteps().getOrNull(order - 1) ?: START
    }
}
