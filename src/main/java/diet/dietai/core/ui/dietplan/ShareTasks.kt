package diet.dietai.core.ui.dietplan

import android.app.Activity
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.MacroNutrients
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import java.time.DayOfWeek
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The share buttons' coroutine bodies as the shrunk build kept them (DietPlanLaunchAction launches
 * the week's, DietPlanLoadAction the day's): each runs its share action with the arguments it
 * captured. The last constructor argument is the shrunk lambda's completion, always null.
 */

/** Shares the week's plan as a picture (WeeklyPlanShareAction). */
@Suppress("UNCHECKED_CAST")
class NutrientDetailScreenParamsHolder(
    private val activity: Activity,
    private val fromResultPage: Boolean,
    private val onDaySelection: Function1<*, *>,
    private val selectedDay: DayOfWeek,
    private val dietPlan: UserWeeklyPlanDataModel?,
    private val onMealClickWeekView: Function2<*, *, *>,
    private val buttonLoadings: Map<*, *>,
    private val onGetWeeklyNoData: Function1<*, *>,
    private val onAIReplaceAllWeek: Function1<*, *>,
    private val onShare: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WeeklyPlanShareAction(
            activity,
            fromResultPage,
            { day -> (onDaySelection as Function1<DayOfWeek, Any?>).invoke(day) },
            selectedDay,
            dietPlan,
            { type, day -> (onMealClickWeekView as Function2<MealTypeEnum, DayOfWeek, Any?>).invoke(type, day) },
            buttonLoadings as Map<String, Boolean>,
            { id -> (onGetWeeklyNoData as Function1<String, Any?>).invoke(id) },
            { id -> (onAIReplaceAllWeek as Function1<String, Any?>).invoke(id) },
            { loading, success -> (onShare as Function2<Boolean, Boolean, Any?>).invoke(loading, success) },
        ).share()
    }
}

/**
 * Shares one day's plan as a picture (DietPlanShareAction); logging a meal hands over its type,
 * name, text and macros, as the plan screen's onLogMeal takes them.
 */
@Suppress("UNCHECKED_CAST")
class PaywallScreenParamsHolder(
    private val activity: Activity,
    private val fromResultPage: Boolean,
    private val dietPlan: UserDietPlan,
    private val buttonLoadings: Map<*, *>,
    private val onAIReplaceAll: Function1<*, *>,
    private val onAIReplace: Function2<*, *, *>,
    private val onLogMeal: Function4<*, *, *, *, *>,
    private val onShare: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DietPlanShareAction(
            activity,
            fromResultPage,
            dietPlan,
            buttonLoadings as Map<String, Boolean>,
            { id -> (onAIReplaceAll as Function1<String, Any?>).invoke(id) },
            { type, id -> (onAIReplace as Function2<MealTypeEnum, String, Any?>).invoke(type, id) },
            { meal, mealType, _ ->
                (onLogMeal as Function4<MealTypeEnum, String, String, MacroNutrients, Any?>)
                    .invoke(mealType, meal.name, meal.mealText, meal.macroNutrients)
            },
            { loading, success -> (onShare as Function2<Boolean, Boolean, Any?>).invoke(loading, success) },
        ).share()
    }
}
