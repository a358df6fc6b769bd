/*
 * Converts a profile between the app's ProfileDataModel and the server's ProfileDataInput. Going
 * out, each enum is sent by its value or id. The chosen event, each restriction and each health
 * condition is paired with its free text, or an empty string when the model has none. Coming back,
 * each stored value is matched against its enum's entries, and a fixed default is used when
 * nothing matches. Free texts are kept only when non-empty. A round trip therefore keeps known
 * options and non-empty texts but turns unknown values into the defaults.
 */
package diet.dietai.network.model

import diet.dietai.core.common.enums.DailyActivityEnum
import diet.dietai.core.common.enums.DietPreferEnum
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.HealthConditionEnum
import diet.dietai.core.common.enums.HoldingReasonEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.RestrictionsEnum
import diet.dietai.core.common.enums.SpecificEventsEnum
import diet.dietai.domain.model.ProfileDataModel

/**
 * The server's form of a profile: enums by their stored values, each chosen option paired with its
 * free text, the user's auth type as [userType].
 */
fun ProfileDataInput.Companion.toInput(profile: ProfileDataModel, userType: String): ProfileDataInput =
    ProfileDataInput(
        userId = profile.userId,
        yyyymmdd = profile.yyyymmdd,
        stepsDone = profile.stepsCompleted,
        userType = userType,
        activePlan = profile.activePlan,
        chosenMetricSystem = profile.metricSystem.id,
        name = profile.name,
        gender = profile.gender.value,
        age = profile.age,
        chosenHeightCm = profile.heightCm,
        chosenWeightKg = profile.weightKg,
        targetStartDate = profile.targetStartDate,
        targetStartWeightKg = profile.targetStartDateWeightKg,
        targetEndWeightKg = profile.targetEndWeightKg,
        burnToggle = profile.burnToggle,
        dietGoal = profile.dietGoal.value,
        event = EnumWithValue(profile.event.value, profile.eventFreeText[profile.event] ?: ""),
        eventDate = profile.eventTime,
        weightSpeedKg = profile.weightSpeed,
        activityLevel = profile.activityType.value,
        dietaryRestrictions = profile.restriction.map { EnumWithValue(it.value, profile.restrictionFreeText[it] ?: "") },
        dietKind = profile.dietPrefer.value,
        healthConditions = profile.healthCondition.map { EnumWithValue(it.value, profile.healthConditionFreeText[it] ?: "") },
        nutrientTarget = profile.nutrientTarget.map { (nutrient, value) -> EnumWithFloatValue(nutrient.id, value) },
        extraText = profile.extraText,
        reminders = profile.reminders,
        otherApp = profile.otherApp,
        holdingReason = profile.holdingReason?.value,
        creationTime = profile.creationTime,
        updateTime = profile.updateTime,
    )

/** As [toInput]. */
fun ProfileDataInput.Companion.fromProfile(profile: ProfileDataModel, userType: String): ProfileDataInput =
    toInput(profile, userType)

/**
 * The profile the server sent. Values that match no option fall back as a stored profile's do;
 * an empty free text is no free text.
 */
fun ProfileDataInput.toProfileDataModel(): ProfileDataModel {
    // An unknown event value becomes VACATION. This local name hides the receiver's event
    // property, so the lines below reach the server's EnumWithValue as this.event. Example: an
    // entry with an unmatched enum and text "" gives VACATION and an empty free-text map.
    val event = SpecificEventsEnum.entries.firstOrNull { it.value == event.enum } ?: SpecificEventsEnum.VACATION
    // Each unmatched restriction becomes NONE. Because associate keeps only the last pair per key,
    // two entries that both land on NONE leave one NONE in the set, carrying the later entry's
    // text.
    val restrictions = dietaryRestrictions.associate { entry ->
        (RestrictionsEnum.entries.firstOrNull { it.value == entry.enum } ?: RestrictionsEnum.NONE) to entry.value
    }
    // Health conditions follow the same rules as the restrictions above, falling back to NONE and
    // keeping the last text per condition.
    val conditions = healthConditions.associate { entry ->
        (HealthConditionEnum.entries.firstOrNull { it.value == entry.enum } ?: HealthConditionEnum.NONE) to entry.value
    }
    // The arguments are positional, so their order must follow ProfileDataModel's constructor.
    // Unmatched values fall back to defaults: gender to MALE, units to KGCM, goal to WEIGHT_LOSS,
    // activity to SEDENTARY, diet to AI and nutrient ids to KCAL (a later KCAL target overwrites
    // an earlier one). A holding reason that is null or unmatched stays null.
    return ProfileDataModel(
        userId,
        yyyymmdd,
        Gender.entries.firstOrNull { it.value == gender } ?: Gender.MALE,
        chosenHeightCm,
        MetricSystem.entries.firstOrNull { it.id == chosenMetricSystem } ?: MetricSystem.KGCM,
        chosenWeightKg,
        DietaryGoalsEnum.entries.firstOrNull { it.value == dietGoal } ?: DietaryGoalsEnum.WEIGHT_LOSS,
        targetStartDate,
        targetStartWeightKg,
        targetEndWeightKg,
        age,
        event,
        if (this.event.value.isEmpty()) emptyMap() else mapOf(event to this.event.value),
        eventDate,
        weightSpeedKg,
        DailyActivityEnum.entries.firstOrNull { it.value == activityLevel } ?: DailyActivityEnum.SEDENTARY,
        restrictions.keys,
        restrictions.filterValues { it.isNotEmpty() },
        DietPreferEnum.entries.firstOrNull { it.value == dietKind } ?: DietPreferEnum.AI,
        conditions.keys,
        conditions.filterValues { it.isNotEmpty() },
        nutrientTarget.associate { entry ->
            (NutrientEnum.entries.firstOrNull { it.id == entry.enum } ?: NutrientEnum.KCAL) to entry.value
        },
        name,
        stepsDone,
        updateTime,
        creationTime,
        false,
        activePlan,
        burnToggle,
        extraText,
        reminders,
        otherApp,
        HoldingReasonEnum.entries.firstOrNull { it.value == holdingReason }
    )
}
