/*
 * Rebuilds the app's parcelable models from a Parcel, using one creator class whose kind value
 * picks the type that read and newArrayOf produce. Kinds 0, 1 and 5 to 8 decode a framed format:
 * an end position is read first, then a loop reads each field header, routes it on its id, skips
 * ids it has no branch for, and hands the end position on after the loop. The companion's
 * FoodEntryData writer produces that framing for kind 0. The other kinds read values in a fixed
 * sequence, so each must match its writer's order exactly. Because kind is a val, read and
 * newArrayOf must map every kind to the same type.
 */
package app.media

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.datastore.preferences.protobuf.L0_2
import androidx.datastore.preferences.protobuf.b0
import androidx.datastore.preferences.protobuf.g0
import com.google.android.gms.common.internal.E_2
import com.google.android.gms.common.internal.F_2
import diet.dietai.core.common.enums.FilterOptions
import diet.dietai.core.common.enums.GPTMessageType
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.NutrientUnit
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.DetectedMeal
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.DietResulScreenParams
import diet.dietai.domain.model.DietSummaryScreenParams
import diet.dietai.domain.model.ExerciseLogScreenParams
import diet.dietai.domain.model.GPTMessageModel
import diet.dietai.domain.model.HCSyncDataModel
import diet.dietai.domain.model.IngredientServing
import diet.dietai.domain.model.IntroductoryScreenParams
import diet.dietai.domain.model.IntroductoryScreenV3Params
import diet.dietai.domain.model.LogFoodScreenScreenParams
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.LoggedMealListScreenParams
import diet.dietai.domain.model.LoggedMealScreenParams
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.domain.model.Meal
import diet.dietai.domain.model.MealDetailScreenParams
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.NutrientDetailScreenParams
import diet.dietai.domain.model.PaywallScreenParams
import diet.dietai.domain.model.UserLoggedExerciseModel
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import layout.IndexedListRecord
import layout.IntArrayRecord
import layout.RangeFlag
import results.DualResultHolder
import results.IntentHolder
import results.NamedListHolder
import results.ResultHolder
import status.StatusHolder
import util.AuthCoroutineUtils
import java.time.LocalDateTime
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

// Field-based readers match on the low 16 bits of each field header, which hold the field id.
class ParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {
    /**
     * Holds the writer for the kind 0 format, so the field ids written here must stay in step with
     * the ids the kind 0 branch of read matches on.
     */
    companion object {
        // Writes the entry as a header-framed object with numbered fields.
        @JvmStatic
        fun FoodEntryData.writeToParcel(
          parcel: Parcel
        ) {
            // headerStart is kept until the last call so the closing call can refer back to it,
            // which means every field write must sit between these two calls.
            val headerStart = L0_2.o0(20293, parcel)

            // Field 1 carries id, which the kind 0 reader takes back with readInt into a plain Int
            // that defaults to 0.
            L0_2.n0(parcel, 1, 4)
            parcel.writeInt(id)

            // Field 2 carries label, which the reader stores as a nullable String.
            L0_2.i0(parcel, 2, label, false)


            // Field 3 carries timestamp, which pairs with readLong in the reader and defaults to
            // 0L there when the field is absent.
            L0_2.n0(parcel, 3, 8)
            parcel.writeLong(timestamp)

            // Field 4 carries amount, which the reader takes through readLongObject into a
            // nullable Long.
            L0_2.g0(parcel, 4, amount)


            // No field 5 is written here, so the reader never reaches its rating branch for this
            // writer's output, and rating stays at its null default.
            L0_2.i0(parcel, 6, unit, false)

            // Field 7 carries brand, read back as a nullable String into the seventh constructor
            // argument.
            L0_2.i0(parcel, 7, brand, false)

            // Field 8 carries calories, which the reader takes through readDoubleObject, so it can
            // come back null.
            L0_2.b0(parcel, 8, calories)

            // Uses the same headerStart returned at the start, so it must be the final call after
            // all field writes.
            L0_2.p0(headerStart, parcel)
        }
    }

    /**
     * The cast is unchecked because T is erased at runtime, so if kind does not match T, the
     * ClassCastException only appears where a caller uses the result as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

    /**
     * Dispatches on kind: each of kinds 0 to 28 names one type, and any other value, negatives
     * included, falls through to PaywallScreenParams.
     */
    private fun read(parcel: Parcel): Any? {

        return when (kind) {
            // The framed FoodEntryData format, matched field for field against the companion
            // writer.
            0 -> {
                // The returned end position bounds the loop below, and reading stops once
                // dataPosition reaches it.
                val parcelLift2 = AuthCoroutineUtils.readObjectEnd(parcel)
                // Each field missing from the stream keeps its default here: 0 for id and
                // timestamp, and null for every other field.
                var id = 0
                var label: String? = null
                var amount: Long? = null
                var rating: Float? = null
                var unit: String? = null
                var brand: String? = null
                var calories: Double? = null
                var timestamp = 0L
                // Fields may arrive in any order, and a repeated id overwrites the value read
                // earlier.
                while (parcel.dataPosition() < parcelLift2) {
                    val parcelLift = parcel.readInt()

                    // For example, a header of 0x00030003 masks to 3 and reaches the timestamp
                    // branch. The whole header is still passed to each reader call.
                    when (parcelLift and 0xFFFF) {
                        1 -> {
                            id = AuthCoroutineUtils.readInt(parcelLift, parcel)
                        }

                        2 -> {
                            label = AuthCoroutineUtils.readString(parcelLift, parcel)
                        }

                        3 -> {
                            timestamp = AuthCoroutineUtils.readLong(parcelLift, parcel)
                        }

                        4 -> {
                            amount = AuthCoroutineUtils.readLongObject(parcelLift, parcel)
                        }

                        5 -> {
                            // A size of 0 means a null rating with no payload read. Any other size
                            // is checked against 4, the byte width of a Float, before readFloat
                            // consumes it.
                            val parcelSizeAbl = AuthCoroutineUtils.readSize(parcelLift, parcel)
                            if (parcelSizeAbl == 0) {
                                rating = null
                            } else {
                                AuthCoroutineUtils.checkSize(parcel, parcelSizeAbl, 4)
                                rating = parcel.readFloat()
                            }
                        }

                        6 -> {
                            unit = AuthCoroutineUtils.readString(parcelLift, parcel)
                        }

                        7 -> {
                            brand = AuthCoroutineUtils.readString(parcelLift, parcel)
                        }

                        8 -> {
                            calories = AuthCoroutineUtils.readDoubleObject(parcelLift, parcel)
                        }

                        else -> {
                            // Ids without a branch are handed to skipField with their header, so
                            // the loop can go on to the next header instead of reading payload
                            // bytes as a header.
                            AuthCoroutineUtils.skipField(parcelLift, parcel)
                        }
                    }
                }
                // Runs only after the loop, receiving the same end position that bounded it.
                AuthCoroutineUtils.ensureAtEnd(
                    parcelLift2,
                    parcel
                )

                // Arguments follow field id order 1 to 8, and since they are positional, the
                // constructor's parameter order must match it.
                return FoodEntryData(
                    id,

                    label,

                    timestamp,

                    amount,

                    rating,

                    unit,

                    brand,

                    calories
                )
            }

            // Framed DietRecord format with 31 optional fields, built like kind 0.
            1 -> {
                // The loop below runs until dataPosition reaches this end position.
                val parcelUpToAbi = AuthCoroutineUtils.readObjectEnd(parcel)
                // Defaults matter for absent fields. Ids 25, 26, 31 and 36 start as empty strings
                // rather than null, field30 starts at 100, field9 and field16 start as true, and
                // field11 starts at Int.MIN_VALUE widened to Long.
                var field10 = false
                var field15 = 0
                var field18 = false
                var field28 = false
                var field32 = 0
                var field38 = 0
                var field6 = 0L
                var field7 = 0L
                var field14 = 0L
                var field22 = 0L
                var field29 = 0L
                var field34 = 0L
                var field37 = 0L
                var field25: String? = ""
                var field26: String? = ""
                var field31: String? = ""
                var field36: String? = ""
                var field2: String? = null
                var field3: String? = null
                var field4: String? = null
                var field5: String? = null
                var field8: String? = null
                var field12: String? = null
                var field21: Boolean? = null
                var field23: ArrayList<Any>? = null
                var field27: String? = null
                var field35: String? = null
                var field30 = 100
                var field9 = true
                var field16 = true
                var field11: Long = -2147483648L
                // Order in the stream is free, and a duplicate id keeps its last value.
                while (parcel.dataPosition() < parcelUpToAbi) {
                    val parcelLift = parcel.readInt()
                    // Ids 1, 13, 17, 19, 20, 24 and 33 have no branch and go to skipField, so
                    // their data is dropped.
                    when (parcelLift and 0xFFFF) {
                        2 -> field2 = AuthCoroutineUtils.readString(parcelLift, parcel)
                        3 -> field3 = AuthCoroutineUtils.readString(parcelLift, parcel)
                        4 -> field4 = AuthCoroutineUtils.readString(parcelLift, parcel)
                        5 -> field5 = AuthCoroutineUtils.readString(parcelLift, parcel)
                        6 -> field6 = AuthCoroutineUtils.readLong(parcelLift, parcel)
                        7 -> field7 = AuthCoroutineUtils.readLong(parcelLift, parcel)
                        8 -> field8 = AuthCoroutineUtils.readString(parcelLift, parcel)
                        9 -> field9 = AuthCoroutineUtils.readBoolean(parcelLift, parcel)
                        10 -> field10 = AuthCoroutineUtils.readBoolean(parcelLift, parcel)
                        11 -> field11 = AuthCoroutineUtils.readLong(parcelLift, parcel)
                        12 -> field12 = AuthCoroutineUtils.readString(parcelLift, parcel)
                        14 -> field14 = AuthCoroutineUtils.readLong(parcelLift, parcel)
                        15 -> field15 = AuthCoroutineUtils.readInt(parcelLift, parcel)
                        16 -> field16 = AuthCoroutineUtils.readBoolean(parcelLift, parcel)
                        18 -> field18 = AuthCoroutineUtils.readBoolean(parcelLift, parcel)
                        // field21 uses readBooleanObject so it can stay null, unlike the plain
                        // Boolean fields, which default to false or true.
                        21 -> field21 = AuthCoroutineUtils.readBooleanObject(parcelLift, parcel)
                        22 -> field22 = AuthCoroutineUtils.readLong(parcelLift, parcel)
                        // readList yields a nullable ArrayList<Any>, which stays null when id 23
                        // is absent.
                        23 -> field23 = AuthCoroutineUtils.readList(parcelLift, parcel)
                        25 -> field25 = AuthCoroutineUtils.readString(parcelLift, parcel)
                        26 -> field26 = AuthCoroutineUtils.readString(parcelLift, parcel)
                        27 -> field27 = AuthCoroutineUtils.readString(parcelLift, parcel)
                        28 -> field28 = AuthCoroutineUtils.readBoolean(parcelLift, parcel)
                        29 -> field29 = AuthCoroutineUtils.readLong(parcelLift, parcel)
                        30 -> field30 = AuthCoroutineUtils.readInt(parcelLift, parcel)
                        31 -> field31 = AuthCoroutineUtils.readString(parcelLift, parcel)
                        32 -> field32 = AuthCoroutineUtils.readInt(parcelLift, parcel)
                        34 -> field34 = AuthCoroutineUtils.readLong(parcelLift, parcel)
                        35 -> field35 = AuthCoroutineUtils.readString(parcelLift, parcel)
                        36 -> field36 = AuthCoroutineUtils.readString(parcelLift, parcel)
                        37 -> field37 = AuthCoroutineUtils.readLong(parcelLift, parcel)
                        38 -> field38 = AuthCoroutineUtils.readInt(parcelLift, parcel)
                        else -> AuthCoroutineUtils.skipField(parcelLift, parcel)
                    }
                }
                // Receives the same end position the loop used, after all fields are consumed.
                AuthCoroutineUtils.ensureAtEnd(parcelUpToAbi, parcel)

                // Arguments are passed in ascending field id order from 2 to 38, and since they
                // are positional, the constructor's parameter order must match it.
                return DietRecord(
                    field2,
                    field3,
                    field4,
                    field5,
                    field6,
                    field7,
                    field8,
                    field9,
                    field10,
                    field11,
                    field12,
                    field14,
                    field15,
                    field16,
                    field18,
                    field21,
                    field22,
                    field23,
                    field25,
                    field26,
                    field27,
                    field28,
                    field29,
                    field30,
                    field31,
                    field32,
                    field34,
                    field35,
                    field36,
                    field37,
                    field38
                )
            }

            // Unframed: three Ints in order. flag is true only for exactly 1, so a value such as 2
            // gives false.
            2 -> {
                RangeFlag().also {
                    it.start = parcel.readInt()
                    it.end = parcel.readInt()
                    it.flag = parcel.readInt() == 1
                }
            }

            // Unframed: index, mode and the marked flag, then a counted Int array.
            3 -> IntArrayRecord().also {
                it.index = parcel.readInt()
                it.mode = parcel.readInt()
                it.marked = parcel.readInt() == 1
                // A count of 0 or less leaves values at the record's own default. Otherwise
                // readIntArray reads its own length prefix and throws if that differs from count,
                // so the stream must carry the length both before the array and inside it.
                val count = parcel.readInt()
                if (count > 0) {
                    it.values = IntArray(count)
                    parcel.readIntArray(it.values)
                }
            }

            // Unframed: two indexes, two counted Int arrays read the same way as kind 3, three
            // flags, then a list.
            4 -> IndexedListRecord().also {
                it.firstIndex = parcel.readInt()
                it.secondIndex = parcel.readInt()
                // firstCount keeps the raw value even when it is 0 or negative and no array is
                // read. secondCount below works the same way.
                val parcelLift = parcel.readInt()
                it.firstCount = parcelLift
                if (parcelLift > 0) {
                    it.firstValues = IntArray(parcelLift)
                    parcel.readIntArray(it.firstValues)
                }
                val parcelLift2 = parcel.readInt()
                it.secondCount = parcelLift2
                if (parcelLift2 > 0) {
                    it.secondValues = IntArray(parcelLift2)
                    parcel.readIntArray(it.secondValues)
                }
                // Each of the three flags is true only when its Int is exactly 1.
                it.firstFlag = parcel.readInt() == 1
                it.secondFlag = parcel.readInt() == 1
                it.thirdFlag = parcel.readInt() == 1
                // The class loader of IntArrayRecord is passed so that readArrayList can resolve
                // the parcelable element classes stored in records.
                val loader = IntArrayRecord::class.java.getClassLoader()
                it.records = parcel.readArrayList(loader)
            }

            // Framed format with three fields: requestCode as id 1, resultCode as id 2 and intent
            // as id 3.
            5 -> {
                val parcelLift2 = AuthCoroutineUtils.readObjectEnd(parcel)
                var requestCode = 0
                var intent: Intent? = null
                var resultCode = 0
                while (parcel.dataPosition() < parcelLift2) {
                    val parcelLift = parcel.readInt()
                    when (parcelLift and 0xFFFF) {
                        1 -> requestCode = AuthCoroutineUtils.readInt(parcelLift, parcel)
                        2 -> resultCode = AuthCoroutineUtils.readInt(parcelLift, parcel)
                        // Intent.CREATOR rebuilds the Intent. An absent field 3 leaves intent
                        // null, and absent codes stay 0.
                        3 -> intent = AuthCoroutineUtils.readParcelable(parcel, parcelLift, Intent.CREATOR) as Intent?
                        else -> AuthCoroutineUtils.skipField(parcelLift, parcel)
                    }
                }
                AuthCoroutineUtils.ensureAtEnd(parcelLift2, parcel)

                // Constructor order is requestCode, resultCode, intent, which matches ids 1, 2 and
                // 3.
                return IntentHolder(requestCode, resultCode, intent)
            }

            // Framed format in which id 1 is the list and id 2 the name, while the constructor
            // takes the name first.
            6 -> {
                val parcelLift2 = AuthCoroutineUtils.readObjectEnd(parcel)
                var name: String? = null
                var list: ArrayList<Any>? = null
                while (parcel.dataPosition() < parcelLift2) {
                    val parcelLift = parcel.readInt()
                    when (parcelLift and 0xFFFF) {
                        1 -> list = AuthCoroutineUtils.readList(parcelLift, parcel)
                        2 -> name = AuthCoroutineUtils.readString(parcelLift, parcel)
                        else -> AuthCoroutineUtils.skipField(parcelLift, parcel)
                    }
                }
                AuthCoroutineUtils.ensureAtEnd(parcelLift2, parcel)

                // Either value is null when its id never appeared in the stream.
                return NamedListHolder(name, list)
            }

            // Framed format: eventType as id 1 and an E_2 as id 2, read through E_2.CREATOR.
            7 -> {
                val parcelLift2 = AuthCoroutineUtils.readObjectEnd(parcel)
                var eventType = 0
                var result: E_2? = null
                while (parcel.dataPosition() < parcelLift2) {
                    val parcelLift = parcel.readInt()
                    when (parcelLift and 0xFFFF) {
                        1 -> eventType = AuthCoroutineUtils.readInt(parcelLift, parcel)
                        2 -> result = AuthCoroutineUtils.readParcelable(parcel, parcelLift, E_2.CREATOR) as E_2?
                        else -> AuthCoroutineUtils.skipField(parcelLift, parcel)
                    }
                }
                AuthCoroutineUtils.ensureAtEnd(parcelLift2, parcel)

                // An absent id 2 leaves result null, and an absent id 1 leaves eventType at 0.
                return ResultHolder(eventType, result)
            }

            // Framed format: eventType as id 1, status through StatusHolder.CREATOR as id 2, and
            // result through F_2.CREATOR as id 3. Any missing field keeps 0 or null.
            8 -> {
                val parcelLift2 = AuthCoroutineUtils.readObjectEnd(parcel)
                var eventType = 0
                var status: StatusHolder? = null
                var result: F_2? = null
                while (parcel.dataPosition() < parcelLift2) {
                    val parcelLift = parcel.readInt()
                    when (parcelLift and 0xFFFF) {
                        1 -> eventType = AuthCoroutineUtils.readInt(parcelLift, parcel)
                        2 -> status =
                            AuthCoroutineUtils.readParcelable(parcel, parcelLift, StatusHolder.CREATOR) as StatusHolder?

                        3 -> result =
                            AuthCoroutineUtils.readParcelable(parcel, parcelLift, F_2.CREATOR) as F_2?

                        else -> AuthCoroutineUtils.skipField(parcelLift, parcel)
                    }
                }
                AuthCoroutineUtils.ensureAtEnd(parcelLift2, parcel)

                // Constructor order follows the ids: eventType, status, result.
                return DualResultHolder(eventType, status, result)
            }

            // Twenty-four Doubles are read in a fixed order with no field ids. If the writer
            // swapped two of them, such as protein and carbohydrate, their values would silently
            // trade places.
            9 -> return AllNutrientsCore(
                calorie = parcel.readDouble(),
                protein = parcel.readDouble(),
                carbohydrate = parcel.readDouble(),
                fat = parcel.readDouble(),
                fiber = parcel.readDouble(),
                sugar = parcel.readDouble(),
                transFat = parcel.readDouble(),
                saturatedFat = parcel.readDouble(),
                vitaminA = parcel.readDouble(),
                vitaminC = parcel.readDouble(),
                vitaminD = parcel.readDouble(),
                vitaminB9 = parcel.readDouble(),
                vitaminB12 = parcel.readDouble(),
                calcium = parcel.readDouble(),
                magnesium = parcel.readDouble(),
                potassium = parcel.readDouble(),
                iron = parcel.readDouble(),
                zinc = parcel.readDouble(),
                sodium = parcel.readDouble(),
                omega3 = parcel.readDouble(),
                cholesterol = parcel.readDouble(),
                caffeine = parcel.readDouble(),
                water = parcel.readDouble(),
                alcohol = parcel.readDouble(),
            )

            // name must be non-null, or the !! throws. The ingredient count comes before the
            // items, and each item is read inline by its CREATOR with no presence marker.
            10 -> return DetectedMeal(
                name = parcel.readString()!!,
                ingredients = run {
                    // A negative count makes the ArrayList constructor throw
                    // IllegalArgumentException, while a count of 0 gives an empty list.
                    val count = parcel.readInt()
                    val list = ArrayList<MealIngredientWithNutrients>(count)
                    repeat(count) {
                        list.add(MealIngredientWithNutrients.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )

            // Four Meals are read in the fixed order breakfast, lunch, dinner, snack, each inline
            // through the parcelize creator with no null marker, so none of them may be null.
            11 -> return DietPlan(
                name = parcel.readString()!!,
                breakfast = parcelableCreator<Meal>().createFromParcel(parcel),
                lunch = parcelableCreator<Meal>().createFromParcel(parcel),
                dinner = parcelableCreator<Meal>().createFromParcel(parcel),
                snack = parcelableCreator<Meal>().createFromParcel(parcel)
            )

            // A leading Int of 0 marks a null dietPlan. Any other value means the object
            // follows.
            12 -> return DietResulScreenParams(
                dietPlan = if (parcel.readInt() == 0) null else parcelableCreator<UserWeeklyPlanDataModel>().createFromParcel(
                    parcel
                )
            )

            // valueOf throws IllegalArgumentException for any name that is not a StepViewPurpose
            // constant, and the !! throws on a null string.
            13 -> return DietSummaryScreenParams(
                stepViewPurpose = StepViewPurpose.valueOf(parcel.readString()!!)
            )

            // Two presence Ints are read. For a stream of 0, 1, L, log is null and date is L; when
            // the second Int is 0, no Long is read.
            14 -> return ExerciseLogScreenParams(
                log = if (parcel.readInt() == 0) null else parcelableCreator<UserLoggedExerciseModel>().createFromParcel(
                    parcel
                ),
                date = if (parcel.readInt() != 0) parcel.readLong() else null
            )

            // image is read with the class loader of GPTMessageModel. type throws on a null or
            // unknown name.
            15 -> return GPTMessageModel(
                userId = parcel.readString()!!,
                messageId = parcel.readString()!!,
                message = parcel.readString()!!,
                image = parcel.readParcelable<Uri?>(GPTMessageModel::class.java.getClassLoader()),
                sessionId = parcel.readString()!!,
                type = GPTMessageType.valueOf(parcel.readString()!!),
                creationTime = parcel.readLong()
            )

            // isDeletion stays an Int as written, with no conversion to Boolean. All five Strings
            // must be non-null.
            16 -> return HCSyncDataModel(
                hcRecordId = parcel.readString()!!,
                userId = parcel.readString()!!,
                recordType = parcel.readString()!!,
                clientId = parcel.readString()!!,
                isDeletion = parcel.readInt(),
                packageName = parcel.readString()!!,
                creationTime = parcel.readLong(),
                updateTime = parcel.readLong()
            )

            // unit must name a NutrientUnit constant, and isDefault is true for any non-zero Int.
            17 -> return IngredientServing(
                unit = NutrientUnit.valueOf(parcel.readString()!!),
                amount = parcel.readDouble(),
                isDefault = parcel.readInt() != 0
            )

            // Three non-null Strings come first, then openPaywall from an Int, where any non-zero
            // value means true.
            18 -> return IntroductoryScreenParams(
                from = parcel.readString()!!,
                sku = parcel.readString()!!,
                offerId = parcel.readString()!!,
                openPaywall = parcel.readInt() != 0
            )

            // A single non-null String, or the !! throws.
            19 -> return IntroductoryScreenV3Params(
                from = parcel.readString()!!
            )

            // date arrives through Java serialization, and like mealTypeEnum it must always be
            // present.
            20 -> return LogFoodScreenScreenParams(
                mealTypeEnum = MealTypeEnum.valueOf(parcel.readString()!!),
                date = parcel.readSerializable() as LocalDateTime,
                text = parcel.readString(),
                macroNutrients = parcel.readParcelable<MacroNutrients?>(LogFoodScreenScreenParams::class.java.getClassLoader()),
                callerScreenIdForResult = parcel.readString()
            )

            // Read order is name, date as a Long, portion, the meal type name, then the counted
            // ingredient list, read as in kind 10.
            21 -> return LoggedMeal(
                name = parcel.readString()!!,
                date = parcel.readLong(),
                portion = parcel.readDouble(),
                mealTypeEnum = MealTypeEnum.valueOf(parcel.readString()!!),
                ingredients = run {
                    // A negative count throws from the ArrayList constructor, and 0 yields an
                    // empty list.
                    val count = parcel.readInt()
                    val list = ArrayList<MealIngredientWithNutrients>(count)
                    repeat(count) {
                        list.add(MealIngredientWithNutrients.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )

            // Unlike logFoodMealTypeEnum, filterOption has no presence Int and must always be written.
            22 -> return LoggedMealListScreenParams(
                filterOption = FilterOptions.valueOf(parcel.readString()!!),
                fromLogFood = parcel.readInt() != 0,
                logFoodMealTypeEnum = if (parcel.readInt() == 0) null else MealTypeEnum.valueOf(parcel.readString()!!),
                logFoodDate = parcel.readSerializable() as LocalDateTime?
            )

            // randomId must be non-null, and fromSteps is true for any non-zero Int.
            23 -> return LoggedMealScreenParams(
                randomId = parcel.readString()!!,
                fromSteps = parcel.readInt() != 0
            )

            // Four Doubles in the same calorie, protein, carbohydrate, fat order that opens
            // AllNutrientsCore.
            24 -> return MacroNutrients(
                calorie = parcel.readDouble(),
                protein = parcel.readDouble(),
                carbohydrate = parcel.readDouble(),
                fat = parcel.readDouble()
            )

            // createStringArrayList returns a new list, or null when the list was written as null,
            // which the non-null ingredients never are.
            25 -> return Meal(
                name = parcel.readString()!!,
                nutrients = parcelableCreator<MacroNutrients>().createFromParcel(parcel),
                ingredients = parcel.createStringArrayList()!!,
                preparationTime = parcel.readFloat(),
                preparation = parcel.readString()!!,
                benefit = parcel.readString()!!
            )

            // type is optional behind a presence Int, while ingredient is always read.
            26 -> return MealDetailScreenParams(
                ingredient = MealIngredientWithNutrients.CREATOR.createFromParcel(
                    parcel
                ),
                portion = parcel.readDouble(),
                listId = parcel.readString(),
                emptyFoodMode = parcel.readInt() != 0,
                isEditMode = parcel.readInt() != 0,
                randomIdLoggedFood = parcel.readString(),
                date = parcel.readSerializable() as LocalDateTime?,
                type = if (parcel.readInt() == 0) null else MealTypeEnum.valueOf(parcel.readString()!!),
                callerScreenName = parcel.readString()
            )

            // When servings is present, two Ints come first: the presence flag, then the count.
            27 -> return MealIngredientWithNutrients(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                unit = LogUnits.valueOf(parcel.readString()!!),
                amount = parcel.readDouble(),
                nutrientsAmount = parcel.readDouble(),
                nutrients = parcel.readParcelable<AllNutrientsCore>(MealIngredientWithNutrients::class.java.getClassLoader())!!,
                servings = if (parcel.readInt() == 0) null else {
                    // For a stream of 1, 2 followed by two IngredientServing entries, servings
                    // holds 2 items. A first Int of 0 gives null, and no count is read.
                    val count = parcel.readInt()
                    val list = ArrayList<IngredientServing>(count)
                    repeat(count) {
                        // Each serving goes through readParcelable, unlike the inline CREATOR
                        // reads of kind 10, so the stream carries each entry's class name before
                        // its data.
                        list.add(parcel.readParcelable<IngredientServing>(MealIngredientWithNutrients::class.java.getClassLoader())!!)
                    }
                    list
                },
                selectedServing = if (parcel.readInt() == 0) null else NutrientUnit.valueOf(parcel.readString()!!)
            )

            // valueOf throws for a name that is not a NutrientEnum constant.
            28 -> return NutrientDetailScreenParams(
                nutrient = NutrientEnum.valueOf(
                    parcel.readString()!!
                )
            )

            else -> return PaywallScreenParams(
                from = parcel.readString() ?: "",
                openIntroductoryEnd = parcel.readInt() != 0,
                isFirstOpen = parcel.readInt() != 0,
                isHardPaywall = parcel.readInt() != 0
            )
        }
    }

    /**
     * Returns an array whose runtime element type follows kind. The cast to Array<T?> is
     * unchecked, for the same erasure reason as createFromParcel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = newArrayOf(size) as Array<T?>

    /**
     * Must map each kind to the same type as read, including the else branch, or storing a read
     * object into the array would throw ArrayStoreException.
     */
    private fun newArrayOf(size: Int): Array<Any> {
        return when (kind) {
            // arrayOfNulls creates a FoodEntryData array filled with nulls, and the cast to
            // Array<Any> keeps that runtime element type.
            0 -> arrayOfNulls<FoodEntryData>(size) as Array<Any>

            1 -> arrayOfNulls<DietRecord>(size) as Array<Any>

            2 -> arrayOfNulls<RangeFlag>(size) as Array<Any>

            3 -> arrayOfNulls<IntArrayRecord>(size) as Array<Any>

            4 -> arrayOfNulls<IndexedListRecord>(size) as Array<Any>

            5 -> arrayOfNulls<IntentHolder>(size) as Array<Any>

            6 -> arrayOfNulls<NamedListHolder>(size) as Array<Any>

            7 -> arrayOfNulls<ResultHolder>(size) as Array<Any>

            8 -> arrayOfNulls<DualResultHolder>(size) as Array<Any>

            9 -> arrayOfNulls<AllNutrientsCore>(size) as Array<Any>

            10 -> arrayOfNulls<DetectedMeal>(size) as Array<Any>

            11 -> arrayOfNulls<DietPlan>(size) as Array<Any>

            12 -> arrayOfNulls<DietResulScreenParams>(size) as Array<Any>

            13 -> arrayOfNulls<DietSummaryScreenParams>(size) as Array<Any>

            14 -> arrayOfNulls<ExerciseLogScreenParams>(size) as Array<Any>

            15 -> arrayOfNulls<GPTMessageModel>(size) as Array<Any>

            16 -> arrayOfNulls<HCSyncDataModel>(size) as Array<Any>

            17 -> arrayOfNulls<IngredientServing>(size) as Array<Any>

            18 -> arrayOfNulls<IntroductoryScreenParams>(size) as Array<Any>

            19 -> arrayOfNulls<IntroductoryScreenV3Params>(size) as Array<Any>

            20 -> arrayOfNulls<LogFoodScreenScreenParams>(size) as Array<Any>

            21 -> arrayOfNulls<LoggedMeal>(size) as Array<Any>

            22 -> arrayOfNulls<LoggedMealListScreenParams>(size) as Array<Any>

            23 -> arrayOfNulls<LoggedMealScreenParams>(size) as Array<Any>

            24 -> arrayOfNulls<MacroNutrients>(size) as Array<Any>

            25 -> arrayOfNulls<Meal>(size) as Array<Any>

            26 -> arrayOfNulls<MealDetailScreenParams>(size) as Array<Any>

            27 -> arrayOfNulls<MealIngredientWithNutrients>(size) as Array<Any>

            28 -> arrayOfNulls<NutrientDetailScreenParams>(size) as Array<Any>

            else -> arrayOfNulls<PaywallScreenParams>(size) as Array<Any>
        }
    }
}
