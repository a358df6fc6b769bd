/*
 * Packs a user's diet profile into an Android Parcel and rebuilds it from one, so the whole
 * profile can be passed wherever Parcelable values are accepted. writeToParcel writes the fields
 * one by one in declaration order, and CREATOR.createFromParcel reads them back in exactly that
 * order, because a Parcel carries no field names. Sets and maps are written as an entry count
 * followed by their entries. Nullable map and Boolean fields get an extra presence int first.
 */
package diet.dietai.data.user.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The defaults on burnToggle, extraText, reminders and otherApp only apply to Kotlin callers;
 * createFromParcel always passes every value it reads, so a parcelled null stays null rather than
 * becoming the default.
 */
@Keep
data class ProfileBaseModel(
    val gender: String,
    val heightCm: Float,
    val metricSystem: String,
    val weightKg: Float,
    val dietGoal: String,
    val targetStartDate: String,
    val targetStartDateWeightKg: Float,
    val targetEndWeightKg: Float,
    val age: Int,
    val event: String,
    val eventFreeText: Map<String, String>,
    val eventTime: String,
    val weightSpeed: Float,
    val activityType: String,
    val restriction: Set<String>,
    val restrictionFreeText: Map<String, String>,
    val dietPrefer: String,
    val healthCondition: Set<String>,
    val healthConditionFreeText: Map<String, String>,
    val nutrientTarget: Map<String, Float>?,
    val name: String,
    val stepsCompleted: Boolean,
    val activePlan: String?,
    val burnToggle: Boolean = true,
    val extraText: String? = "",
    val reminders: String? = null,
    val otherApp: Boolean? = false,
    val holdingReason: String? = null,
    val updateTime: Long,
    val creationTime: Long,
) : Parcelable {
    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileBaseModel> = object : Parcelable.Creator<ProfileBaseModel> {
            // Reads the fields in the same order writeToParcel writes them
            override fun createFromParcel(parcel: Parcel): ProfileBaseModel {
                // The !! on each non-null String field throws NullPointerException if the parcel
                // holds a null at that position, which also happens when the read order has
                // drifted from the write order.
                val gender = parcel.readString()!!
                val heightCm = parcel.readFloat()
                val metricSystem = parcel.readString()!!
                val weightKg = parcel.readFloat()
                val dietGoal = parcel.readString()!!
                val targetStartDate = parcel.readString()!!
                val targetStartDateWeightKg = parcel.readFloat()
                val targetEndWeightKg = parcel.readFloat()
                val age = parcel.readInt()
                val event = parcel.readString()!!

                // Each map is read as an int count and then that many key/value pairs; for example
                // {"wedding":"june"} arrives as 1, "wedding", "june", and an empty map arrives as
                // a single 0, so the loop does not run.
                val eventFreeTextSize = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were read, so iteration order
                // matches the order the writer iterated over the source map.
                val eventFreeText = LinkedHashMap<String, String>(eventFreeTextSize)
                for (index in 0 until eventFreeTextSize) {
                    eventFreeText[parcel.readString()!!] = parcel.readString()!!
                }

                val eventTime = parcel.readString()!!
                val weightSpeed = parcel.readFloat()
                val activityType = parcel.readString()!!

                val restrictionSize = parcel.readInt()
                // Set elements are read in written order into a LinkedHashSet; if the same string
                // appeared twice it would be stored once, leaving the set smaller than the count.
                val restriction = LinkedHashSet<String>(restrictionSize)
                for (index in 0 until restrictionSize) {
                    restriction.add(parcel.readString()!!)
                }

                val restrictionFreeTextSize = parcel.readInt()
                val restrictionFreeText = LinkedHashMap<String, String>(restrictionFreeTextSize)
                for (index in 0 until restrictionFreeTextSize) {
                    restrictionFreeText[parcel.readString()!!] = parcel.readString()!!
                }

                val dietPrefer = parcel.readString()!!

                val healthConditionSize = parcel.readInt()
                val healthCondition = LinkedHashSet<String>(healthConditionSize)
                for (index in 0 until healthConditionSize) {
                    healthCondition.add(parcel.readString()!!)
                }

                val healthConditionFreeTextSize = parcel.readInt()
                val healthConditionFreeText = LinkedHashMap<String, String>(healthConditionFreeTextSize)
                for (index in 0 until healthConditionFreeTextSize) {
                    healthConditionFreeText[parcel.readString()!!] = parcel.readString()!!
                }

                // A leading 0 means null; otherwise a 1 is followed by the count and the pairs.
                // For example, null is written as 0, and {"protein": 120f} as 1, 1, "protein",
                // 120f.
                val nutrientTarget: Map<String, Float>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val nutrientTargetSize = parcel.readInt()
                    val targets = LinkedHashMap<String, Float>(nutrientTargetSize)
                    for (index in 0 until nutrientTargetSize) {
                        // Values are read with readFloat to match the writeFloat in writeToParcel;
                        // a mismatch would shift every later field.
                        targets[parcel.readString()!!] = parcel.readFloat()
                    }
                    targets
                }

                val name = parcel.readString()!!
                // Booleans travel as ints, and any non-zero value reads back as true.
                val stepsCompleted = parcel.readInt() != 0
                // The nullable String fields skip !!, so a written null comes back as null.
                val activePlan = parcel.readString()
                val burnToggle = parcel.readInt() != 0
                val extraText = parcel.readString()
                val reminders = parcel.readString()
                // otherApp uses two ints: a presence flag, then the value. null is written as 0;
                // false as 1, 0; true as 1, 1.
                val otherApp: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val holdingReason = parcel.readString()
                val updateTime = parcel.readLong()
                val creationTime = parcel.readLong()

                return ProfileBaseModel(
                    gender, heightCm, metricSystem, weightKg, dietGoal, targetStartDate,
                    targetStartDateWeightKg, targetEndWeightKg, age, event, eventFreeText, eventTime,
                    weightSpeed, activityType, restriction, restrictionFreeText, dietPrefer,
                    healthCondition, healthConditionFreeText, nutrientTarget, name, stepsCompleted,
                    activePlan, burnToggle, extraText, reminders, otherApp, holdingReason,
                    updateTime, creationTime,
                )
            }

            override fun newArray(size: Int): Array<ProfileBaseModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Any change to a field's position, type or encoding here must be made at the same point in
     * createFromParcel, or every field after it will be read wrongly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(gender)
            writeFloat(heightCm)
            writeString(metricSystem)
            writeFloat(weightKg)
            writeString(dietGoal)
            writeString(targetStartDate)
            writeFloat(targetStartDateWeightKg)
            writeFloat(targetEndWeightKg)
            writeInt(age)
            writeString(event)

            // Inside with(dest), the explicit dest. refers to the same Parcel as the bare write
            // calls.
            dest.writeInt(eventFreeText.size)
            for ((key, value) in eventFreeText) {
                dest.writeString(key)
                dest.writeString(value)
            }

            writeString(eventTime)
            writeFloat(weightSpeed)
            writeString(activityType)

            dest.writeInt(restriction.size)
            for (element in restriction) {
                dest.writeString(element)
            }

            dest.writeInt(restrictionFreeText.size)
            for ((key, value) in restrictionFreeText) {
                dest.writeString(key)
                dest.writeString(value)
            }

            writeString(dietPrefer)

            dest.writeInt(healthCondition.size)
            for (element in healthCondition) {
                dest.writeString(element)
            }

            dest.writeInt(healthConditionFreeText.size)
            for ((key, value) in healthConditionFreeText) {
                dest.writeString(key)
                dest.writeString(value)
            }

            // The size and the pairs are only written after the 1 flag, which mirrors the branch
            // that createFromParcel takes after reading that flag.
            if (nutrientTarget == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(nutrientTarget.size)
                for ((key, value) in nutrientTarget) {
                    dest.writeString(key)
                    dest.writeFloat(value)
                }
            }

            writeString(name)
            writeInt(if (stepsCompleted) 1 else 0)
            writeString(activePlan)
            writeInt(if (burnToggle) 1 else 0)
            writeString(extraText)
            writeString(reminders)

            if (otherApp == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (otherApp) 1 else 0)
            }

            writeString(holdingReason)

            writeLong(updateTime)
            writeLong(creationTime)
        }
    }

    /**
     * Returns 0 because the class writes no file descriptors into the parcel.
     */
    override fun describeContents() = 0
}
