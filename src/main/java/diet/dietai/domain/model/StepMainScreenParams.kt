/*
 * Carries step screen arguments through a hand-written Parcel layout. The purpose and step are
 * stored as enum names, and the optional endStep is preceded by a presence flag. The Parcel
 * constructor, reached through CREATOR, reads everything back in the same sequence.
 */
package diet.dietai.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose

@Keep
data class StepMainScreenParams(
    val stepViewPurpose : StepViewPurpose,
    val step: StepViewEnum,
    val endStep: StepViewEnum? = null,
):Parcelable {
    constructor(parcel: Parcel) : this(
        StepViewPurpose.valueOf(parcel.readString() ?: ""),
        StepViewEnum.valueOf(parcel.readString()?: ""),
        endStep = if(parcel.readInt()==0) null else StepViewEnum.valueOf(
            parcel.readString() ?: ""
        ),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(stepViewPurpose.name)
            writeString(step.name)
            // Example: with endStep null the parcel holds purpose, step, 0; with endStep set it
            // holds purpose, step, 1, endStep.name.
            if(endStep==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeString(endStep.name)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StepMainScreenParams>{
        override fun createFromParcel(parcel: Parcel) = StepMainScreenParams(parcel)

        override fun newArray(size: Int) = arrayOfNulls<StepMainScreenParams>(size)
    }

}
