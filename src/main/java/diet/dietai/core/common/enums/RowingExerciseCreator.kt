/*
 * Unparcels a RowingExercise by reading the single marker int and returning the shared ROWING
 * instance rather than a new object.
 */
package diet.dietai.core.common.enums

import android.os.Parcel
import android.os.Parcelable

class RowingExerciseCreator : Parcelable.Creator<RowingExercise> {
    override fun createFromParcel(source: Parcel): RowingExercise {
        source.readInt()
        return RowingExercise.ROWING
    }

    override fun newArray(size: Int): Array<out RowingExercise?> = arrayOfNulls(size)
}
