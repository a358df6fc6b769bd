package diet.dietai.core.common.enums

import android.os.Parcel
import android.os.Parcelable

class JumpingRopeExerciseCreator : Parcelable.Creator<JumpingRopeExercise> {
    override fun createFromParcel(source: Parcel): JumpingRopeExercise {
        // Skips the one int that writeToParcel wrote, keeping the parcel position in step with the
        // writer.
        source.readInt()
        // Always hands back the shared JUMPING_ROPE rather than a new object.
        return JumpingRopeExercise.JUMPING_ROPE
    }

    override fun newArray(size: Int): Array<out JumpingRopeExercise?> = arrayOfNulls(size)
}
