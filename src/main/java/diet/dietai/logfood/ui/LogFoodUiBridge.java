/*
 * Gives Java callers static entry points that pass each call, with its arguments in the same
 * order, to a log food composable or to an ingredient's serving-text function. Every method takes
 * the caller's Composer and its changed bits and hands them on untouched. The bridge keeps no
 * state, and nothing is checked or converted on the way through.
 */
package diet.dietai.logfood.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import diet.dietai.core.common.enums.ExerciseLevelEnums;
import diet.dietai.core.common.enums.ExerciseModel;
import diet.dietai.core.common.enums.MetricSystem;
import diet.dietai.domain.model.MealIngredientWithNutrients;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Java trampolines to the log food composables in their compiled form (explicit composer), for the
 * shrunk code that calls them with its own composer.
 */
public final class LogFoodUiBridge {
    /**
     * The private constructor means the class is never instantiated; callers reach it only through
     * its static methods.
     */
    private LogFoodUiBridge() {}

    public static String servingText(MealIngredientWithNutrients ingredient, double amount, MetricSystem metricSystem,
                                     Composer composer, int changed) {
        // The serving text comes back exactly as the ingredient's getServingText builds it for
        // this amount and unit system.
        return ingredient.getServingText(amount, metricSystem, composer, changed);
    }

    public static void exerciseCalorieDialog(float userWeight, ExerciseModel exercise, ExerciseLevelEnums level,
                                             int defaultMin, int calories, Function0 onDismiss, Function1 onConfirm,
                                             Composer composer, int changed) {
        LogFoodComponentsPartsKt.ExerciseCalorieDialogContent(userWeight, exercise, level, defaultMin, calories,
                onDismiss, onConfirm, composer, changed);
    }

    public static void dietDialog(Function0 onDismissRequest, Object content, Composer composer, int changed) {
        // The content goes through as a plain Object, so the bridge puts no type on it.
        LogFoodComponentsPartsKt.DietDialogContent(onDismissRequest, content, composer, changed);
    }

    public static void exerciseTextInput(boolean inputEnabled, FocusRequester focusRequester, Function1 onConfirm,
                                         MutableState textState, String hint, Composer composer, int changed) {
        LogFoodComponentsPartsKt.ExerciseTextInputContent(inputEnabled, focusRequester, onConfirm, textState, hint,
                composer, changed);
    }

    public static void searchTrailing(String query, Function1 onQueryChange, FocusManager focusManager,
                                      Composer composer, int changed) {
        // The current query and its change callback travel together, so the trailing content can
        // read and replace the query.
        LogFoodComponentsPartsKt.SearchTrailingContent(query, onQueryChange, focusManager, composer, changed);
    }
}
