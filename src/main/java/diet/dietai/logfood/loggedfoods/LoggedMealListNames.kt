package diet.dietai.logfood.loggedfoods

import androidx.compose.runtime.Composable
import app.navigation.NavigationScreenModel
import network.retry.EventService
import diet.dietai.domain.model.ExerciseLogScreenParams
import diet.dietai.domain.model.UserLoggedExerciseWithInfoModel
import diet.dietai.domain.model.UserLoggedMeal

/** The list's meal and exercise rows under the names the list screen builds them by. */
typealias UserMealModel = LoggedMealItem
typealias UserExerciseModel = LoggedExerciseItem

/** The list screen's action collector. */
typealias LoggedMealListActionCollector = LoggedMealActionCollector

val LoggedMealItem.loggedMeal: UserLoggedMeal
    get() = userLoggedMeal

val LoggedExerciseItem.exercise: UserLoggedExerciseWithInfoModel
    get() = userLoggedExercise

/** The exercise row's order key: when the exercise was logged. */
val LoggedExerciseItem.modifierID: Long
    get() = userLoggedExercise.loggedExercise.creationTime

/** When the meal was eaten (epoch millis). */
val UserLoggedMeal.time: Long
    get() = data.date

/** When the meal was logged (epoch millis). */
val UserLoggedMeal.createdAt: Long
    get() = creationTime

/** When the exercise was done (epoch millis). */
val UserLoggedExerciseWithInfoModel.loggedTime: Long
    get() = loggedExercise.date

/*
 * The screens this list raises under its key (log food, a logged meal, an exercise log), pushed
 * by the app's navigation model while the list is composed.
 */
@Composable
fun NavigationScreenModel.ObserveNavigation(screenId: String) = navigateToLogFood(screenId)

@Composable
fun NavigationScreenModel.ObserveDialogs(screenId: String) = navigateToLoggedMeal(screenId)

@Composable
fun NavigationScreenModel.ObserveBottomSheets(screenId: String) = navigateToExerciseLog(screenId)

fun NavigationScreenModel.openExerciseLog(params: ExerciseLogScreenParams, screenId: String?) =
    showExerciseLog(params, screenId)

/** Logs a meal share from [place] and whether it worked. */
internal fun EventService.setFlag(place: String, success: Boolean) = logShareFood(place, success)
