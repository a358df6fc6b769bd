/*
 * Rebuilds a RunningExercise from a parcel by reading and discarding one int, then returning the
 * shared RunningExercise.instance.
 */
package diet.dietai.core.common.enums

import android.os.Parcel
import android.os.Parcelable

class ExerciseEnumCreator : Parcelable.Creator<RunningExercise> {
    override fun createFromParcel(source: Parcel): RunningExercise {
        source.readInt()
        return RunningExercise.instance
    }

    override fun newArray(size: Int): Array<out RunningExercise?> = arrayOfNulls(size)
}
