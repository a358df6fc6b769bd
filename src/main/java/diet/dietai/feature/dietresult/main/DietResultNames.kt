package diet.dietai.feature.dietresult.main

import diet.dietai.app.di.ScopeFactory
import diet.dietai.app.di.scope
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The result screen names the model's members by other names.

/** The user's profile as the screen reads it. */
internal val DietResultScreenModel.profileFlow get() = profileState

/** The current weekly plan from the repository. */
internal val DietResultScreenModel.dietPlanFlow get() = weeklyDietPlanObserve

/** Stores the plan the summary passed in (SaveDietPlanCoroutine). */
internal suspend fun DietResultScreenModel.loadDiet(dietPlan: UserWeeklyPlanDataModel) =
    SaveDietPlanCoroutine(this, dietPlan)()

/** Runs block in a new app-level scope, so leaving the screen does not cancel it. */
internal fun ScopeFactory.launch(block: suspend CoroutineScope.() -> Unit) = scope().launch(block = block)
