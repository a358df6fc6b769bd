/*
 * Turns a parceled PilatesExercise back into the shared PILATES instance after consuming the
 * single int that writeToParcel wrote.
 */
package diet.dietai.core.common.enums

import android.os.Parcel
import android.os.Parcelable

class PilatesExerciseCreator : Parcelable.Creator<PilatesExercise> {
    override fun createFromParcel(source: Parcel): PilatesExercise {
        source.readInt()
        return PilatesExercise.PILATES
    }

    override fun newArray(size: Int): Array<out PilatesExercise?> = arrayOfNulls(size)
}
