/*
 * Zero-argument back-navigation callback bound to a Voyager Navigator. kind selects which screen's
 * helper receives the navigator, and that helper's result is returned.
 */
package diet.dietai.dbilling.ui.introductory;

import cafe.adriel.voyager.navigator.Navigator;

import diet.dietai.logfood.exercise.ExerciseLogScreen;
import diet.dietai.logfood.loggedfoods.LoggedMealListScreen;
import diet.dietai.logfood.logscreen.LogFoodScreen;
import diet.dietai.logfood.mealdetail.MealDetailScreen;
import diet.dietai.logfood.nutrientdetail.NutrientDetailScreen;
import diet.dietai.settings.SettingsScreen;

public final class NavigationLambda implements kotlin.jvm.functions.Function0 {
    public final Navigator navigator;
    public final int kind;

    public NavigationLambda(Navigator navigator,int kind) {
        this.kind=kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Kinds map as follows: 0 IntroductoryOfferScreen, 1 ExerciseLogScreen, 2
        // LoggedMealListScreen, 3 LogFoodScreen, 4 MealDetailScreen, 5 NutrientDetailScreen. Any
        // other value, negatives included, goes to SettingsScreen.
        switch(this.kind) {
            case 0:
                return IntroductoryOfferScreen.popScreen(this.navigator);
            case 1:
                return ExerciseLogScreen.popScreen(this.navigator);
            case 2:
                return LoggedMealListScreen.popNavigator(this.navigator);
            case 3:
                return LogFoodScreen.popScreen(this.navigator);
            case 4:
                return MealDetailScreen.navigateBack(this.navigator);
            case 5:
                return NutrientDetailScreen.popBack(this.navigator);
            default:
                return SettingsScreen.navigateBack(this.navigator);
        }
    }
}
