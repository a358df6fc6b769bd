/*
 * Rebuilds app models and navigation screen routes from a Parcel, with the integer type fixed at
 * construction choosing which one. createFromParcel reads values strictly in sequence, so each
 * branch must consume exactly what the matching writer stored, in the same order. Optional values
 * other than strings and readParcelable objects are preceded by an int flag where 0 means null,
 * and collections by an int count. Nested models are read either inline through another creator or
 * through readParcelable, which also expects a stored class name. newArray uses the same
 * numbering, and both methods treat every number outside 0 to 28 as the paywall route.
 */
package app.enummap

import android.os.Parcel
import android.os.Parcelable
import app.navigation.DietResultMainScreen as DietResultScreen
import app.navigation.DietSummaryLoadingScreen as DietSummaryLoadingScreen2
import app.navigation.ExerciseLogScreen as ExerciseLogScreen2
import app.navigation.HomePageMainScreen as HomePageMainScreen2
import app.navigation.IntroductoryOfferScreen as IntroductoryOfferScreen2
import app.navigation.IntroductoryOfferV3Screen
import app.navigation.LogFoodScreen as LogFoodScreen2
import app.navigation.LoggedMealListScreen as LoggedMealListScreen2
import app.navigation.LoggedMealScreen as LoggedMealScreen2
import app.navigation.MealDetailScreen as MealDetailScreen2
import app.navigation.NutrientDetailScreen as NutrientDetailScreen2
import app.navigation.PaywallScreen as PaywallScreen2
import diet.dietai.core.common.enums.DailyActivityEnum
import diet.dietai.core.common.enums.DietPreferEnum
import diet.dietai.core.common.enums.DietaryGoalsEnum
import diet.dietai.core.common.enums.ExerciseModel
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.HealthConditionEnum
import diet.dietai.core.common.enums.HoldingReasonEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.RestrictionsEnum
import diet.dietai.core.common.enums.SmartReminderModel
import diet.dietai.core.common.enums.SpecificEventsEnum
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.DietResulScreenParams
import diet.dietai.domain.model.DietSummaryScreenParams
import diet.dietai.domain.model.ExerciseLogScreenParams
import diet.dietai.domain.model.IntroductoryScreenParams
import diet.dietai.domain.model.IntroductoryScreenV3Params
import diet.dietai.domain.model.LogFoodScreenScreenParams
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.LoggedMealListScreenParams
import diet.dietai.domain.model.LoggedMealScreenParams
import diet.dietai.domain.model.MealDetailScreenParams
import diet.dietai.domain.model.NutrientDetailScreenParams
import diet.dietai.domain.model.PaywallScreenParams
import diet.dietai.domain.model.PaywallScreenV2Params
import diet.dietai.domain.model.PaywallScreenV3Params
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.StepMainScreenParams
import diet.dietai.domain.model.UserAuthModel
import diet.dietai.domain.model.UserAuthType
import diet.dietai.domain.model.UserConsumptionData
import diet.dietai.domain.model.UserDataOutput
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserLoggedExerciseModel
import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel
import diet.dietai.domain.model.UserLoggedExerciseWithProfileModel
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.domain.model.UserMeasurementModel
import diet.dietai.domain.model.UserWeeklyPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import diet.dietai.domain.model.WebviewScreenParams
import diet.dietai.domain.model.WeekDietPlan
import diet.dietai.domain.repo.RandomIdImageModel
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

/** One creator shared by many parcelable models; [type] selects which model is read or allocated. */
class ParcelableModelCreator<T>(val type: Int) : Parcelable.Creator<T> {
    /**
     * Bad input throws rather than yielding a partial object: requireNotNull throws
     * IllegalArgumentException on a null string, the !! operator throws NullPointerException, and
     * an enum valueOf throws IllegalArgumentException for a name that is not one of that enum's
     * constants. A branch that reads too few or too many values leaves the parcel position wrong
     * for whatever is read after this object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // The branch result is cast to T with no runtime check because T is erased, so a creator
        // built with a type number that does not match its T fails only later, where the caller
        // uses the value as its concrete class.
        return when (type) {
            0 -> {
                // Booleans are stored as ints, and any nonzero value is true. A null leading
                // string reads as empty.
                PaywallScreenV2Params(
                    parcel.readString() ?: "",
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            // Reads the same three values in the same order as type 0 and only builds the V3 class
            // instead.
            1 -> {
                PaywallScreenV3Params(
                    parcel.readString() ?: "",
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            2 -> {
                // Fields are read in constructor order, and the two unnamed string arguments are
                // passed by position, which Kotlin allows only because every named argument before
                // them sits in its declared slot. updateTime is read before creationTime here, the
                // reverse of every other record in this creator. otherApp and holdingReason each
                // take two reads, a flag int and then the value, and a zero flag skips the second
                // read.
                ProfileDataModel(
                    userId = requireNotNull(parcel.readString()),
                    yyyymmdd = requireNotNull(parcel.readString()),
                    gender = Gender.valueOf(parcel.readString()!!),
                    heightCm = parcel.readFloat(),
                    metricSystem = MetricSystem.valueOf(parcel.readString()!!),
                    weightKg = parcel.readFloat(),
                    dietGoal = DietaryGoalsEnum.valueOf(parcel.readString()!!),
                    targetStartDate = requireNotNull(parcel.readString()),
                    targetStartDateWeightKg = parcel.readFloat(),
                    targetEndWeightKg = parcel.readFloat(),
                    age = parcel.readInt(),
                    event = SpecificEventsEnum.valueOf(parcel.readString()!!),
                    eventFreeText = mutableMapOf<SpecificEventsEnum, String>().apply {
                        // Each map is a count followed by that many key name and value pairs; a
                        // count of 0 or less runs no iterations and leaves the map empty. Two
                        // pairs with the same key keep only the later value, so the map can hold
                        // fewer entries than the count.
                        repeat(parcel.readInt()) {
                            put(SpecificEventsEnum.valueOf(requireNotNull(parcel.readString())), requireNotNull(parcel.readString()))
                        }
                    },
                    requireNotNull(parcel.readString()),
                    weightSpeed = parcel.readFloat(),
                    activityType = DailyActivityEnum.valueOf(parcel.readString()!!),
                    restriction = mutableSetOf<RestrictionsEnum>().apply {
                        // Sets are stored as a count and then enum names; a repeated name is added
                        // once, so a count of 3 with one name appearing twice yields a two-element
                        // set.
                        repeat(parcel.readInt()) {
                            add(RestrictionsEnum.valueOf(requireNotNull(parcel.readString())))
                        }
                    },
                    restrictionFreeText = mutableMapOf<RestrictionsEnum, String>().apply {
                        repeat(parcel.readInt()) {
                            put(RestrictionsEnum.valueOf(requireNotNull(parcel.readString())), requireNotNull(parcel.readString()))
                        }
                    },
                    dietPrefer = DietPreferEnum.valueOf(parcel.readString()!!),
                    healthCondition = mutableSetOf<HealthConditionEnum>().apply {
                        repeat(parcel.readInt()) {
                            add(HealthConditionEnum.valueOf(requireNotNull(parcel.readString())))
                        }
                    },
                    healthConditionFreeText = mutableMapOf<HealthConditionEnum, String>().apply {
                        repeat(parcel.readInt()) {
                            put(HealthConditionEnum.valueOf(requireNotNull(parcel.readString())), requireNotNull(parcel.readString()))
                        }
                    },
                    nutrientTarget = mutableMapOf<NutrientEnum, Float>().apply {
                        // Unlike the other maps, each value here is a float read right after its
                        // key name rather than a string.
                        repeat(parcel.readInt()) {
                            put(NutrientEnum.valueOf(requireNotNull(parcel.readString())), parcel.readFloat())
                        }
                    },
                    requireNotNull(parcel.readString()),
                    stepsCompleted = parcel.readInt() != 0,
                    updateTime = parcel.readLong(),
                    creationTime = parcel.readLong(),
                    isDeleted = parcel.readInt() != 0,
                    activePlan = parcel.readString(),
                    burnToggle = parcel.readInt() != 0,
                    extraText = requireNotNull(parcel.readString()),
                    reminders = if (parcel.readInt() == 0) null else ArrayList<SmartReminderModel>().apply {
                        // Runs only after a nonzero presence flag, and then the next int is the
                        // element count; each reminder is read with readParcelable, so its class
                        // name comes before its fields, and a null element throws.
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable<SmartReminderModel>(ProfileDataModel::class.java.classLoader)!!)
                        }
                    },
                    otherApp = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    holdingReason = if (parcel.readInt() == 0) null else HoldingReasonEnum.valueOf(parcel.readString()!!)
                )
            }

            // The first two enum names are required; the third is preceded by a flag int and its
            // name is read only when that flag is nonzero.
            3 -> StepMainScreenParams(
                StepViewPurpose.valueOf(parcel.readString()!!),
                StepViewEnum.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else StepViewEnum.valueOf(parcel.readString()!!)
            )

            4 -> {
                // userId and authType are required. The two strings after them may be null.
                UserAuthModel(
                    userId = requireNotNull(parcel.readString()),
                    authType = UserAuthType.valueOf(parcel.readString()!!),
                    email = parcel.readString(),
                    displayName = parcel.readString()
                )
            }

            5 -> {
                // The two values after the nutrient name are doubles, read as eight bytes each, so
                // their width must match what the writer stored for every later read to line up.
                UserConsumptionData(
                    userId = requireNotNull(parcel.readString()),
                    yyyymmdd = requireNotNull(parcel.readString()),
                    nutrient = NutrientEnum.valueOf(parcel.readString()!!),
                    consumption = parcel.readDouble(),
                    target = parcel.readDouble()
                )
            }

            // Seven lists are read one after another, each as its own count followed by that many
            // elements, and then the sync time and a flag-guarded discount int. A count of 0 makes
            // that list empty and moves straight on to the next count.
            6 -> UserDataOutput(
                profiles = ArrayList<ProfileDataModel>().apply {
                    repeat(parcel.readInt()) {
                        // Profiles and diet plans go through each class's CREATOR field and the
                        // next four lists through parcelableCreator; both read the element body
                        // inline with no class name, so the stored elements must be exactly these
                        // classes.
                        add(ProfileDataModel.CREATOR.createFromParcel(parcel))
                    }
                },
                dietaryPlans = ArrayList<UserDietPlan>().apply {
                    repeat(parcel.readInt()) {
                        add(UserDietPlan.CREATOR.createFromParcel(parcel))
                    }
                },
                weeklyDietaryPlans = ArrayList<UserWeeklyPlan>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<UserWeeklyPlan>().createFromParcel(parcel))
                    }
                },
                measurementLogs = ArrayList<UserMeasurementModel>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<UserMeasurementModel>().createFromParcel(parcel))
                    }
                },
                mealLogs = ArrayList<UserLoggedMeal>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<UserLoggedMeal>().createFromParcel(parcel))
                    }
                },
                exerciseLogs = ArrayList<UserLoggedExerciseModel>().apply {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<UserLoggedExerciseModel>().createFromParcel(parcel))
                    }
                },
                customExercises = ArrayList<ExerciseModel.CustomExerciseModel>().apply {
                    repeat(parcel.readInt()) {
                        // The custom exercises go through readParcelable, so each carries a class
                        // name, unlike the lists above.
                        add(parcel.readParcelable<ExerciseModel.CustomExerciseModel>(UserDataOutput::class.java.classLoader)!!)
                    }
                },
                syncTimeMs = parcel.readLong(),
                dietDiscount = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            // The nested DietPlan goes through readParcelable, so its class name is stored before
            // its fields, and a null plan throws; the deleted flag and the two timestamps follow
            // it.
            7 -> {
                UserDietPlan(
                    userId = requireNotNull(parcel.readString()),
                    randomId = requireNotNull(parcel.readString()),
                    data = parcel.readParcelable<DietPlan>(UserDietPlan::class.java.classLoader)!!,
                    isDeleted = parcel.readInt() != 0,
                    creationTime = parcel.readLong(),
                    updateTime = parcel.readLong()
                )
            }

            8 -> {
                // The date is a long read between userId and exerciseId, and hcAppId is the only
                // string in this record that may come back null.
                UserLoggedExerciseModel(
                    randomId = requireNotNull(parcel.readString()),
                    userId = requireNotNull(parcel.readString()),
                    date = parcel.readLong(),
                    exerciseId = requireNotNull(parcel.readString()),
                    exerciseLevel = ExerciseLevelEnums.valueOf(parcel.readString()!!),
                    minutes = parcel.readInt(),
                    calorie = parcel.readFloat(),
                    isDeleted = parcel.readInt() != 0,
                    hcAppId = parcel.readString(),
                    creationTime = parcel.readLong(),
                    updateTime = parcel.readLong()
                )
            }

            9 -> {
                // Three nested objects are read back to back: the logged exercise inline, then the
                // exercise through readParcelable, which restores whichever ExerciseModel subclass
                // was written by its stored class name, then the profile inline.
                UserLoggedExerciseWithInfoModel(
                    loggedExercise = parcelableCreator<UserLoggedExerciseModel>().createFromParcel(parcel),
                    exercise = parcel.readParcelable<ExerciseModel>(UserLoggedExerciseWithInfoModel::class.java.classLoader)!!,
                    profile = ProfileDataModel.CREATOR.createFromParcel(parcel)
                )
            }

            10 -> {
                // The profile is optional: a zero flag int yields null and no profile data is
                // read.
                UserLoggedExerciseWithProfileModel(
                    exercise = parcelableCreator<UserLoggedExerciseModel>().createFromParcel(parcel),
                    profile = if (parcel.readInt() == 0) null else ProfileDataModel.CREATOR.createFromParcel(parcel)
                )
            }

            11 -> {
                // text and image may both be null, since the image read has no !!, while the
                // LoggedMeal body that follows is read inline without a class name and is
                // required.
                UserLoggedMeal(
                    randomId = requireNotNull(parcel.readString()),
                    userId = requireNotNull(parcel.readString()),
                    text = parcel.readString(),
                    image = parcel.readParcelable(UserLoggedMeal::class.java.classLoader),
                    data = LoggedMeal.CREATOR.createFromParcel(parcel),
                    retryCount = parcel.readInt(),
                    dataComplete = parcel.readInt() != 0,
                    isFavorite = parcel.readInt() != 0,
                    isDeleted = parcel.readInt() != 0,
                    creationTime = parcel.readLong(),
                    updateTime = parcel.readLong()
                )
            }

            12 -> {
                // weightKg is guarded by a flag int, so a zero flag skips the double and the next
                // int read is already the deleted flag.
                UserMeasurementModel(
                    userId = requireNotNull(parcel.readString()),
                    yyyymmdd = requireNotNull(parcel.readString()),
                    weightKg = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    isDeleted = parcel.readInt() != 0,
                    creationTime = parcel.readLong(),
                    updateTime = parcel.readLong()
                )
            }

            13 -> {
                // createStringArrayList returns null when the stored length is negative, which
                // writeStringList never stores for the non-null planIds.
                UserWeeklyPlan(
                    userId = requireNotNull(parcel.readString()),
                    randomId = requireNotNull(parcel.readString()),
                    name = requireNotNull(parcel.readString()),
                    planIds = parcel.createStringArrayList()!!,
                    isDeleted = parcel.readInt() != 0,
                    creationTime = parcel.readLong(),
                    updateTime = parcel.readLong()
                )
            }

            14 -> {
                // Each plan slot carries its own presence flag, so a count of 3 with flags 1, 0
                // and 1 gives a list of a plan, null and a plan, and only two plan bodies are
                // read.
                UserWeeklyPlanDataModel(
                    userId = requireNotNull(parcel.readString()),
                    randomId = requireNotNull(parcel.readString()),
                    name = requireNotNull(parcel.readString()),
                    plans = ArrayList<UserDietPlan?>().apply {
                        repeat(parcel.readInt()) {
                            add(if (parcel.readInt() == 0) null else UserDietPlan.CREATOR.createFromParcel(parcel))
                        }
                    },
                    isDeleted = parcel.readInt() != 0,
                    creationTime = parcel.readLong(),
                    updateTime = parcel.readLong()
                )
            }

            // The first string is required and the second may be null.
            15 -> WebviewScreenParams(
                requireNotNull(parcel.readString()),
                parcel.readString()
            )

            16 -> {
                // days uses the same per-slot flag as type 14, but reads each DietPlan inline
                // through parcelableCreator rather than a CREATOR field.
                WeekDietPlan(
                    name = requireNotNull(parcel.readString()),
                    days = ArrayList<DietPlan?>().apply {
                        repeat(parcel.readInt()) {
                            add(if (parcel.readInt() == 0) null else parcelableCreator<DietPlan>().createFromParcel(parcel))
                        }
                    }
                )
            }

            17 -> {
                // Only randomId is required; image is stored as a plain string and may be null.
                RandomIdImageModel(
                    randomId = requireNotNull(parcel.readString()),
                    image = parcel.readString()
                )
            }

            // Each screen route wraps a single parcelable argument. An argument class of this
            // module that is final and parcelized or has a CREATOR field is read inline through
            // that creator; the others (a companion object CREATOR) with readParcelable and the
            // screen class's own class loader.
            18 -> DietResultScreen(parcelableCreator<DietResulScreenParams>().createFromParcel(parcel))
            19 -> DietSummaryLoadingScreen2(parcelableCreator<DietSummaryScreenParams>().createFromParcel(parcel))
            20 -> ExerciseLogScreen2(parcelableCreator<ExerciseLogScreenParams>().createFromParcel(parcel))
            // This route carries no argument, yet one int is still read and dropped so the parcel
            // stays aligned with what the writer stored; the HomePageMainScreen2 value itself is
            // returned rather than a new instance.
            21 -> {
                parcel.readInt()
                HomePageMainScreen2
            }
            // Types 22, 23, 24 and 27 call their argument class's CREATOR field directly, while 18
            // to 20, 25 and 26 use parcelableCreator; either way the argument body is read inline.
            22 -> IntroductoryOfferScreen2(IntroductoryScreenParams.CREATOR.createFromParcel(parcel))
            23 -> IntroductoryOfferV3Screen(IntroductoryScreenV3Params.CREATOR.createFromParcel(parcel))
            24 -> LogFoodScreen2(LogFoodScreenScreenParams.CREATOR.createFromParcel(parcel))
            25 -> LoggedMealListScreen2(parcelableCreator<LoggedMealListScreenParams>().createFromParcel(parcel))
            26 -> LoggedMealScreen2(parcelableCreator<LoggedMealScreenParams>().createFromParcel(parcel))
            27 -> MealDetailScreen2(MealDetailScreenParams.CREATOR.createFromParcel(parcel))
            // This branch and the final else, which takes 29 and every other unlisted number
            // including negative ones, read their argument with its class name first and throw on
            // a null argument.
            28 -> NutrientDetailScreen2(parcel.readParcelable<NutrientDetailScreenParams>(NutrientDetailScreen2::class.java.classLoader)!!)
            else -> PaywallScreen2(parcel.readParcelable<PaywallScreenParams>(PaywallScreen2::class.java.classLoader)!!)
        } as T
    }

    /**
     * newArray must keep the same type numbering as createFromParcel so the array matches the
     * class this creator reads; size goes straight to arrayOfNulls, so a negative size throws
     * NegativeArraySizeException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        // Each array is created with its concrete element class, so its runtime type stays that
        // class after the unchecked cast to Array<T?>.
        return when (type) {
            0 -> arrayOfNulls<PaywallScreenV2Params>(size)
            1 -> arrayOfNulls<PaywallScreenV3Params>(size)
            2 -> arrayOfNulls<ProfileDataModel>(size)
            3 -> arrayOfNulls<StepMainScreenParams>(size)
            4 -> arrayOfNulls<UserAuthModel>(size)
            5 -> arrayOfNulls<UserConsumptionData>(size)
            6 -> arrayOfNulls<UserDataOutput>(size)
            7 -> arrayOfNulls<UserDietPlan>(size)
            8 -> arrayOfNulls<UserLoggedExerciseModel>(size)
            9 -> arrayOfNulls<UserLoggedExerciseWithInfoModel>(size)
            10 -> arrayOfNulls<UserLoggedExerciseWithProfileModel>(size)
            11 -> arrayOfNulls<UserLoggedMeal>(size)
            12 -> arrayOfNulls<UserMeasurementModel>(size)
            13 -> arrayOfNulls<UserWeeklyPlan>(size)
            14 -> arrayOfNulls<UserWeeklyPlanDataModel>(size)
            15 -> arrayOfNulls<WebviewScreenParams>(size)
            16 -> arrayOfNulls<WeekDietPlan>(size)
            17 -> arrayOfNulls<RandomIdImageModel>(size)
            18 -> arrayOfNulls<DietResultScreen>(size)
            19 -> arrayOfNulls<DietSummaryLoadingScreen2>(size)
            20 -> arrayOfNulls<ExerciseLogScreen2>(size)
            21 -> arrayOfNulls<HomePageMainScreen2>(size)
            22 -> arrayOfNulls<IntroductoryOfferScreen2>(size)
            23 -> arrayOfNulls<IntroductoryOfferV3Screen>(size)
            24 -> arrayOfNulls<LogFoodScreen2>(size)
            25 -> arrayOfNulls<LoggedMealListScreen2>(size)
            26 -> arrayOfNulls<LoggedMealScreen2>(size)
            27 -> arrayOfNulls<MealDetailScreen2>(size)
            28 -> arrayOfNulls<NutrientDetailScreen2>(size)
            else -> arrayOfNulls<PaywallScreen2>(size)
        } as Array<T?>
    }
}
