/*
 * Defines the single Pilates exercise as a fixed instance with string and icon resources, MET
 * values stepping by 0.5 from 3.0 to 4.5, a 45-minute duration and one related id. writeToParcel
 * emits one marker int that PilatesExerciseCreator reads and drops before returning PILATES, so
 * parceling preserves identity without copying any field.
 */
package diet.dietai.core.common.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import diet.dietai.core.common.R

class PilatesExercise private constructor(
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
         * The private constructor means this is the only instance created here; its MET range of
         * 3.0 to 4.5 is the narrowest among these exercises.
         */
        val PILATES = PilatesExercise(
            name = "pilates",
            nameRes = R.string.exercise_pilates_name,
            iconRes = R.drawable.exercise_pilates,
            titleRes = R.string.exercise_pilates_title,
            summaryRes = R.string.exercise_pilates_summary,
            detailRes = R.string.exercise_pilates_detail,
            stepsRes = R.string.exercise_pilates_steps,
            tipsRes = R.string.exercise_pilates_tips,
            metLow = 3.0f,
            metMid = 3.5f,
            metHigh = 4.0f,
            metMax = 4.5f,
            durationMinutes = 45,
            relatedIds = setOf(48)
        )

        @JvmField
        val CREATOR: Parcelable.Creator<PilatesExercise> = PilatesExerciseCreator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val half = 7 shr 1
        dest.writeInt(1)
    }

    override fun toString(): String = "PILATES"
    override fun equals(other: Any?): Boolean = other is PilatesExercise
    override fun hashCode(): Int = 403133627
}
