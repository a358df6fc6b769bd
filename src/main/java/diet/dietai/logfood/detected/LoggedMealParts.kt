/*
 * These helpers let the logged meal screen share a meal, run its two main composables again, and
 * format the meal's time. MealActivityAction launches a coroutine that draws the meal on a share
 * card and shares it, then reports the outcome through onShared. LoggedMealContentRestart and
 * MealHeaderRestart each hold every argument of one composable plus its changed words, and call it
 * again with a fresh composer. formatMealTime picks a 24-hour or am/pm pattern and formats in the
 * app's locale.
 */
package diet.dietai.logfood.detected

import android.app.Activity
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.lifecycle.lifecycleScope
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.DateUtils
import diet.dietai.core.ui.common.shareMeal
import diet.dietai.domain.model.ProfileDataModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// The logged meal screen's small lambdas and restart lambdas (LoggedMealComposables): each restart
// runs its function again with the captured arguments and the caller's flags, force bit set.

/**
 * The logged meal's share button: the meal is drawn on a share card (with the profile's targets,
 * the premium card when subscribed) and shared from the activity; onShared gets whether it went out.
 */
class MealActivityAction(
    private val activity: Activity,
    private val meal: LoggedMealInternal,
    private val profile: ProfileDataModel,
    private val isPremium: Boolean,
    private val onShared: (Any?) -> Any?,
) : () -> Any? {
    /**
     * The click returns at once; the share runs in a coroutine and reports its outcome later
     * through onShared.
     */
    override fun invoke(): Any? {
        // A ComponentActivity's lifecycleScope cancels the share when the activity is destroyed;
        // any other Activity gets a new MainScope that nothing here cancels.
        val scope = (activity as? ComponentActivity)?.lifecycleScope ?: MainScope()
        scope.launch {
            try {
                shareMeal(meal.toLoggedMeal(), activity, SHARE_CARD_WIDTH, activity.resources.displayMetrics.widthPixels,
                    profile, isPremium) { shared -> onShared(shared) }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that it stops the coroutine and does not reach the
                // generic handler below, which would report it as an error.
                throw e
            } catch (e: Exception) {
                AppUtils.reportException(e)
                // On any other failure the exception is reported and onShared gets false, so the
                // caller always receives an outcome.
                onShared(false)
            }
        }
        return Unit
    }

    private companion object {
        /** The share card is drawn at least this wide, in pixels. */
        const val SHARE_CARD_WIDTH = 1080f
    }
}

/**
 * Runs LoggedMealContent again with the captured arguments; only the first changed word gets its
 * lowest bit ORed in, so for example 6 becomes 7, while the other two words pass through
 * unchanged.
 */
class LoggedMealContentRestart(
    private val scrollState: androidx.compose.foundation.ScrollState,
    private val listStateFor: Function3<Any?, Any?, Any?, Any?>,
    private val compactHeader: Boolean,
    private val showFullDate: Boolean,
    private val internal: LoggedMealInternal,
    private val saving: Boolean,
    private val profile: ProfileDataModel,
    private val isPremium: Boolean,
    private val onIngredientEvent: (Any?, Any?) -> Any?,
    private val onSave: () -> Any?,
    private val onMealTypeClick: () -> Any?,
    private val onBack: () -> Any?,
    private val onNameClick: () -> Any?,
    private val onTimeClick: () -> Any?,
    private val onPortionClick: () -> Any?,
    private val onIngredientSoftDeletedTrigger: (Any?) -> Any?,
    private val onIngredientDeletedTrigger: (Any?) -> Any?,
    private val onAddItems: () -> Any?,
    private val onNutrientClick: () -> Any?,
    private val onHeaderActionClick: () -> Any?,
    private val onFavoriteClick: () -> Any?,
    private val onMenuAction: () -> Any?,
    private val onImageClick: () -> Any?,
    private val onImageLongClick: () -> Any?,
    private val onNutrientSelected: (Any?) -> Any?,
    private val onWaterActionClick: () -> Any?,
    private val onActionResult: (Any?) -> Any?,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int passed in by the caller is ignored; the flags come only from the captured changed
     * words.
     */
    override fun invoke(composer: Composer, ignored: Int) = LoggedMealContent(
        scrollState, listStateFor, compactHeader, showFullDate, internal, saving, profile, isPremium, onIngredientEvent,
        onSave, onMealTypeClick, onBack, onNameClick, onTimeClick, onPortionClick, onIngredientSoftDeletedTrigger,
        onIngredientDeletedTrigger, onAddItems, onNutrientClick, onHeaderActionClick, onFavoriteClick, onMenuAction,
        onImageClick, onImageLongClick, onNutrientSelected, onWaterActionClick, onActionResult, composer,
        androidx.compose.runtime.b_2.C(changed or 1), androidx.compose.runtime.b_2.C(changed1),
        androidx.compose.runtime.b_2.C(changed2),
    )
}

/**
 * Runs MealHeader again in the same way, with two changed words, the first of them with its lowest
 * bit set.
 */
class MealHeaderRestart(
    private val showFullDate: Boolean,
    private val mealName: String,
    private val mealTime: LocalDateTime,
    private val portion: Double,
    private val imageUri: Uri?,
    private val fromTextInput: Boolean,
    private val fromBarcode: Boolean,
    private val isWaterEntry: Boolean,
    private val isPlainWater: Boolean,
    private val isHcEntry: Boolean,
    private val saving: Boolean,
    private val onNameClick: () -> Any?,
    private val onTimeClick: () -> Any?,
    private val onPortionClick: () -> Any?,
    private val onImageClick: () -> Any?,
    private val onImageLongClick: () -> Any?,
    private val onWaterActionClick: () -> Any?,
    private val onSave: () -> Any?,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    /**
     * Many of these arguments share a type (several Booleans and () -> Any? callbacks), so they
     * must follow MealHeader's parameter order exactly; a swap would still compile.
     */
    override fun invoke(composer: Composer, ignored: Int) = MealHeader(
        showFullDate, mealName, mealTime, portion, imageUri, fromTextInput, fromBarcode, isWaterEntry, isPlainWater,
        isHcEntry, saving, onNameClick, onTimeClick, onPortionClick, onImageClick, onImageLongClick, onWaterActionClick,
        onSave, composer, androidx.compose.runtime.b_2.C(changed or 1), androidx.compose.runtime.b_2.C(changed1),
    )
}

/**
 * The meal's time as the logged meal header shows it: day, month and time, on the 24-hour clock
 * when is24Hour (the device's setting), else with am/pm.
 */
@Suppress("UNUSED_PARAMETER")
internal fun DateUtils.formatMealTime(mealTime: LocalDateTime, is24Hour: Boolean, composer: Composer): String =
    mealTime.format(DateTimeFormatter.ofPattern(if (is24Hour) "d MMM, HH:mm" else "d MMM, h:mm a", AppUtils.getLocale()))
