/*
 * Defines the single hiking exercise as a fixed instance carrying string and icon resources, four
 * ascending MET values, a 90-minute duration and related ids. Parceling writes only a marker int,
 * and HikingExerciseCreator reads it back and returns HIKING, so no field values cross the parcel.
 * Equality and hashing depend only on the class.
 */
package diet.dietai.core.common.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import diet.dietai.core.common.R

class HikingExercise private constructor(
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
         * The private constructor is called only here, so HIKING is the only instance this file
         * creates; its MET values rise from 5.3 to 9.0.
         */
        val HIKING = HikingExercise(
            name = "hiking",
            nameRes = R.string.exercise_hiking_name,
            iconRes = R.drawable.exercise_hiking,
            titleRes = R.string.exercise_hiking_title,
            summaryRes = R.string.exercise_hiking_summary,
            detailRes = R.string.exercise_hiking_detail,
            stepsRes = R.string.exercise_hiking_steps,
            tipsRes = R.string.exercise_hiking_tips,
            metLow = 5.3f,
            metMid = 7.0f,
            metHigh = 8.5f,
            metMax = 9.0f,
            durationMinutes = 90,
            relatedIds = setOf(37)
        )

        @JvmField
        val CREATOR: Parcelable.Creator<HikingExercise> = HikingExerciseCreator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String = "HIKING"
    override fun equals(other: Any?): Boolean = other is HikingExercise
    override fun hashCode(): Int = -77503855
}
