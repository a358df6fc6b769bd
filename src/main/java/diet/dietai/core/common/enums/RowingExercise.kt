/*
 * Defines the single rowing exercise as a fixed instance with string and icon resources, MET
 * values from 4.0 to 8.5, a 30-minute duration and three related ids. writeToParcel sends one
 * marker int and RowingExerciseCreator returns ROWING for it, so no field data travels through the
 * parcel.
 */
package diet.dietai.core.common.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import diet.dietai.core.common.R

class RowingExercise private constructor(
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
         * Only instance the private constructor builds here; its three related ids are the most of
         * any exercise in these files.
         */
        val ROWING = RowingExercise(
            name = "rowing",
            nameRes = R.string.exercise_rowing_name,
            iconRes = R.drawable.exercises_rowing,
            titleRes = R.string.exercise_rowing_title,
            summaryRes = R.string.exercise_rowing_summary,
            detailRes = R.string.exercise_rowing_detail,
            stepsRes = R.string.exercise_rowing_steps,
            tipsRes = R.string.exercise_rowing_tips,
            metLow = 4.0f,
            metMid = 6.0f,
            metHigh = 7.0f,
            metMax = 8.5f,
            durationMinutes = 30,
            relatedIds = setOf(53, 46, 54)
        )

        @JvmField
        val CREATOR: Parcelable.Creator<RowingExercise> = RowingExerciseCreator()
    }

    override fun describeContents(): Int = 0
    /**
     * Writes one int, matching the single readInt in RowingExerciseCreator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String = "ROWING"
    /**
     * Any RowingExercise equals any other, and hashCode is a constant, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean = other is RowingExercise
    override fun hashCode(): Int = 214686273
}
