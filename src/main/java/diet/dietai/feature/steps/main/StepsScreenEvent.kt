/*
 * Models each action the steps flow can report as one subtype of a sealed class: bare navigation
 * signals, value-carrying field updates, dialog toggles, and a request that brings along an
 * Activity. A single receiver can match on the type in an exhaustive `when`, and adding a subtype
 * makes such a match incomplete until that subtype is handled.
 */
package diet.dietai.feature.steps.main

import android.app.Activity
import diet.dietai.core.common.enums.DailyActivityEnum
import diet.dietai.core.common.enums.DietPreferEnum
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.HealthConditionEnum
import diet.dietai.core.common.enums.HoldingReasonEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.RestrictionsEnum
import diet.dietai.core.common.enums.SmartReminderModel
import diet.dietai.core.common.enums.SpecificEventsEnum
import diet.dietai.core.common.enums.StepExtraDetail
import diet.dietai.core.common.enums.StepLogChoice

sealed class StepsScreenEvent {
    /**
     * Data objects are singletons with generated `toString`, so every emission of one of these
     * signals is the same instance.
     */
    data object UPDATE_COMPLETED : StepsScreenEvent()
    data object PREVIOUS_STEP : StepsScreenEvent()
    data class UPDATE_EXTRA_CHOICE(val choice: StepExtraDetail) : StepsScreenEvent()
    data class UPDATE_LOG_CHOICE(val choice: StepLogChoice) : StepsScreenEvent()
    data class UPDATE_EXTRA_TEXT(val text: String) : StepsScreenEvent()
    data class UPDATE_GOAL(val goal: DietaryGoalsEnum) : StepsScreenEvent()
    data class UPDATE_GOAL_PROFILE(val goal: DietaryGoalsEnum) : StepsScreenEvent()
    data class UPDATE_HOLDING(val goal: HoldingReasonEnum) : StepsScreenEvent()
    data class UPDATE_GENDER(val gender: Gender) : StepsScreenEvent()
    data class UPDATE_WEIGHT(val weightKg: Float) : StepsScreenEvent()
    data class UPDATE_METRIC(val metric: MetricSystem) : StepsScreenEvent()
    data class UPDATE_HEIGHT(val heightCm: Float) : StepsScreenEvent()
    data class UPDATE_NAME(val name: String) : StepsScreenEvent()
    data class UPDATE_DIET_PREFER(val dietPrefer: DietPreferEnum) : StepsScreenEvent()
    data class UPDATE_TARGET_WEIGHT(val weightKg: Float) : StepsScreenEvent()
    data class UPDATE_OTHER_APP_USAGE(val usage: Boolean) : StepsScreenEvent()
    data class UPDATE_ACTIVE_DAILY(val active: DailyActivityEnum) : StepsScreenEvent()
    data class UPDATE_AGE(val age: Int) : StepsScreenEvent()
    /**
     * A `Set` carries the whole selection at once, so the same restriction can't appear twice in
     * one event.
     */
    data class UPDATE_RESTRICTION(val restriction: Set<RestrictionsEnum>) : StepsScreenEvent()
    data class UPDATE_HEALTH_CONDITION(val healthCondition: Set<HealthConditionEnum>) : StepsScreenEvent()
    data class UPDATE_EVENT(val event: SpecificEventsEnum) : StepsScreenEvent()
    data class UPDATE_EVENT_DATE(val eventDate: Long) : StepsScreenEvent()
    data class UPDATE_SPEED_DATE(val speed: Float) : StepsScreenEvent()
    data class UPDATE_SMART_REMINDERS(val data: List<SmartReminderModel>) : StepsScreenEvent()
    /**
     * Free text is paired with the enum value it belongs to, so one event can describe only one
     * selected entry.
     */
    data class UPDATE_RESTRICTION_FREE_TEXT(val restriction: RestrictionsEnum,val text: String) : StepsScreenEvent()
    data class UPDATE_HEALTH_CONDITION_FREE_TEXT(val healthCondition: HealthConditionEnum, val text: String) : StepsScreenEvent()
    data class UPDATE_EVENT_FREE_TEXT(val event: SpecificEventsEnum,val text: String) : StepsScreenEvent()
    data class UPDATE_ADD_BACK(val value: Boolean) : StepsScreenEvent()
    data class HC_DIALOG_EVENT(val show: Boolean) : StepsScreenEvent()
    /**
     * Because this is a data class, two of these events are equal only when their `Activity`
     * values are equal.
     */
    data class NOTIFICATION_CREATE(val context: Activity): StepsScreenEvent()
    data object DISMISS_MISMATCH_POPUP : StepsScreenEvent()
}
