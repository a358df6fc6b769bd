package diet.dietai.domain.model

import app.enummap.ParcelableModelCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import diet.dietai.core.common.enums.ExerciseModel

@Keep
data class UserDataOutput(
        val profiles: List<ProfileDataModel>,
        val dietaryPlans: List<UserDietPlan>,
        val weeklyDietaryPlans: List<UserWeeklyPlan>,
        val measurementLogs: List<UserMeasurementModel>,
        val mealLogs: List<UserLoggedMeal>,
        val exerciseLogs: List<UserLoggedExerciseModel>,
        val customExercises: List<ExerciseModel.CustomExerciseModel>,
        val syncTimeMs: Long,
        val dietDiscount: Int?
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDataOutput> = ParcelableModelCreator(6) as Parcelable.Creator<UserDataOutput>
    }

    override fun describeContents(): Int = 0
    /**
     * Each list is written as its size followed by its elements, with no type tags, so a reader
     * must take fields in exactly this order. An empty list writes only its 0 count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply{
            writeInt(profiles.size)
            for (profile in profiles) profile.writeToParcel(dest, flags)
            writeInt(dietaryPlans.size)
            for (plan in dietaryPlans) plan.writeToParcel(dest, flags)
            writeInt(weeklyDietaryPlans.size)
            for (plan in weeklyDietaryPlans) plan.writeToParcel(dest, flags)
            writeInt(measurementLogs.size)
            for (log in measurementLogs) log.writeToParcel(dest, flags)
            writeInt(mealLogs.size)
            for (log in mealLogs) log.writeToParcel(dest, flags)
            writeInt(exerciseLogs.size)
            for (log in exerciseLogs) log.writeToParcel(dest, flags)
            writeInt(customExercises.size)
            // Unlike the other lists, custom exercises go through writeParcelable, which also
            // records the class name, so each must be read back with readParcelable.
            for (ex in customExercises) writeParcelable(ex, flags)
            writeLong(syncTimeMs)
            // presence flag, then the value when set
            if(dietDiscount == null) writeInt(0)
            else{
                writeInt(1)
                writeInt(dietDiscount)
            }
        }
    }
}
