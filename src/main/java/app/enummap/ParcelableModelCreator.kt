package app.enummap

import android.os.Parcel
import android.os.Parcelable
import app.navigation.DietResultScreen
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
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.core.common.enums.Gender
import diet.dietai.core.common.enums.HealthConditionEnum
import diet.dietai.core.common.enums.HoldingReasonEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.enums.NutrientEnum
import diet.dietai.core.common.enums.RestrictionsEnum
import diet.dietai.core.common.enums.SpecificEventsEnum
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.domain.model.DietPlan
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

/** One creator shared by many parcelable models; [type] selects which model is read or allocated. */
class ParcelableModelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Fields are read in a fixed order with no names or tags, so each branch must mirror the
     * writing order exactly. One extra or missing read shifts every later field and usually ends
     * in an exception or wrong values.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // Types 0 to 28 each have their own layout. Any other value, including a negative one,
        // falls to the else branch and reads a PaywallScreen2.
        return when (type) {
            0 -> {
                // Booleans are stored as ints, and any nonzero value is true. The leading string
                // may be null.
                PaywallScreenV2Params(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            1 -> {
                PaywallScreenV3Params(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            // Enum fields are stored by constant name. valueOf throws IllegalArgumentException for
            // an unknown name, and !! throws NullPointerException for a null one. requireNotNull
            // also rejects nulls, with IllegalArgumentException.
            2 -> {
                ProfileDataModel(
                    id = requireNotNull(parcel.readString()),
                    userId = requireNotNull(parcel.readString()),
                    gender = Gender.valueOf(parcel.readString()!!),
                    weight = parcel.readFloat(),
                    metricSystem = MetricSystem.valueOf(parcel.readString()!!),
                    targetWeight = parcel.readFloat(),
                    userDietaryGoal = DietaryGoalsEnum.valueOf(parcel.readString()!!),
                    bodyType = requireNotNull(parcel.readString()),
                    initialWeight = parcel.readFloat(),
                    targetDate = parcel.readFloat(),
                    age = parcel.readInt(),
                    specificEvent = SpecificEventsEnum.valueOf(parcel.readString()!!),
                    specificEventDateInfo = mutableMapOf<SpecificEventsEnum, String>().apply {
                        // A map is a count followed by that many key-value pairs. A count of zero
                        // or below gives an empty map, and a repeated key keeps its last value.
                        repeat(parcel.readInt()) {
                            put(SpecificEventsEnum.valueOf(requireNotNull(parcel.readString())), requireNotNull(parcel.readString()))
                        }
                    },
                    parcel.readString(),
                    height = parcel.readFloat(),
                    activityLevel = DailyActivityEnum.valueOf(parcel.readString()!!),
                    restrictions = mutableSetOf<RestrictionsEnum>().apply {
                        // Sets use the same count-then-items layout, and duplicate names collapse
                        // to one entry.
                        repeat(parcel.readInt()) {
                            add(RestrictionsEnum.valueOf(requireNotNull(parcel.readString())))
                        }
                    },
                    healthRestriction = mutableMapOf<RestrictionsEnum, String>().apply {
                        repeat(parcel.readInt()) {
                            put(RestrictionsEnum.valueOf(requireNotNull(parcel.readString())), requireNotNull(parcel.readString()))
                        }
                    },
                    dietPreference = DietPreferEnum.valueOf(parcel.readString()!!),
                    existingHealthConditions = mutableSetOf<HealthConditionEnum>().apply {
                        repeat(parcel.readInt()) {
                            add(HealthConditionEnum.valueOf(requireNotNull(parcel.readString())))
                        }
                    },
                    healthConditions = mutableMapOf<HealthConditionEnum, String>().apply {
                        repeat(parcel.readInt()) {
                            put(HealthConditionEnum.valueOf(requireNotNull(parcel.readString())), requireNotNull(parcel.readString()))
                        }
                    },
                    weightGainDeficitCondition = mutableMapOf<NutrientEnum, Float>().apply {
                        repeat(parcel.readInt()) {
                            // Here each entry's value is a float rather than a string.
                            put(NutrientEnum.valueOf(requireNotNull(parcel.readString())), parcel.readFloat())
                        }
                    },
                    parcel.readString(),
                    isExerciseIntegrated = parcel.readInt() != 0,
                    targetCalories = parcel.readLong(),
                    burntCalories = parcel.readLong(),
                    isSyncRequired = parcel.readInt() != 0,
                    avgDailySteps = parcel.readString(),
                    isSelected = parcel.readInt() != 0,
                    specialDate = parcel.readString(),
                    healthConditionStates = if (parcel.readInt() == 0) null else ArrayList<ProfileDataModel.HealthConditionState>().apply {
                        // Two ints precede these items: a presence flag, where 0 means null and
                        // nothing more is read, then the item count. This keeps null distinct from
                        // an empty list.
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable(ProfileDataModel::class.java.classLoader))
                        }
                    },
                    areHealthConditionsSync = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    holdingReason = if (parcel.readInt() == 0) null else HoldingReasonEnum.valueOf(parcel.readString()!!)
                )
            }

            // The third value is optional: a 0 flag yields null and no name is read after it.
            3 -> StepMainScreenParams(
                StepViewPurpose.valueOf(parcel.readString()!!),
                StepViewEnum.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else StepViewEnum.valueOf(parcel.readString()!!)
            )

            4 -> {
                // Only userAuthType is required. The three strings around it may be null.
                UserAuthModel(
                    userId = parcel.readString(),
                    userAuthType = UserAuthType.valueOf(parcel.readString()!!),
                    userAuthCode = parcel.readString(),
                    userProfileId = parcel.readString()
                )
            }

            5 -> {
                UserConsumptionData(
                    id = requireNotNull(parcel.readString()),
                    userId = requireNotNull(parcel.readString()),
                    consumptionType = NutrientEnum.valueOf(parcel.readString()!!),
                    currentQuantity = parcel.readDouble(),
                    maxQuantity = parcel.readDouble()
                )
            }

            // Each list is a count followed by its items. The order of the lists below is part of
            // the layout.
            6 -> UserDataOutput(
                profileData = ArrayList<ProfileDataModel>().apply {
                    repeat(parcel.readInt()) {
                        // Nested models are read inline through their CREATOR with no class-name
                        // header, whereas readParcelable expects a class name before each object.
                        add(ProfileDataModel.CREATOR.createFromParcel(parcel))
                    }
                },
                userDietPlan = ArrayList<UserDietPlan>().apply {
                    repeat(parcel.readInt()) {
                        add(UserDietPlan.CREATOR.createFromParcel(parcel))
                    }
                },
                userWeeklyPlan = ArrayList<UserWeeklyPlan>().apply {
                    repeat(parcel.readInt()) {
                        add(UserWeeklyPlan.CREATOR.createFromParcel(parcel))
                    }
                },
                userMeasurements = ArrayList<UserMeasurementModel>().apply {
                    repeat(parcel.readInt()) {
                        add(UserMeasurementModel.CREATOR.createFromParcel(parcel))
                    }
                },
                userLoggedMeals = ArrayList<UserLoggedMeal>().apply {
                    repeat(parcel.readInt()) {
                        add(UserLoggedMeal.CREATOR.createFromParcel(parcel))
                    }
                },
                userLoggedExercises = ArrayList<UserLoggedExerciseModel>().apply {
                    repeat(parcel.readInt()) {
                        add(UserLoggedExerciseModel.CREATOR.createFromParcel(parcel))
                    }
                },
                userDataOutput = ArrayList<UserDataOutput>().apply {
                    repeat(parcel.readInt()) {
                        // These nested UserDataOutput items go through readParcelable, so each
                        // carries a class name, unlike the lists above.
                        add(parcel.readParcelable(UserDataOutput::class.java.classLoader))
                    }
                },
                version = parcel.readLong(),
                totalExercisePoints = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            7 -> {
                UserDietPlan(
                    id = requireNotNull(parcel.readString()),
                    userId = requireNotNull(parcel.readString()),
                    dietPlans = parcel.readParcelable(UserDietPlan::class.java.classLoader),
                    isSynced = parcel.readInt() != 0,
                    createdDate = parcel.readLong(),
                    updatedDate = parcel.readLong()
                )
            }

            8 -> {
                UserLoggedExerciseModel(
                    id = requireNotNull(parcel.readString()),
                    userId = requireNotNull(parcel.readString()),
                    consumedTime = parcel.readLong(),
                    exerciseName = requireNotNull(parcel.readString()),
                    exerciseIntensity = ExerciseLevelEnums.valueOf(parcel.readString()!!),
                    totalTimeInMinutes = parcel.readInt(),
                    burntCalories = parcel.readFloat(),
                    isSynced = parcel.readInt() != 0,
                    healthConnectId = parcel.readString(),
                    createdDate = parcel.readLong(),
                    updatedDate = parcel.readLong()
                )
            }

            // Three parts are read in sequence: an inline exercise record, a parcelable with a
            // class header, then an inline profile that is always present.
            9 -> {
                UserLoggedExerciseWithInfoModel(
                    userLoggedExercise = UserLoggedExerciseModel.CREATOR.createFromParcel(parcel),
                    exerciseModel = parcel.readParcelable(UserLoggedExerciseWithInfoModel::class.java.classLoader),
                    profileDataModel = ProfileDataModel.CREATOR.createFromParcel(parcel)
                )
            }

            // Unlike type 9, the profile here is preceded by a presence flag and may be null.
            10 -> {
                UserLoggedExerciseWithProfileModel(
                    userLoggedExercise = UserLoggedExerciseModel.CREATOR.createFromParcel(parcel),
                    profileDataModel = if (parcel.readInt() == 0) null else ProfileDataModel.CREATOR.createFromParcel(parcel)
                )
            }

            11 -> {
                UserLoggedMeal(
                    id = requireNotNull(parcel.readString()),
                    userId = requireNotNull(parcel.readString()),
                    consumedTime = requireNotNull(parcel.readString()),
                    selectedMealImageUri = parcel.readParcelable(UserLoggedMeal::class.java.classLoader),
                    loggedMeal = parcel.readParcelable(UserLoggedMeal::class.java.classLoader),
                    mealState = parcel.readInt(),
                    isEnabled = parcel.readInt() != 0,
                    isSelected = parcel.readInt() != 0,
                    isSynced = parcel.readInt() != 0,
                    createdDate = parcel.readLong(),
                    updatedDate = parcel.readLong()
                )
            }

            12 -> {
                // Weight is optional: a 0 flag means null and no double follows it.
                UserMeasurementModel(
                    id = requireNotNull(parcel.readString()),
                    userId = requireNotNull(parcel.readString()),
                    weight = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    isSynced = parcel.readInt() != 0,
                    createdDate = parcel.readLong(),
                    updatedDate = parcel.readLong()
                )
            }

            13 -> {
                // createStringArrayList returns null when the stored length is negative, so
                // weeklyPlans can come back null.
                UserWeeklyPlan(
                    id = requireNotNull(parcel.readString()),
                    userId = requireNotNull(parcel.readString()),
                    createdDate = requireNotNull(parcel.readString()),
                    weeklyPlans = parcel.createStringArrayList(),
                    isSynced = parcel.readInt() != 0,
                    updatedDate = parcel.readLong(),
                    createdAt = parcel.readLong()
                )
            }

            14 -> {
                UserWeeklyPlanDataModel(
                    id = requireNotNull(parcel.readString()),
                    userId = requireNotNull(parcel.readString()),
                    createdDate = requireNotNull(parcel.readString()),
                    userDietPlans = ArrayList<UserDietPlan?>().apply {
                        repeat(parcel.readInt()) {
                            // A 0 flag adds a null element rather than skipping one, so the list
                            // length always equals the count.
                            add(if (parcel.readInt() == 0) null else UserDietPlan.CREATOR.createFromParcel(parcel))
                        }
                    },
                    isSynced = parcel.readInt() != 0,
                    updatedDate = parcel.readLong(),
                    createdAt = parcel.readLong()
                )
            }

            15 -> WebviewScreenParams(
                parcel.readString(),
                parcel.readString()
            )

            16 -> {
                WeekDietPlan(
                    dietPlanId = parcel.readString(),
                    weeklyMeals = ArrayList<DietPlan?>().apply {
                        repeat(parcel.readInt()) {
                            // This uses the same flagged-element layout, and null entries keep
                            // their position.
                            add(if (parcel.readInt() == 0) null else DietPlan.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            17 -> {
                RandomIdImageModel(
                    id = requireNotNull(parcel.readString()),
                    url = requireNotNull(parcel.readString())
                )
            }

            // Each screen route wraps a single parcelable argument, loaded with the screen class's
            // own class loader.
            18 -> DietResultScreen(parcel.readParcelable(DietResultScreen::class.java.classLoader))
            19 -> DietSummaryLoadingScreen2(parcel.readParcelable(DietSummaryLoadingScreen2::class.java.classLoader))
            20 -> ExerciseLogScreen2(parcel.readParcelable(ExerciseLogScreen2::class.java.classLoader))
            21 -> {
                // The int is read only to advance past it. Its value is ignored, and the same
                // HomePageMainScreen2 instance is returned every time.
                parcel.readInt()
                HomePageMainScreen2
            }
            22 -> IntroductoryOfferScreen2(parcel.readParcelable(IntroductoryOfferScreen2::class.java.classLoader))
            23 -> IntroductoryOfferV3Screen(parcel.readParcelable(IntroductoryOfferV3Screen::class.java.classLoader))
            24 -> LogFoodScreen2(parcel.readParcelable(LogFoodScreen2::class.java.classLoader))
            25 -> LoggedMealListScreen2(parcel.readParcelable(LoggedMealListScreen2::class.java.classLoader))
            26 -> LoggedMealScreen2(parcel.readParcelable(LoggedMealScreen2::class.java.classLoader))
            27 -> MealDetailScreen2(parcel.readParcelable(MealDetailScreen2::class.java.classLoader))
            28 -> NutrientDetailScreen2(parcel.readParcelable(NutrientDetailScreen2::class.java.classLoader))
            else -> PaywallScreen2(parcel.readParcelable(PaywallScreen2::class.java.classLoader))
        }
    }

    /**
     * Element types mirror createFromParcel for each type, including the else fallback, so the
     * array can hold what that branch builds. Every slot starts null.
     */
    override fun newArray(size: Int): Array<out Any?> {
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
        }
    }
}
