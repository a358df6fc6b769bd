/*
 * Rebuilds screens, screen states, logged-meal records and two proto-backed health data types from
 * a Parcel, picking the type by the fixed integer kind that the instance was built with. For its
 * kind, createFromParcel reads that type's fields in the exact order they sit in the parcel and
 * calls its constructor. newArray returns a null-filled array typed for the same kind. Kinds 0 to
 * 22 are rebuilt here, while every higher or other value throws from createFromParcel.
 */
package diet.dietai.feature.dietresult.main

import android.accounts.Account
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import parcelstorage.`ChangesEvent$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.exerciseroute.ExerciseRoute
import parcelstorage.`ExerciseRoute$special$$inlined$newCreator$connect_client_release$1$1`
import androidx.health.platform.client.impl.data.b_2
import androidx.health.platform.client.proto.J_2
import androidx.health.platform.client.proto.r_2

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.domain.model.ExerciseLogScreenParams
import diet.dietai.domain.model.LoggedMealListScreenParams
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.domain.model.MealDetailScreenParams
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.NutrientDetailScreenParams
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import diet.dietai.feature.dietresult.summary.DietSummaryLoadingScreen
import diet.dietai.feature.steps.main.StepMainScreen
import diet.dietai.homepage.main.HomePageMainScreen
import diet.dietai.homepage.main.tabs.AccountScreen
import diet.dietai.homepage.main.tabs.DietScreen
import diet.dietai.homepage.main.tabs.DietitianScreen
import diet.dietai.homepage.main.tabs.LoggingScreen
import diet.dietai.homepage.main.tabs.TrackerScreen
import diet.dietai.logfood.detected.LoggedMealInternal
import diet.dietai.logfood.detected.LoggedMealScreen
import diet.dietai.logfood.detected.LoggedMealState
import diet.dietai.logfood.detected.MealIngredientWithNutrientsInternal
import diet.dietai.logfood.exercise.ExerciseLogScreen
import diet.dietai.logfood.exercise.ExerciseLogScreenState
import diet.dietai.logfood.loggedfoods.LoggedMealListScreen
import diet.dietai.logfood.loggedfoods.LoggedMealListScreenState
import diet.dietai.logfood.logscreen.LogFoodScreen
import diet.dietai.logfood.mealdetail.MealDetailScreen
import diet.dietai.logfood.nutrientdetail.NutrientDetailScreen
import diet.dietai.settings.SettingsScreen

import bundles.AccountBundle
import bundles.ListBundle
import bundles.MetricBundle
import fieldbundles.FieldsBundle
import fieldbundles.ListsBundle
import fieldbundles.SetBundle
import fieldbundles.StatusHolder
import holders.DataHolder
import parcelfields.AuthCoroutineUtils
import parcelstorage.StorageReader

import java.time.LocalDateTime

class ScreenParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Enum fields travel as name strings and are restored with valueOf, so a null string fails the
     * !! and an unknown name throws IllegalArgumentException. Booleans travel as ints, and any
     * nonzero value means true.
     */
    override fun createFromParcel(source: Parcel): Any? {
        return when (kind) {
            0 -> {
                // The plan is the only field and is resolved through the screen's own class
                // loader; a null parcelable fails the !! assertion.
                val model = source.readParcelable<UserWeeklyPlanDataModel>(DietResultMainScreen::class.java.classLoader)
                DietResultMainScreen(model!!)
            }

            1 -> DietSummaryLoadingScreen(StepViewPurpose.valueOf(source.readString()!!))
            // The third argument is optional: an int flag comes first, and a further enum name is
            // read only when that flag is nonzero. Flag 0 gives null and reads nothing more.
            2 -> StepMainScreen(
                StepViewPurpose.valueOf(source.readString()!!),
                StepViewEnum.valueOf(source.readString()!!),
                if (source.readInt() != 0) StepViewEnum.valueOf(source.readString()!!) else null,
            )

            // These tabs carry no state, but one int comes before them in the parcel, so it is
            // read and dropped to move the read position past it.
            3 -> {
                source.readInt()
                HomePageMainScreen()
            }

            4 -> {
                source.readInt()
                AccountScreen()
            }

            5 -> {
                source.readInt()
                DietScreen()
            }

            6 -> {
                source.readInt()
                DietitianScreen()
            }

            7 -> {
                source.readInt()
                LoggingScreen()
            }

            8 -> {
                source.readInt()
                TrackerScreen()
            }

            // Thirteen arguments are read strictly in declaration order, and swapping any two
            // reads would shift every later field. Only the Uri is asserted non-null; the plain
            // strings may come back null.
            9 -> LoggedMealInternal(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readParcelable<Uri>(LoggedMealInternal::class.java.classLoader)!!,
                source.readString(),
                source.readLong(),
                source.readDouble(),
                MealTypeEnum.valueOf(source.readString()!!),
                run {
                    // The ingredient list has a length prefix. A count of 2 is followed by two
                    // ingredient records, each read in turn from the same parcel by that type's
                    // CREATOR. A count of 0 gives an empty list, and a negative count makes the
                    // ArrayList constructor throw IllegalArgumentException.
                    val count = source.readInt()
                    val ingredients = ArrayList<MealIngredientWithNutrientsInternal>(count)
                    repeat(count) { ingredients.add(MealIngredientWithNutrientsInternal.CREATOR.createFromParcel(source)) }
                    ingredients
                },
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readLong(),
            )

            // Kinds 10 and 11 share one layout: a nullable string followed by an int flag that
            // becomes a Boolean.
            10 -> LoggedMealScreen(source.readString(), source.readInt() != 0)
            11 -> LoggedMealState(source.readString(), source.readInt() != 0)
            12 -> MealIngredientWithNutrientsInternal(
                source.readString(),
                source.readInt() != 0,
                source.readParcelable<MealIngredientWithNutrients>(MealIngredientWithNutrientsInternal::class.java.classLoader)!!,
            )

            // Kinds 13 to 16, 18 and 19 each wrap a single parameter parcelable that is loaded
            // through the target class's loader and must be non-null.
            13 -> ExerciseLogScreen(source.readParcelable<ExerciseLogScreenParams>(ExerciseLogScreen::class.java.classLoader)!!)
            14 -> ExerciseLogScreenState(source.readParcelable<ExerciseLogScreenParams>(ExerciseLogScreenState::class.java.classLoader)!!)
            15 -> LoggedMealListScreen(source.readParcelable<LoggedMealListScreenParams>(LoggedMealListScreen::class.java.classLoader)!!)
            16 -> LoggedMealListScreenState(source.readParcelable<LoggedMealListScreenParams>(LoggedMealListScreenState::class.java.classLoader)!!)
            // The date-time travels as a Java-serialized object and is cast back to LocalDateTime,
            // so any other serialized type throws ClassCastException. The two strings may be null,
            // but the macros may not.
            17 -> LogFoodScreen(
                MealTypeEnum.valueOf(source.readString()!!),
                source.readSerializable() as LocalDateTime,
                source.readString(),
                source.readParcelable<MacroNutrients>(LogFoodScreen::class.java.classLoader)!!,
                source.readString(),
            )

            18 -> MealDetailScreen(source.readParcelable<MealDetailScreenParams>(MealDetailScreen::class.java.classLoader)!!)
            19 -> NutrientDetailScreen(source.readParcelable<NutrientDetailScreenParams>(NutrientDetailScreen::class.java.classLoader)!!)
            20 -> {
                source.readInt()
                SettingsScreen()
            }

            21 -> {
                // 0: proto bytes stored inline, 1: stored out of line
                when (val storage = source.readInt()) {
                    // A null byte array makes let skip the constructor, so this case returns null
                    // rather than throwing.
                    0 -> source.createByteArray()?.let { DataHolder(r_2.q(it)) }
                    // Out-of-line values are read by StorageReader with the creator instance
                    // passed in, and the result is then cast. A flag other than 0 or 1 throws
                    // IllegalArgumentException.
                    1 -> StorageReader.readStored(source, `ChangesEvent$special$$inlined$newCreator$connect_client_release$1$1`()) as b_2
                    else -> throw IllegalArgumentException("Unknown storage: $storage")
                }
            }

            22 -> {
                when (val storage = source.readInt()) {
                    // Uses the same two-way layout as kind 21, building an ExerciseRoute from the
                    // inline bytes; a null array again gives null.
                    0 -> source.createByteArray()?.let { ExerciseRoute(J_2.u(it)) }
                    1 -> StorageReader.readStored(source, `ExerciseRoute$special$$inlined$newCreator$connect_client_release$1$1`()) as b_2
                    else -> throw IllegalArgumentException("Unknown storage: $storage")
                }
            }

            // Kinds 23 to 28 and every other value are not rebuilt here; each one throws
            // UnsupportedOperationException as soon as createFromParcel is called.
            23 -> throw UnsupportedOperationException("library case 23: the library runs its own copy")

            24 -> throw UnsupportedOperationException("library case 24: the library runs its own copy")

            25 -> throw UnsupportedOperationException("library case 25: the library runs its own copy")

            26 -> throw UnsupportedOperationException("library case 26: the library runs its own copy")
            27 -> throw UnsupportedOperationException("library case 27: the library runs its own copy")

            28 -> throw UnsupportedOperationException("library case 28: the library runs its own copy")

            else -> throw UnsupportedOperationException("library case else: the library runs its own copy")
        }
    }

    /**
     * Returns an array of size null slots typed for this instance's kind. For example, size 3 with
     * kind 10 gives three empty LoggedMealScreen slots. A negative size makes arrayOfNulls throw.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<DietResultMainScreen>(size)
            1 -> arrayOfNulls<DietSummaryLoadingScreen>(size)
            2 -> arrayOfNulls<StepMainScreen>(size)
            3 -> arrayOfNulls<HomePageMainScreen>(size)
            4 -> arrayOfNulls<AccountScreen>(size)
            5 -> arrayOfNulls<DietScreen>(size)
            6 -> arrayOfNulls<DietitianScreen>(size)
            7 -> arrayOfNulls<LoggingScreen>(size)
            8 -> arrayOfNulls<TrackerScreen>(size)
            9 -> arrayOfNulls<LoggedMealInternal>(size)
            10 -> arrayOfNulls<LoggedMealScreen>(size)
            11 -> arrayOfNulls<LoggedMealState>(size)
            12 -> arrayOfNulls<MealIngredientWithNutrientsInternal>(size)
            13 -> arrayOfNulls<ExerciseLogScreen>(size)
            14 -> arrayOfNulls<ExerciseLogScreenState>(size)
            15 -> arrayOfNulls<LoggedMealListScreen>(size)
            16 -> arrayOfNulls<LoggedMealListScreenState>(size)
            17 -> arrayOfNulls<LogFoodScreen>(size)
            18 -> arrayOfNulls<MealDetailScreen>(size)
            19 -> arrayOfNulls<NutrientDetailScreen>(size)
            20 -> arrayOfNulls<SettingsScreen>(size)
            21 -> arrayOfNulls<DataHolder>(size)
            22 -> arrayOfNulls<ExerciseRoute>(size)
            // Unlike createFromParcel, kinds 23 to 25, 27 and 28 and all other values still return
            // typed arrays here.
            23 -> arrayOfNulls<MetricBundle>(size)
            24 -> arrayOfNulls<AccountBundle>(size)
            25 -> arrayOfNulls<ListBundle>(size)
            // Kind 26 is the only kind that throws in both methods.
            26 -> throw UnsupportedOperationException("library case 26: the library runs its own copy")
            27 -> arrayOfNulls<SetBundle>(size)
            28 -> arrayOfNulls<ListsBundle>(size)
            else -> arrayOfNulls<FieldsBundle>(size)
        }
    }
}
