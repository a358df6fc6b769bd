/*
 * Holds the editable state of one logged meal ingredient and turns screen events into updated
 * state and caller callbacks. Each edit event in onEvent copies the ingredient held in paramsFlow
 * and publishes the copy. Where the event carries a list id and the matching callback is set, it
 * then passes the copy or the event to that callback in a launched coroutine. isCheckedFlow
 * switches between per-100 g and per-portion editing and is read by both the nutrient edit and
 * buildLoggedMeal, which assembles the LoggedMeal returned by loggedMeal().
 */
package diet.dietai.logfood.mealdetail

import android.os.SystemClock
import androidx.camera.core.impl.utils.o_2
import app.state.ScreenModel
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.enums.MetricSystem
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealDetailScreenParams
import diet.dietai.domain.model.MealIngredientWithNutrients
import app.navigation.NavigationScreenModel
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.repo.DietRepository
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.retry.LoggedMealRepository
import network.retry.NavigationService
import network.retry.ProfileModelRepository

class MealDetailViewModel(
  profileRepository: ProfileModelRepository,
  dietPlanRepository: UserDietPlanRepositoryImpl,
  val loggedMealRepository: LoggedMealRepository,
  private val navigationService: NavigationService,
  private val billingService: DietRepository,

  screenModelState: MealDetailScreenState,
) : ScreenModel(){

  private val screenState = screenModelState
  /**
   * The cast requires profileRepository to be a UserProfileRepositoryImpl; any other
   * implementation throws ClassCastException when the model is constructed.
   */
  val profileFlow = (profileRepository as UserProfileRepositoryImpl).profileState
  /**
   * Set by the screen; while it is null, edits change only the local state and are not passed on.
   */
  var onSaveMeal: ((MealIngredientWithNutrients, String) -> Unit)? = null
  var onUpdateMealName: ((MealDetailScreenEvents, String) -> Unit)? = null

  /** The caller's callbacks under the names the screen sets them by. */
  var callerCallback: ((MealIngredientWithNutrients, String) -> Unit)?
    get() = onSaveMeal
    set(value) {
      onSaveMeal = value
    }
  var callerSecondaryCallback: ((MealDetailScreenEvents, String) -> Unit)?
    get() = onUpdateMealName
    set(value) {
      onUpdateMealName = value
    }

  /**
   * Created without replay or buffer, so an emission made while nothing collects eventsFlow is not
   * delivered later.
   */
  val eventFlow = MutableSharedFlow<MealDetailScreenModelActions>()
  val eventsFlow = eventFlow.asSharedFlow()

  /**
   * True while the screen shows values per 100 g; it starts false, so editing begins in the
   * per-portion view.
   */
  private val isCheckedFlow = MutableStateFlow<Boolean>(false)
  val isCheckedState = isCheckedFlow.asStateFlow()

  private val paramsFlow = MutableStateFlow<MealDetailScreenParams>(screenModelState.params)
  val paramsState = paramsFlow.asStateFlow()

  /** What the meal detail screen reads, under its names. */
  val billingManager: BillingLifecycle
    get() = billingService as BillingLifecycle
  val navigationScreenModel: NavigationScreenModel
    get() = navigationService as NavigationScreenModel
  val profile
    get() = profileFlow
  val effects
    get() = eventsFlow
  val mealParams: StateFlow<MealDetailScreenParams>
    get() = paramsState
  val showPer100g: StateFlow<Boolean>
    get() = isCheckedState
  val screenId: String = "MealDetailScreen"

  /** The screen's scroll position and each nutrient section's list position, kept with the model. */
  private val scrollState = ScrollState(0)
  /**
   * getOrPut creates a LazyListState the first time a key is asked for and returns that same
   * instance on every later call with the key.
   */
  private val listStates = mutableMapOf<String, LazyListState>()

  fun rememberScrollState(): ScrollState = scrollState

  fun rememberListState(key: String): LazyListState = listStates.getOrPut(key) { LazyListState() }

  /** The meal as edited so far: see [buildLoggedMeal]. */
  fun loggedMeal(): LoggedMeal = buildLoggedMeal()

  fun onEvent(event: MealDetailScreenEvents){
    when(event){
      is MealDetailScreenEvents.UPDATE_MEAL_NUTRIENT_TARGET -> {
        // In the per-100 g view the amount is applied to the nutrient list with a 100.0 serving
        // size and the ingredient's nutrientAmount; otherwise the ingredient applies it scaled by
        // the current portion.
        val updatedNutrients = if(isCheckedState.value)
          paramsFlow.value.ingredient.copy(
            nutrients = paramsFlow.value.ingredient.getNutrients().setValueForAmount(
              value = event.amount,
              nutrientName = event.nutrientEnum,
              portion = paramsFlow.value.portion,
              servingSize = 100.0,
              nutrientAmount = paramsFlow.value.ingredient.nutrientAmount
            )
          ) else
          paramsFlow.value.ingredient.copy(
            nutrients = paramsState.value.ingredient.setValueForAmount(
              nutrient = event.nutrientEnum,
              scalingFactor = paramsFlow.value.portion,
              value = event.amount,
            )
          )
        paramsFlow.update {
          it.copy(ingredient = updatedNutrients)
        }
        // The callback is copied into a local before launching, so the coroutine calls the one set
        // when the event arrived; nothing is forwarded unless both it and the event's listId are
        // non-null.
        val actualUpdateFunction = onSaveMeal
        val listId = event.listId
        if(actualUpdateFunction != null && listId != null){
          o_2.z(this).launch {
            actualUpdateFunction.invoke(updatedNutrients, listId)
          }
        }

      }
      is MealDetailScreenEvents.UPDATE_MEAL_NAME -> {
        // Only the name changes; every other field of the ingredient is kept.
        val updatedNutrients = paramsFlow.value.ingredient.copy(
          name = event.name
        )
        paramsFlow.update {
          it.copy(ingredient = updatedNutrients)
        }

        val actualUpdateFunction = onUpdateMealName
        val listId = event.listId
        if(actualUpdateFunction != null && listId != null){
          o_2.z(this).launch {
            actualUpdateFunction.invoke(event, listId)
          }
        }

      }
      is MealDetailScreenEvents.UPDATE_MEAL_NUTRIENT_AMOUNT -> {
        val toGrams =  event.amount
        // Converts the entered amount into grams through the serving whose unit matches the
        // selected unit; for example 2 of a unit whose serving amount is 30 gives 60. If no
        // serving matches, or getServings returns null, the amount is taken as grams unchanged.
        val servingSizeGrams = paramsFlow.value.ingredient.getServings(profileFlow.value.metricSystem)?.firstOrNull { it.unit == event.selectedUnit }?.let { toGrams * it.amount } ?: toGrams
        // The grams are divided by the portion held in screenState, not by paramsFlow's portion;
        // with 60 g and portion 2 the ingredient amount becomes 30.
        val updatedIngredient = paramsFlow.value.ingredient.copy(
          amount = servingSizeGrams/screenState.params.portion,
          selectedServing = event.selectedUnit
        )
        paramsFlow.update {
          it.copy(ingredient = updatedIngredient)
        }

        // A newly entered amount is in per-portion terms, so the per-100 g view is switched off.
        isCheckedFlow.update {
          false
        }
        val actualUpdateFunction = onSaveMeal
        val listId = event.listId
        if(actualUpdateFunction != null && listId != null){
          o_2.z(this).launch {
            actualUpdateFunction.invoke(updatedIngredient, listId)
          }
        }

      }

      is MealDetailScreenEvents.CHECK_UPDATE -> {
        // Changing the view leaves the ingredient's stored values as they are; only how later
        // nutrient edits and buildLoggedMeal read them changes.
        isCheckedFlow.update {
          event.isChecked
        }
      }

      is MealDetailScreenEvents.SAVE_LOGGED_MEAL -> {
        // Saves the meal as a new log for the profile's user, then emits MEAL_LOGGED.
        o_2.z(this).launch(block = MealLoggingLambda(this))
      }
    }
  }

  fun buildLoggedMeal(): LoggedMeal {
    val name = paramsFlow.value.ingredient.name
    // In the per-100 g view the meal is logged as a single portion; otherwise the screen's portion
    // is used.
    val days = if(isCheckedState.value) 1.0 else paramsFlow.value.portion
    val date = paramsFlow.value.date
    // Prefer the screen's date, then the synchronized clock, then the device clock
    val datetime = if(date != null) {
      a_2.c(date)
    } else if(TimeUtils.serverTimeMillis > 0L && TimeUtils.syncElapsedRealtime > 0L) {
      // The synchronized clock is used only when both the server time and the elapsed-realtime
      // mark taken at sync are set, and adds the time elapsed since sync: server 1,000,000 ms
      // synced at 500 ms elapsed, now at 2,500 ms elapsed, gives 1,002,000.
      TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncElapsedRealtime)
    } else {
      a_2.c(LocalDateTime.now())
    }
    // With no meal type in the params, the type is picked from the time of day, using the same
    // clock choice as above but without the screen's date.
    val type: MealTypeEnum = paramsFlow.value.type ?: run {
      val nowMillis = if(TimeUtils.serverTimeMillis > 0L && TimeUtils.syncElapsedRealtime > 0L) {
        TimeUtils.serverTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncElapsedRealtime)
      } else {
        a_2.c(LocalDateTime.now())
      }
      // The millis are read in the device's default time zone before taking the time of day, so
      // the chosen type follows local wall-clock time.
      val time: LocalTime = Instant.ofEpochMilli(nowMillis).atZone(ZoneId.systemDefault()).toLocalDateTime().toLocalTime()
      AppUtils.mealTypeFor(time)
    }
    // In the per-100 g view the ingredient is rebuilt with amount 100.0 and servings in KGCM,
    // matching the portion of 1.0 above; otherwise it is logged unchanged.
    val ingredients = listOf(paramsFlow.value.ingredient).map {
      if(isCheckedState.value) MealIngredientWithNutrients(id = it.id,
        name = it.name,
        unit = it.unit,
        amount = 100.0,
        nutrientsAmount = it.nutrientAmount,
        nutrients = it.getNutrients(), servings = it.getServings(MetricSystem.KGCM), selectedServing = it.getSelectedServing())
      else it
    }
    return LoggedMeal(
      name = name,
      date = datetime,
      portion = days,
      mealTypeEnum = type,
      ingredients = ingredients
    )
  }
}
