/*
 * Unparcels an OtherExercise by reading past the single marker int and returning the shared OTHER
 * instance.
 */
package diet.dietai.core.common.enums

import android.os.Parcel
import android.os.Parcelable

class OtherExerciseCreator : Parcelable.Creator<OtherExercise> {
    override fun createFromParcel(source: Parcel): OtherExercise {
        source.readInt()
        return OtherExercise.OTHER
    }

    override fun newArray(size: Int): Array<out OtherExercise?> = arrayOfNulls(size)
}
