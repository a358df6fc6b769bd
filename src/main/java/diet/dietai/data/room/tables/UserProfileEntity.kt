/*
 * Converts a stored user profile row to and from the domain ProfileDataModel. The row keeps enums
 * as their string value or id, and free-text maps are keyed by those strings. Reminders are kept
 * as a JSON string. toDataModel parses these back and falls back to a fixed default for most
 * unmatched strings; fromDataModel in the companion writes them out again. Creation and update
 * times default to a clock reading taken when a row is built without them, but fromDataModel
 * always passes the model's own times.
 */
package diet.dietai.data.room.tables

import android.os.SystemClock
import androidx.annotation.Keep
import com.google.android.gms.internal.firebase_auth_api.a_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import diet.dietai.core.common.enums.DailyActivityEnum
import diet.dietai.core.common.enums.DietPreferEnum
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.HealthConditionEnum
import diet.dietai.core.common.enums.HoldingReasonEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.RestrictionsEnum
import diet.dietai.core.common.enums.SmartReminderModel
import diet.dietai.core.common.enums.SpecificEventsEnum
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.ProfileDataModel
import java.time.LocalDateTime

@Keep
data class UserProfileEntity(
    val userId: String,
    val yyyymmdd: String,
    val gender: String,
    val heightCm: Float,
    val metricSystem: String,
    val weightKg: Float,
    val dietGoal: String,
    val targetStartDate: String,
    val targetStartDateWeightKg: Float,
    val targetEndWeightKg: Float,
    val age: Int,
    val event: String,
    val eventFreeText: Map<String, String>,
    val eventTime: String,
    val weightSpeed: Float,
    val activityType: String,
    val restriction: Set<String>,
    val restrictionFreeText: Map<String, String>,
    val dietPrefer: String,
    val healthCondition: Set<String>,
    val healthConditionFreeText: Map<String, String>,
    val nutrientTarget: Map<String, Float>,
    val name: String,
    val stepsCompleted: Boolean,
    val activePlan: String?,
    val burnToggle: Boolean,
    val extraText: String,
    val reminders: String?,
    val otherApp: Boolean?,
    val holdingReason: String?,
    val isDeleted: Boolean,
    // Synced server time when available, otherwise the local clock
    val creationTime: Long = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
        /**
         * The server time is estimated by adding the time elapsed since the sync. For example,
         * with serverTimeMillis 1,000,000, a sync at elapsedRealtime 5,000 and a current reading
         * of 8,000, the result is 1,003,000. This branch is taken only when both synced fields are
         * positive.
         */
        TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
    } else {
        a_2.c(LocalDateTime.now())
    },
    val updateTime: Long = if (TimeUtils.serverTimeMillis > 0L && TimeUtils.serverTimeElapsedRealtime > 0L) {
        TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.serverTimeElapsedRealtime)
    } else {
        a_2.c(LocalDateTime.now())
    }
) {
    // Each stored string is matched against its enum's value, or its id for metricSystem and
    // nutrients. Most fields fall back to a fixed default, so a row with an unrecognised string
    // still converts instead of failing.
    fun toDataModel(): ProfileDataModel {
        // Plain fields are rebound unchanged so that every argument of the positional call below
        // is a local.
        val userId = userId
        val yyyymmdd = yyyymmdd
        // A gender string that matches no Gender.value becomes MALE. The other single enums below
        // follow the same pattern, each with its own default.
        val gender = Gender.entries.firstOrNull { it.value == gender } ?: Gender.MALE
        val heightCm = heightCm
        // This is matched on id rather than value, mirroring fromDataModel, which stores
        // metricSystem.id.
        val metricSystem = MetricSystem.entries.firstOrNull { it.id == metricSystem } ?: MetricSystem.KGCM
        val weightKg = weightKg
        val dietGoal = DietaryGoalsEnum.entries.firstOrNull { it.value == dietGoal } ?: DietaryGoalsEnum.WEIGHT_LOSS
        val targetStartDate = targetStartDate
        val targetStartDateWeightKg = targetStartDateWeightKg
        val targetEndWeightKg = targetEndWeightKg
        val age = age
        val event = SpecificEventsEnum.entries.firstOrNull { it.value == event } ?: SpecificEventsEnum.VACATION
        // mapKeys keeps only the later entry when two keys map to the same enum. So two unmatched
        // keys that both become VACATION leave just one text, and one of them can replace a real
        // VACATION entry.
        val eventFreeText = eventFreeText.mapKeys { (k, _) ->
            SpecificEventsEnum.entries.firstOrNull { it.value == k } ?: SpecificEventsEnum.VACATION
        }
        val eventTime = eventTime
        val weightSpeed = weightSpeed
        val activityType = DailyActivityEnum.entries.firstOrNull { it.value == activityType } ?: DailyActivityEnum.SEDENTARY
        // Unmatched strings collapse together: a stored set of two unknown values becomes the
        // single-element set {NONE}.
        val restriction = restriction.map { r ->
            RestrictionsEnum.entries.firstOrNull { it.value == r } ?: RestrictionsEnum.NONE
        }.toSet()
        val restrictionFreeText = restrictionFreeText.mapKeys { (k, _) ->
            RestrictionsEnum.entries.firstOrNull { it.value == k } ?: RestrictionsEnum.NONE
        }
        val dietPrefer = DietPreferEnum.entries.firstOrNull { it.value == dietPrefer } ?: DietPreferEnum.AI
        val healthCondition = healthCondition.map { h ->
            HealthConditionEnum.entries.firstOrNull { it.value == h } ?: HealthConditionEnum.NONE
        }.toSet()
        val healthConditionFreeText = healthConditionFreeText.mapKeys { (k, _) ->
            HealthConditionEnum.entries.firstOrNull { it.value == k } ?: HealthConditionEnum.NONE
        }
        // NutrientEnum is matched by id. An unknown nutrient key becomes KCAL and, under mapKeys,
        // can overwrite the real KCAL target if it comes later in iteration order.
        val nutrientTarget = nutrientTarget.mapKeys { (k, _) ->
            NutrientEnum.entries.firstOrNull { it.id == k } ?: NutrientEnum.KCAL
        }
        val name = name
        val updateTime = updateTime
        val creationTime = creationTime
        val stepsCompleted = stepsCompleted
        val activePlan = activePlan
        val burnToggle = burnToggle
        val isDeleted = isDeleted
        val extraText = extraText
        // A TypeToken carries the full generic list type that erasure would otherwise lose. A null
        // column stays null, and malformed JSON makes Gson throw.
        val reminders = reminders?.let {
            val listType = object : TypeToken<ArrayList<SmartReminderModel>>() {}.type
            Gson().fromJson<List<SmartReminderModel>>(it, listType)
        }
        val otherApp = otherApp
        // Unlike the other enums, this has no fallback: both a null and an unmatched stored value
        // give null.
        val holdingReason = HoldingReasonEnum.entries.firstOrNull { it.value == holdingReason }

        // Arguments bind by position, so this order must follow ProfileDataModel's parameter list.
        // It differs from the entity's own order, with updateTime, creationTime and isDeleted
        // placed before activePlan.
        return ProfileDataModel(
            userId,
            yyyymmdd,
            gender,
            heightCm,
            metricSystem,
            weightKg,
            dietGoal,
            targetStartDate,
            targetStartDateWeightKg,
            targetEndWeightKg,
            age,
            event,
            eventFreeText,
            eventTime,
            weightSpeed,
            activityType,
            restriction,
            restrictionFreeText,
            dietPrefer,
            healthCondition,
            healthConditionFreeText,
            nutrientTarget,
            name,
            stepsCompleted,
            updateTime,
            creationTime,
            isDeleted,
            activePlan,
            burnToggle,
            extraText,
            reminders,
            otherApp,
            holdingReason
        )
    }

    // fromDataModel reverses toDataModel. It passes creationTime and updateTime explicitly, so the
    // clock defaults never apply on this path.
    companion object {
        /** The stored row of a profile: enums by their stored value, reminders as JSON. */
        fun fromDataModel(model: ProfileDataModel): UserProfileEntity =
            UserProfileEntity(
                model.userId,
                model.yyyymmdd,
                model.gender.value,
                model.heightCm,
                model.metricSystem.id,
                model.weightKg,
                model.dietGoal.value,
                model.targetStartDate,
                model.targetStartDateWeightKg,
                model.targetEndWeightKg,
                model.age,
                model.event.value,
                model.eventFreeText.mapKeys { it.key.value },
                model.eventTime,
                model.weightSpeed,
                model.activityType.value,
                model.restriction.map { it.value }.toSet(),
                model.restrictionFreeText.mapKeys { it.key.value },
                model.dietPrefer.value,
                model.healthCondition.map { it.value }.toSet(),
                model.healthConditionFreeText.mapKeys { it.key.value },
                model.nutrientTarget.mapKeys { it.key.id },
                model.name,
                model.stepsCompleted,
                model.activePlan,
                model.burnToggle,
                model.extraText,
                model.reminders?.let { Gson().toJson(it) },
                model.otherApp,
                model.holdingReason?.value,
                model.isDeleted,
                model.creationTime,
                model.updateTime
            )

        /**
         * This only delegates to fromDataModel, so both names give identical rows.
         */
        fun toEntity(profile: ProfileDataModel): UserProfileEntity = fromDataModel(profile)
    }
}
