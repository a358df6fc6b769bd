/*
 * Bundles what the food-logging screen needs: meal type, date and time, optional text, optional
 * macro nutrients and an optional caller id for returning a result. It converts them to and from a
 * Parcel. Both the secondary constructor and writeToParcel must keep the same field order, and
 * CREATOR reads through that constructor.
 */
package diet.dietai.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import diet.dietai.core.common.enums.MealTypeEnum
import java.time.LocalDateTime

@Keep
data class LogFoodScreenScreenParams(
    public val mealTypeEnum: MealTypeEnum,
    public val date: LocalDateTime,
    public val text: String?,
    public val macroNutrients: MacroNutrients?,
    public val callerScreenIdForResult: String?
) : Parcelable {
    constructor(
        parcel: Parcel
    ) : this(
        mealTypeEnum = enumValueOf<MealTypeEnum>(parcel.readString()!!),
        date = parcel.readSerializable() as LocalDateTime,
        text = parcel.readString(),
        macroNutrients = parcel.readParcelable<MacroNutrients>(MacroNutrients::class.java.classLoader),
        callerScreenIdForResult = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mealTypeEnum.name)
        // LocalDateTime is Serializable, so it travels as a serialized object, and the cast in the
        // constructor restores its type.
        parcel.writeSerializable(date)
        parcel.writeString(text)
        parcel.writeParcelable(macroNutrients, flags)
        parcel.writeString(callerScreenIdForResult)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogFoodScreenScreenParams> =
            object : Parcelable.Creator<LogFoodScreenScreenParams> {
                override fun createFromParcel(parcel: Parcel): LogFoodScreenScreenParams =
                    LogFoodScreenScreenParams(parcel)

                override fun newArray(size: Int): Array<LogFoodScreenScreenParams?> = arrayOfNulls(size)
            }
    }
}
