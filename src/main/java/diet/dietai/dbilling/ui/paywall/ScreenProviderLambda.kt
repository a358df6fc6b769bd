/*
 * One function class whose behaviour is chosen by value at construction. The registration cases
 * (1, 4, 10, 12, 15, 17, 19, 21, 23, 25) take a ScreenRegistry. For each navigation type, they
 * register a sibling instance whose value builds the matching feature screen from that navigation
 * object's params; case 4 registers two. Cases 0, 3, 8, 9 and 14 always throw, and 7 only checks
 * its argument's type. Cases 27, 28 and any other value map a FoodSearchResult to its id. Each
 * case casts args to the type it expects, so a wrong argument throws ClassCastException.
 */
package diet.dietai.dbilling.ui.paywall

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.N_2
import androidx.compose.ui.layout.Placeable
import app.navigation.DietResultMainScreen as DietResultScreen
import app.navigation.DietSummaryLoadingScreen as DietSummaryLoadingScreen2
import app.navigation.ExerciseLogScreen as ExerciseLogScreen2
import app.navigation.HomePageMainScreen as HomePageMainScreen2
import app.navigation.LogFoodScreen as LogFoodScreen2
import app.navigation.LoggedMealListScreen as LoggedMealListScreen2
import app.navigation.LoggedMealScreen as LoggedMealScreen2
import app.navigation.MealDetailScreen as MealDetailScreen2
import app.navigation.NutrientDetailScreen as NutrientDetailScreen2
import app.navigation.PaywallScreen as PaywallScreen2
import app.navigation.StepMainScreen as StepMainScreen2
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import diet.dietai.domain.model.FoodSearchResult
import diet.dietai.feature.dietresult.main.DietResultMainScreen
import diet.dietai.feature.dietresult.summary.DietSummaryLoadingScreen
import diet.dietai.feature.steps.main.StepMainScreen
import diet.dietai.homepage.main.HomePageMainScreen
import diet.dietai.homepage.main.tabs.AccountScreen
import diet.dietai.logfood.detected.LoggedMealScreen
import diet.dietai.logfood.exercise.ExerciseLogScreen
import diet.dietai.logfood.loggedfoods.LoggedMealListScreen
import diet.dietai.logfood.logscreen.LogFoodScreen
import diet.dietai.logfood.mealdetail.MealDetailScreen
import diet.dietai.logfood.nutrientdetail.NutrientDetailScreen

// Several one-argument lambdas, selected by value: screen registrations, screen factories and small mappers
@Suppress("UNCHECKED_CAST")
internal class ScreenProviderLambda(val value: Int) : (Any?) -> Any? {
    /**
     * The function-type casts below are erased at runtime and succeed because the class is a
     * one-argument function. A mismatched argument surfaces only when the factory's own args cast
     * fails.
     */
    override fun invoke(args: Any?): Any? {
        return when (value) {
            0 -> throw UnsupportedOperationException("library case 0: the library runs its own copy")

            1 -> {
                val registry = args as ScreenRegistry
                // The registry's factory for PaywallScreen2 is instance 2, which builds
                // PaywallScreen from that navigation object.
                registry.register<PaywallScreen2>(ScreenProviderLambda(2) as (PaywallScreen2) -> Screen)
            }

            2 -> {
                PaywallScreen(args as PaywallScreen2)
            }

            3 -> throw UnsupportedOperationException("library case 3: the library runs its own copy")

            4 -> {
                val registry = args as ScreenRegistry
                registry.register<DietResultScreen>(ScreenProviderLambda(5) as (DietResultScreen) -> Screen)
                // Case 4 is the only one that binds two types, each to its own sibling instance, 5
                // and 6.
                registry.register<DietSummaryLoadingScreen2>(
                    ScreenProviderLambda(6) as (DietSummaryLoadingScreen2) -> Screen
                )
            }

            5 -> {
                DietResultMainScreen((args as DietResultScreen).param.dietPlan)
            }

            6 -> {
                DietSummaryLoadingScreen((args as DietSummaryLoadingScreen2).param.stepViewPurpose)
            }

            7 -> {
                // The cast only asserts the argument type; nothing is placed and Unit is returned.
                args as Placeable.PlacementScope
                Unit
            }

            8 -> throw UnsupportedOperationException("library case 8: the library runs its own copy")

            9 -> throw UnsupportedOperationException("case 9: no project code builds it")

            10 -> {
                val registry = args as ScreenRegistry
                registry.register<StepMainScreen2>(ScreenProviderLambda(11) as (StepMainScreen2) -> Screen)
            }

            11 -> {
                val params = (args as StepMainScreen2).param
                // The three params go positionally in the order stepViewPurpose, step, endStep,
                // and this order must follow StepMainScreen's constructor.
                StepMainScreen(
                    params.stepViewPurpose,
                    params.step,
                    params.endStep
                )
            }

            12 -> {
                val registry = args as ScreenRegistry
                registry.register<HomePageMainScreen2>(ScreenProviderLambda(13) as (HomePageMainScreen2) -> Screen)
            }

            13 -> {
                // Nothing from the navigation object is used, but the cast still rejects any other
                // type.
                args as HomePageMainScreen2
                HomePageMainScreen()
            }

            14 -> throw UnsupportedOperationException("case 14: no project code builds it")

            15 -> {
                val registry = args as ScreenRegistry
                registry.register<LoggedMealScreen2>(ScreenProviderLambda(16) as (LoggedMealScreen2) -> Screen)
            }

            // randomId and fromSteps are passed to LoggedMealScreen in that order.
            16 -> {
                val params = (args as LoggedMealScreen2).param
                LoggedMealScreen(
                    params.randomId,
                    params.fromSteps
                )
            }

            17 -> {
                val registry = args as ScreenRegistry
                registry.register<ExerciseLogScreen2>(ScreenProviderLambda(18) as (ExerciseLogScreen2) -> Screen)
            }

            18 -> {
                ExerciseLogScreen((args as ExerciseLogScreen2).param)
            }

            19 -> {
                val registry = args as ScreenRegistry
                registry.register<LoggedMealListScreen2>(
                    ScreenProviderLambda(20) as (LoggedMealListScreen2) -> Screen
                )
            }

            20 -> {
                LoggedMealListScreen(
                    (args as LoggedMealListScreen2).param
                )
            }

            21 -> {
                val registry = args as ScreenRegistry
                registry.register<LogFoodScreen2>(ScreenProviderLambda(22) as (LogFoodScreen2) -> Screen)
            }

            22 -> {
                val params = (args as LogFoodScreen2).param
                // Five params go positionally, so changing their order without matching
                // LogFoodScreen's constructor would swap values of the same type.
                LogFoodScreen(
                    params.mealTypeEnum,
                    params.date,
                    params.text,
                    params.macroNutrients,
                    params.callerScreenIdForResult
                )
            }

            23 -> {
                val registry = args as ScreenRegistry
                registry.register<MealDetailScreen2>(ScreenProviderLambda(24) as (MealDetailScreen2) -> Screen)
            }

            24 -> {
                MealDetailScreen((args as MealDetailScreen2).param)
            }

            25 -> {
                val registry = args as ScreenRegistry
                registry.register<NutrientDetailScreen2>(
                    ScreenProviderLambda(26) as (NutrientDetailScreen2) -> Screen
                )
            }

            26 -> {
                // Unlike the other factories, this one reads nutrientDetailScreenParams rather
                // than param.
                NutrientDetailScreen((args as NutrientDetailScreen2).nutrientDetailScreenParams)
            }

            // Appends two tildes to the id in a string, so an id of 42 gives "42~~".
            27 -> {
                "${(args as FoodSearchResult).id}~~"
            }

            // Returns the id unchanged, the same as the else branch, which serves every value not
            // listed, including negative ones.
            28 -> {
                (args as FoodSearchResult).id
            }

            else -> {
                (args as FoodSearchResult).id
            }
        }
    }
}
