/*
 * Holds one user's diet profile as collected by onboarding steps and derives energy and nutrient
 * targets from it. Unset height and weight are stored as zero and replaced by fallbacks in
 * getHeightCm and getWeightKg. Those feed calculateBMR, which calculateTDEE scales by the activity
 * multiplier; calculateDailyIntake then shifts it by a speed-based amount. requiredValue splits
 * that intake into macro grams by diet-preference ratios unless nutrientTarget overrides it.
 * getValueForStep renders each step's current answer as text, and writeToParcel writes fields in a
 * fixed order with counts and presence flags that any reader must consume identically.
 */
package diet.dietai.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.protobuf.L0_2

import diet.dietai.R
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
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils.epochDateString
import diet.dietai.core.common.utils.TimeUtils.parseDateAtSix
import diet.dietai.core.common.utils.TimeUtils.toEpochMillis
import diet.dietai.core.common.utils.toWeight

import java.time.format.DateTimeFormatter

import kotlin.math.max

import numeric.roundDoubleToInt
import numeric.roundFloatToInt

import app.enummap.ParcelableModelCreator

import ui.clamp
import ui.invoke
import ui.stringResourceFormat

/**
 * Heights are in centimetres and weights in kilograms, with zero meaning unset for height and
 * weight. The JvmName annotations rename the raw property getters so they do not clash on the JVM
 * with the explicit getHeightCm, getWeightKg and getWeightSpeed functions that apply fallbacks.
 */
@Keep
data class ProfileDataModel(
    val userId: String,
    val yyyymmdd: String,
    val gender: Gender,
    @get:JvmName("rawHeightCm") val heightCm: Float,
    val metricSystem: MetricSystem,
    @get:JvmName("rawWeightKg") val weightKg: Float,
    val dietGoal: DietaryGoalsEnum,
    val targetStartDate: String,
    val targetStartDateWeightKg: Float,
    val targetEndWeightKg: Float,
    val age: Int,
    val event: SpecificEventsEnum,
    val eventFreeText: Map<SpecificEventsEnum, String>,
    val eventTime: String,
    @get:JvmName("rawWeightSpeed") val weightSpeed: Float,
    val activityType: DailyActivityEnum,
    val restriction: Set<RestrictionsEnum>,
    val restrictionFreeText: Map<RestrictionsEnum, String>,
    val dietPrefer: DietPreferEnum,
    val healthCondition: Set<HealthConditionEnum>,
    val healthConditionFreeText: Map<HealthConditionEnum, String>,
    val nutrientTarget: Map<NutrientEnum, Float>,
    val name: String,
    val stepsCompleted: Boolean,
    val updateTime: Long,
    val creationTime: Long,
    val isDeleted: Boolean,
    val activePlan: String?,
    val burnToggle: Boolean,
    val extraText: String,
    val reminders: List<SmartReminderModel>?,
    val otherApp: Boolean?,
    val holdingReason: HoldingReasonEnum?,
) : Parcelable {

    // Mifflin-St Jeor basal metabolic rate
    fun calculateBMR(): Int {
        // Uses the fallback getters, so an unset height or weight still yields a number. Example:
        // male, 80 kg, 180 cm, age 30 gives 800 + 1125 - 150 + 5 = 1780. The female result for the
        // same inputs is 166 lower.
        return if (gender == Gender.MALE) {
            (10 * getWeightKg() + 6.25 * getHeightCm() - 5 * age + 5).roundDoubleToInt()
        } else {
            (10 * getWeightKg() + 6.25 * getHeightCm() - 5 * age - 161).roundDoubleToInt()
        }
    }

    fun calculateTDEE(): Int {
        val bmr = calculateBMR().toFloat()
        // toInt truncates toward zero. Example: a BMR of 1780 with a multiplier of 1.2 gives 2136.
        return (bmr * activityType.bmrMultiplier).toInt()
    }

    private fun calculateDailyIntake(): Int {
        // Truncated after scaling, so a speed of 0.5 gives 550.
        val diff = (getWeightSpeed() * 1100).toInt()
        // A start weight of 0.1 kg or less counts as unset and falls back to the current weight.
        val startWeight = if (targetStartDateWeightKg > 0.1f) targetStartDateWeightKg else getWeightKg()
        // Adds the adjustment only when the target is above the start weight and subtracts it
        // otherwise, including when they are equal. The result is floored at 500. Example: TDEE
        // 2136, speed 0.5, target below start gives 2136 - 550 = 1586.
        return max(500, calculateTDEE() + (if (targetWeightKg > startWeight) diff else -diff))
    }

    /**
     * An explicit nutrientTarget entry wins unless ignoreTarget is true. Otherwise the value comes
     * from daily intake or from fixed gender and age tables. The when over NutrientEnum is an
     * expression, so adding a constant breaks compilation until it gets a branch here.
     */
    fun requiredValue(nutrientEnum: NutrientEnum, ignoreTarget: Boolean = false) =
        if (!ignoreTarget && nutrientTarget[nutrientEnum] != null) nutrientTarget[nutrientEnum]!!.toDouble() else
            calculateDailyIntake().let { dailyIntake ->
                when (nutrientEnum) {
                    NutrientEnum.KCAL -> dailyIntake.toDouble()

                    // Converts the protein share of calories to grams at 4 per gram. Example: 1586
                    // kcal on BALANCED gives 1586 * 0.25 / 4 = 99.1.
                    NutrientEnum.PROTEIN -> dailyIntake * proteinRatio / 4
                    NutrientEnum.CARBS -> dailyIntake * carbsRatio / 4
                    // Fat uses 9 per gram. Example: 1586 * 0.30 / 9 = 52.9 for BALANCED.
                    NutrientEnum.FAT -> dailyIntake * fatRatio / 9
                    // Fiber ignores intake and depends only on gender and age bands. A 49-year-old
                    // male gets 38 and a 50-year-old gets 30.
                    NutrientEnum.FIBER -> when (gender) {
                        Gender.MALE -> if (age < 50) 38.0 else 30.0
                        Gender.FEMALE -> when {
                            age < 18 -> 26.0
                            age < 50 -> 25.0
                            else -> 21.0
                        }
                    }

                    // Caps sugar at a tenth of intake in grams. Example: 1586 * 0.1 / 4 = 39.65.
                    NutrientEnum.SUGAR -> dailyIntake * 0.1 / 4
                    // The same tenth of intake is converted at 9 per gram. Example: 1586 * 0.1 / 9
                    // = 17.6.
                    NutrientEnum.SATURATED_FAT -> dailyIntake * 0.1 / 9
                    NutrientEnum.WATER -> when (gender) {
                        Gender.MALE -> if (age < 18) 3300.0 else 3700.0
                        Gender.FEMALE -> if (age < 18) 2300.0 else 2700.0
                    }

                    NutrientEnum.SODIUM -> 2300.0
                    NutrientEnum.TRANS_FAT -> 0.0
                    NutrientEnum.CAFFEINE -> if (age < 18) 100.0 else 400.0
                    // Alcohol is zero under 18 for both genders and halves again from age 50.
                    NutrientEnum.ALCOHOL -> when (gender) {
                        Gender.MALE -> when {
                            age < 18 -> 0.0
                            age < 50 -> 30.0
                            else -> 15.0
                        }

                        Gender.FEMALE -> when {
                            age < 18 -> 0.0
                            age < 50 -> 15.0
                            else -> 7.5
                        }
                    }

                    // From here on, values depend only on gender and age, never on intake or diet
                    // preference.
                    NutrientEnum.CHOLESTEROL -> 300.0

                    NutrientEnum.VIT_A -> if (gender == Gender.MALE) 900.0 else 700.0
                    NutrientEnum.VIT_C -> when (gender) {
                        Gender.MALE -> if (age < 18) 75.0 else 90.0
                        Gender.FEMALE -> if (age < 18) 65.0 else 70.0
                    }

                    NutrientEnum.VIT_D -> if (age < 50) 15.0 else 20.0
                    NutrientEnum.VIT_B12 -> 2.4
                    NutrientEnum.VIT_B9 -> 400.0
                    NutrientEnum.IRON -> when (gender) {
                        Gender.MALE -> if (age < 18) 11.0 else 8.0
                        Gender.FEMALE -> when {
                            age < 18 -> 15.0
                            age < 50 -> 18.0
                            else -> 8.0
                        }
                    }

                    NutrientEnum.ZINC -> if (gender == Gender.MALE) 11.0 else 8.0
                    NutrientEnum.CALCIUM -> when (gender) {
                        Gender.MALE -> if (age < 18) 1300.0 else 1000.0
                        Gender.FEMALE -> when {
                            age < 18 -> 1300.0
                            age < 50 -> 1000.0
                            else -> 1200.0
                        }
                    }

                    NutrientEnum.POTASSIUM -> 4700.0
                    NutrientEnum.OMEGA3 -> if (gender == Gender.MALE) 1600.0 else 1100.0
                    // The male bands split at 30 while the female bands split at 50.
                    NutrientEnum.MANGESIUM -> when (gender) {
                        Gender.MALE -> when {
                            age < 18 -> 410.0
                            age < 30 -> 400.0
                            else -> 420.0
                        }

                        Gender.FEMALE -> when {
                            age < 18 -> 360.0
                            age < 50 -> 310.0
                            else -> 320.0
                        }
                    }
                }
            }

    /**
     * For every preference, the carbs, fat and protein ratios sum to 1.0. The three macros
     * therefore account for the whole intake; for example, KETO is 0.1 + 0.7 + 0.2. Keep that sum
     * when editing any table.
     */
    private val carbsRatio: Double
        get() = when (dietPrefer) {
            DietPreferEnum.AI -> 0.4
            DietPreferEnum.BALANCED -> 0.45
            DietPreferEnum.MEDITERRANEAN -> 0.45
            DietPreferEnum.KETO -> 0.1
            DietPreferEnum.PALEO -> 0.3
            DietPreferEnum.DASH -> 0.55
            DietPreferEnum.LOW_CARB -> 0.25
            DietPreferEnum.HIGH_PROTEIN -> 0.30
            DietPreferEnum.LOW_FAT -> 0.55
        }

    /**
     * The when is exhaustive over DietPreferEnum, so a new preference must be added to all three
     * ratio tables.
     */
    private val fatRatio: Double
        get() = when (dietPrefer) {
            DietPreferEnum.AI -> 0.30
            DietPreferEnum.BALANCED -> 0.30
            DietPreferEnum.MEDITERRANEAN -> 0.35
            DietPreferEnum.KETO -> 0.7
            DietPreferEnum.PALEO -> 0.4
            DietPreferEnum.DASH -> 0.25
            DietPreferEnum.LOW_CARB -> 0.45
            DietPreferEnum.HIGH_PROTEIN -> 0.30
            DietPreferEnum.LOW_FAT -> 0.20
        }

    private val proteinRatio: Double
        get() = when (dietPrefer) {
            DietPreferEnum.AI -> 0.30
            DietPreferEnum.BALANCED -> 0.25
            DietPreferEnum.MEDITERRANEAN -> 0.20
            DietPreferEnum.KETO -> 0.20
            DietPreferEnum.PALEO -> 0.30
            DietPreferEnum.DASH -> 0.20
            DietPreferEnum.LOW_CARB -> 0.30
            DietPreferEnum.HIGH_PROTEIN -> 0.40
            DietPreferEnum.LOW_FAT -> 0.25
        }

    // Falls back to a default height per gender when none was chosen
    fun getHeightCm(): Float =
        if (heightCm == 0f) if (gender == Gender.MALE) 178f else 164f else heightCm

    /**
     * Compares the raw field exactly against zero, so any nonzero stored height counts as chosen
     * even though getHeightCm returns a default otherwise.
     */
    fun isHeightChosen() = heightCm != 0f

    // Falls back to the weight at a BMI of 24 when none was chosen
    fun getWeightKg(): Float =
        if (weightKg == 0f) getHeightCm() * getHeightCm() * 24f / 100 / 100 else weightKg

    /**
     * Reads the raw field, so a profile using the fallback weight still counts as unchosen. For
     * the default male height of 178 cm, that fallback is 178 * 178 * 24 / 10000 = 76.04 kg.
     */
    fun isWeightChosen() = weightKg != 0f

    /**
     * A stored end weight above 0.1 kg wins. Otherwise the target is the current or fallback
     * weight scaled by goal; for example, 80 kg gives 75.6 for WEIGHT_LOSS, 84.4 for WEIGHT_GAIN
     * and 80 for IMPROVED.
     */
    val targetWeightKg: Float
        get() = if (targetEndWeightKg > 0.1) targetEndWeightKg else getWeightKg() * when (dietGoal) {
            DietaryGoalsEnum.WEIGHT_LOSS -> 0.945f
            DietaryGoalsEnum.WEIGHT_GAIN -> 1.055f
            DietaryGoalsEnum.IMPROVED -> 1f
        }

    // Weekly weight change needed to reach the target by the event date, 0.5 when it can't be derived
    fun getWeightSpeed(): Float {
        // A stored positive speed is returned as is, even for IMPROVED.
        if (weightSpeed > 0f) return weightSpeed
        // With no stored speed, IMPROVED means no change, which makes calculateDailyIntake equal
        // TDEE.
        if (dietGoal == DietaryGoalsEnum.IMPROVED) return 0f
        try {
            // Uses the raw weightKg rather than getWeightKg when no start weight was stored.
            val startWeight = if (targetStartDateWeightKg > 0.1f) targetStartDateWeightKg else weightKg
            val diff = Math.abs(targetWeightKg - startWeight)
            // The event date is used only when it is non-blank and differs from the value
            // epochDateString() returns.
            if (eventTime != epochDateString() && eventTime.isNotBlank()) {
                val seconds =
                    (parseDateAtSix(eventTime).toEpochMillis() - parseDateAtSix(targetStartDate).toEpochMillis()) / 1000
                // Both dates are parsed at the same time of day, and the span is rounded to whole
                // weeks. For example, 73 days is 10.43 weeks, which rounds to 10.
                val weeks = (seconds / 60 / 60 / 24 / 7.0f).roundFloatToInt()
                // Zero or negative weeks, such as an event before the start or under half a week
                // away, fall through to the default.
                if (weeks > 0) {
                    // Example: 4.4 kg over 10 weeks gives 0.44. 15 kg over 10 weeks gives 1.5,
                    // which is clamped to 1.
                    return clamp(diff / weeks, 0f, 1f)
                }
            }
        } catch (_: Throwable) {
        }
        // Reached when dates are unused, weeks are not positive, or any parse step throws.
        return 0.5f
    }

    /**
     * Must be called from a composition. Every step returns "" when its step is unavailable, and
     * steps with no single stored answer always return "". The when is exhaustive over
     * StepViewEnum.
     */
    @Composable
    fun getValueForStep(step: StepViewEnum, index: Int = 0): String =
        when (step) {
            StepViewEnum.START -> ""
            StepViewEnum.GENDER ->
                if (StepViewEnum.GENDER.isStepAvailable)
                    gender.text()
                else ""

            StepViewEnum.WEIGHT ->
                if (StepViewEnum.WEIGHT.isStepAvailable)
                    // The false argument to toWeight differs from the true passed for speed.
                    getWeightKg().toWeight(metricSystem, false)
                else ""

            StepViewEnum.HEIGHT ->
                if (StepViewEnum.HEIGHT.isStepAvailable)
                    // Shows the fallback height when none was chosen.
                    L0_2.C(getHeightCm(), metricSystem)
                else ""

            StepViewEnum.GOAL ->
                if (StepViewEnum.GOAL.isStepAvailable)
                    dietGoal.text()
                else ""

            StepViewEnum.TARGET ->
                if (StepViewEnum.TARGET.isStepAvailable)
                    // Shows the derived target, so an unset end weight appears as the goal-scaled
                    // current weight.
                    targetWeightKg.toWeight(metricSystem, false)
                else ""

            StepViewEnum.AGE ->
                if (StepViewEnum.AGE.isStepAvailable)
                    age.let {
                        it.toString()
                    }
                else ""

            StepViewEnum.EVENT -> {
                if (StepViewEnum.EVENT.isStepAvailable) {
                    // The emoji and text are concatenated with no separator.
                    event.emoji() + event.text()
                } else ""
            }

            StepViewEnum.EVENT_TIME -> {
                if (StepViewEnum.EVENT.isStepAvailable) {
                    // An index of 1 selects the abbreviated month pattern. Any other index uses
                    // the full month name in the app locale.
                    parseDateAtSix(eventTime).format(
                        DateTimeFormatter.ofPattern(
                            if (index == 1) "MMM dd, yyyy" else "MMMM dd, yyyy",
                            AppUtils.getLocale()
                        )
                    )
                } else ""
            }

            StepViewEnum.EXTRA -> ""
            // Hidden for IMPROVED even when a speed is stored.
            StepViewEnum.SPEED ->
                if (StepViewEnum.SPEED.isStepAvailable && (dietGoal != DietaryGoalsEnum.IMPROVED))
                    stringResourceFormat(
                        R.string.your_weight_speed,
                        getWeightSpeed().toWeight(metricSystem, true)
                    )
                else ""

            StepViewEnum.ACTIVITY ->
                if (StepViewEnum.ACTIVITY.isStepAvailable)
                    activityType.text()
                else ""

            StepViewEnum.RESTRICTION ->
                if (StepViewEnum.RESTRICTION.isStepAvailable)
                    // Joined with ", ", in the set's iteration order. An empty set gives "".
                    restriction.map { it.text() }.joinToString(", ")
                else ""

            StepViewEnum.PREFER ->
                if (StepViewEnum.PREFER.isStepAvailable)
                    dietPrefer.text()
                else ""

            StepViewEnum.HEALTH ->
                if (StepViewEnum.HEALTH.isStepAvailable)
                    // Same joining as restrictions, so no conditions gives "".
                    healthCondition.map { it.text() }.joinToString(", ")
                else ""

            StepViewEnum.EXTRA_SECOND -> ""
            StepViewEnum.LOG_READY -> ""
            StepViewEnum.LOG_CHOICE -> ""
            StepViewEnum.LOG_CORE -> ""
            StepViewEnum.NAME ->
                if (StepViewEnum.NAME.isStepAvailable)
                    name
                else ""

            StepViewEnum.SMART_REMINDER -> ""
            StepViewEnum.HEALTH_CONNECT -> ""
            StepViewEnum.OTHER_APPS -> ""
            StepViewEnum.LONG_TERM -> ""
            StepViewEnum.REALISTIC -> ""
            StepViewEnum.TWO_MORE -> ""
            StepViewEnum.POTENTIAL -> ""
            StepViewEnum.TRUST -> ""
            StepViewEnum.NOTIFICATIONS -> ""
            StepViewEnum.ADD_BURN_BACK -> ""
            StepViewEnum.RATING -> ""
            StepViewEnum.TIME_TO_GENERATE -> ""
            StepViewEnum.HOLDING -> ""
        }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileDataModel> = ParcelableModelCreator(2)

        /**
         * The stability flags decompiled callers pass for a ProfileDataModel argument (their
         * `ProfileDataModel.$stable`): 0, uncertain, so the callee compares the argument itself.
         */
        val `$stable`: Int get() = 0

        /**
         * The profile of a user who has chosen nothing yet: zero height and weight (the unset
         * sentinels) and each choice at the fallback a stored value that matches nothing reads as.
         */
        @JvmStatic
        fun empty(userId: String, date: String): ProfileDataModel = ProfileDataModel(
            userId, date, Gender.MALE, 0f, MetricSystem.KGCM, 0f, DietaryGoalsEnum.WEIGHT_LOSS, date, 0f, 0f, 0,
            SpecificEventsEnum.VACATION, emptyMap(), "", 0f, DailyActivityEnum.SEDENTARY, emptySet(), emptyMap(),
            DietPreferEnum.AI, emptySet(), emptyMap(), emptyMap(), "", false, 0L, 0L, false, null, true, "", null,
            false, null
        )
    }

    /**
     * Zero declares that no file descriptors or other special objects are written.
     */
    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, so a reader must read the same types in the same
     * sequence. Inserting or reordering a write here shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(yyyymmdd)
        // Enums are written by name, not ordinal. Reordering constants keeps the bytes the same,
        // but renaming one changes them.
        dest.writeString(gender.name)
        // The raw height is written, not the fallback, so unset stays zero after a round trip.
        dest.writeFloat(heightCm)
        dest.writeString(metricSystem.name)
        dest.writeFloat(weightKg)
        dest.writeString(dietGoal.name)
        dest.writeString(targetStartDate)
        dest.writeFloat(targetStartDateWeightKg)
        dest.writeFloat(targetEndWeightKg)
        dest.writeInt(age)
        dest.writeString(event.name)
        // Each map is written as its entry count followed by that many name and value pairs.
        dest.writeInt(eventFreeText.size)
        eventFreeText.forEach { (key, value) ->
            dest.writeString(key.name)
            dest.writeString(value)
        }
        dest.writeString(eventTime)
        dest.writeFloat(weightSpeed)
        dest.writeString(activityType.name)
        // Sets are written as a count followed by one name per element.
        dest.writeInt(restriction.size)
        restriction.forEach { restriction ->
            dest.writeString(restriction.name)
        }
        dest.writeInt(restrictionFreeText.size)
        restrictionFreeText.forEach { (key, value) ->
            dest.writeString(key.name)
            dest.writeString(value)
        }
        dest.writeString(dietPrefer.name)
        dest.writeInt(healthCondition.size)
        healthCondition.forEach { condition ->
            dest.writeString(condition.name)
        }
        dest.writeInt(healthConditionFreeText.size)
        healthConditionFreeText.forEach { (key, value) ->
            dest.writeString(key.name)
            dest.writeString(value)
        }

        dest.writeInt(nutrientTarget.size)
        nutrientTarget.forEach { (key, value) ->
            dest.writeString(key.name)
            // Nutrient targets are written as floats. requiredValue widens them to double when
            // read.
            dest.writeFloat(value)
        }
        dest.writeString(name)
        // Booleans are encoded as 1 or 0 ints.
        dest.writeInt(if (stepsCompleted) 1 else 0)
        dest.writeLong(updateTime)
        dest.writeLong(creationTime)
        dest.writeInt(if (isDeleted) 1 else 0)
        // activePlan is nullable but written with writeString directly, which Parcel accepts for
        // null, so it carries no separate flag.
        dest.writeString(activePlan)
        dest.writeInt(if (burnToggle) 1 else 0)
        dest.writeString(extraText)

        // Nullable values are preceded by a presence flag
        if (reminders == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count follows the presence flag. Each reminder is written as a Parcelable with
            // the same flags.
            dest.writeInt(reminders.size)
            reminders.forEach { reminder ->
                dest.writeParcelable(reminder, flags)
            }
        }
        if (otherApp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present otherApp takes two ints: the flag, then the 1 or 0 value.
            dest.writeInt(if (otherApp) 1 else 0)
        }
        if (holdingReason == null) {
            dest.writeInt(0)
            // Returns early so an absent holdingReason ends the stream with just its flag.
            return
        }
        dest.writeInt(1)
        // This is the last value written. Any new field appended after it must also be handled on
        // the null path above.
        dest.writeString(holdingReason.name)
    }
}
