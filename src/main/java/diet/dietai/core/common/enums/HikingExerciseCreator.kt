/*
 * Restores a parceled HikingExercise by consuming the one int written by writeToParcel and
 * returning the shared HIKING instance.
 */
package diet.dietai.core.common.enums

import android.os.Parcel
import android.os.Parcelable

class HikingExerciseCreator : Parcelable.Creator<HikingExercise> {
    override fun createFromParcel(source: Parcel): HikingExercise {
        source.readInt()
        return HikingExercise.HIKING
    }

    override fun newArray(size: Int): Array<out HikingExercise?> = arrayOfNulls(size)
}
