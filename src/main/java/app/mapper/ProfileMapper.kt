/*
 * Flattens a user profile domain model into the Room profile row so that each enum, set and map is
 * stored with plain column types.
 */
package app.mapper

import diet.dietai.core.common.utils.AppUtils
import diet.dietai.data.room.tables.UserProfileEntity
import diet.dietai.domain.model.ProfileDataModel

object ProfileMapper {

    /**
     * Single enums are stored as their value, or as their id for metricSystem. Enum sets become
     * sets of values. Enum-keyed maps keep their values, but their keys are swapped for value or
     * id. If two keys share a value, mapKeys keeps the later entry, and toSet drops duplicate
     * values. Reminders are turned into JSON through AppUtils only when present, and a missing
     * holdingReason stays null. targetWeightKg lands in targetEndWeightKg.
     */
    @JvmStatic
    fun toEntity(model: ProfileDataModel): UserProfileEntity = UserProfileEntity(
        userId = model.userId,
        yyyymmdd = model.yyyymmdd,
        gender = model.gender.value,
        heightCm = model.heightCm,
        metricSystem = model.metricSystem.id,
        weightKg = model.weightKg,
        dietGoal = model.dietGoal.value,
        targetStartDate = model.targetStartDate,
        targetStartDateWeightKg = model.targetStartDateWeightKg,
        targetEndWeightKg = model.targetWeightKg,
        age = model.age,
        event = model.event.value,
        eventFreeText = model.eventFreeText.mapKeys { it.key.value },
        eventTime = model.eventTime,
        weightSpeed = model.weightSpeed,
        activityType = model.activityType.value,
        restriction = model.restriction.map { it.value }.toSet(),
        restrictionFreeText = model.restrictionFreeText.mapKeys { it.key.value },
        dietPrefer = model.dietPrefer.value,
        healthCondition = model.healthCondition.map { it.value }.toSet(),
        healthConditionFreeText = model.healthConditionFreeText.mapKeys { it.key.value },
        nutrientTarget = model.nutrientTarget.mapKeys { it.key.id },
        name = model.name,
        stepsCompleted = model.stepsCompleted,
        activePlan = model.activePlan,
        isDeleted = model.isDeleted,
        burnToggle = model.burnToggle,
        extraText = model.extraText,
        reminders = model.reminders?.let { AppUtils.remindersToJson(it) },
        otherApp = model.otherApp,
        holdingReason = model.holdingReason?.value,
        creationTime = model.creationTime,
        updateTime = model.updateTime
    )

}
