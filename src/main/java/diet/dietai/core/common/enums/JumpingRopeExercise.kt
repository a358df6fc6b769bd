/*
 * Defines the single jumping-rope exercise as a fixed instance holding its string and icon
 * resources, four ascending MET values, a 15-minute duration and no related ids. Parceling writes
 * just a marker int; JumpingRopeExerciseCreator consumes it and hands back JUMPING_ROPE, so the
 * instance keeps its identity after unparceling.
 */
package diet.dietai.core.common.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import diet.dietai.core.common.R

class JumpingRopeExercise private constructor(
    name: String,
    @StringRes nameRes: Int,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes summaryRes: Int,
    @StringRes detailRes: Int,
    @StringRes stepsRes: Int,
    @StringRes tipsRes: Int,
    metLow: Float,
    metMid: Float,
    metHigh: Float,
    metMax: Float,
    durationMinutes: Int,
    relatedIds: Set<Int> = emptySet()
) : ExerciseModel.ExerciseEnums(
    name = name,
    nameRes = nameRes,
    iconRes = iconRes,
    titleRes = titleRes,
    summaryRes = summaryRes,
    detailRes = detailRes,
    stepsRes = stepsRes,
    tipsRes = tipsRes,
    metLow = metLow,
    metMid = metMid,
    metHigh = metHigh,
    metMax = metMax,
    durationMinutes = durationMinutes,
    relatedIds = relatedIds
) {

    companion object {
        /**
         * Only instance the private constructor builds in this file; relatedIds is passed as empty
         * explicitly, the same as the constructor default.
         */
        val JUMPING_ROPE = JumpingRopeExercise(
            name = "jumping_rope",
            nameRes = R.string.exercise_jumping_rope_name,
            iconRes = R.drawable.exercise_jumping_rope,
            titleRes = R.string.exercise_jumping_rope_title,
            summaryRes = R.string.exercise_jumping_rope_summary,
            detailRes = R.string.exercise_jumping_rope_detail,
            stepsRes = R.string.exercise_jumping_rope_steps,
            tipsRes = R.string.exercise_jumping_rope_tips,
            metLow = 8.8f,
            metMid = 10.0f,
            metHigh = 11.8f,
            metMax = 12.3f,
            durationMinutes = 15,
            relatedIds = emptySet()
        )

        @JvmField
        val CREATOR: Parcelable.Creator<JumpingRopeExercise> = JumpingRopeExerciseCreator()
    }

    override fun describeContents(): Int = 0
    /**
     * Must stay in step with the creator, which reads exactly one int; writing more or fewer
     * values would misalign whatever follows in the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String = "JUMPING_ROPE"
    /**
     * Every JumpingRopeExercise equals any other, matching the fixed hashCode below.
     */
    override fun equals(other: Any?): Boolean = other is JumpingRopeExercise
    override fun hashCode(): Int = 833883446
}
