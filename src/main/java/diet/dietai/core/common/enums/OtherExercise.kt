/*
 * Defines the single catch-all exercise as a fixed instance with its string and icon resources,
 * MET values spaced evenly from 3.0 to 12.0, a 20-minute duration and one related id. Only a
 * marker int is parceled, and OtherExerciseCreator returns OTHER for it, so identity survives a
 * parcel round trip.
 */
package diet.dietai.core.common.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import diet.dietai.core.common.R

class OtherExercise private constructor(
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
         * Each MET step is 3.0 above the last: 3.0, 6.0, 9.0, 12.0.
         */
        val OTHER = OtherExercise(
            name = "other",
            nameRes = R.string.exercise_other_name,
            iconRes = R.drawable.exercise_other,
            titleRes = R.string.exercise_other_title,
            summaryRes = R.string.exercise_other_summary,
            detailRes = R.string.exercise_other_detail,
            stepsRes = R.string.exercise_other_steps,
            tipsRes = R.string.exercise_other_tips,
            metLow = 3.0f,
            metMid = 6.0f,
            metHigh = 9.0f,
            metMax = 12.0f,
            durationMinutes = 20,
            relatedIds = setOf(0)
        )

        @JvmField
        val CREATOR: Parcelable.Creator<OtherExercise> = OtherExerciseCreator()
    }

    override fun describeContents(): Int = 0
    /**
     * The written value carries no meaning on the way back; the creator discards it and returns
     * OTHER.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String = "OTHER"
    /**
     * Type check only, so equals agrees with the constant hashCode.
     */
    override fun equals(other: Any?): Boolean = other is OtherExercise
    override fun hashCode(): Int = 697025879
}
