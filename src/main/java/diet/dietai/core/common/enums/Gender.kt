package diet.dietai.core.common.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import diet.dietai.core.common.R

/**
 * The user's gender as stored in the profile ([value]); it picks the step images and the hard
 * daily calorie floor.
 */
enum class Gender(
    val value: String,
    @StringRes val text: Int,
    @DrawableRes val genderImage: Int,
    @DrawableRes val genderImageLogReady: Int,
    /** Daily calories below this are too little to eat on a diet. */
    val minCalorieHard: Int,
) {
    MALE("male", R.string.gender_male, R.drawable.gender_male, R.drawable.gender_male_log_ready, 1500),
    FEMALE("female", R.string.gender_female, R.drawable.gender_female, R.drawable.gender_female_log_ready, 1200);

    @DrawableRes
    fun getGoalImage(goal: DietaryGoalsEnum): Int = when (goal) {
        DietaryGoalsEnum.WEIGHT_LOSS -> if (this == MALE) R.drawable.goal_loss_male else R.drawable.goal_loss_female
        DietaryGoalsEnum.IMPROVED -> if (this == MALE) R.drawable.goal_improved_male else R.drawable.goal_improved_female
        DietaryGoalsEnum.WEIGHT_GAIN -> if (this == MALE) R.drawable.goal_gain_male else R.drawable.goal_gain_female
    }

    @DrawableRes
    fun getActivityImage(activity: DailyActivityEnum): Int =
        if (this == MALE) activity.imageMale else activity.imageFemale

    @DrawableRes
    fun getStepExtraDetail(detail: StepExtraDetail): Int =
        if (this == MALE) detail.imageMale else detail.imageFemale
}
