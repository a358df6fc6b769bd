/*
 * Dispatches one-argument callbacks by caseIndex. Cases 1 and 2 pass the three stored arguments
 * plus p1 to LoggingScreen handlers, and case 7 clears focus and writes false both to a state and
 * to a callback. The stored arguments have different types in each case, and each case casts them
 * to the types it expects.
 */
package diet.dietai.homepage.main.tabs

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.MutableState as e0
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.UnitUpdateDialogDataV2
import diet.dietai.homepage.main.tabscreenmodel.DietitianTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.LoggingTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.TrackerTabScreenModel
import diet.dietai.logfood.detected.LoggedMealInternal
import diet.dietai.logfood.detected.LoggedMealScreen
import diet.dietai.logfood.detected.LoggedMealViewModel
import diet.dietai.logfood.loggedfoods.LoggedMealListScreen
import diet.dietai.logfood.loggedfoods.LoggedMealListScreenModel
import kotlin.jvm.internal.Ref

// Shared implementation of several single-argument callbacks, selected by caseIndex.
class MultiCaseLambda(
    val arg0: Any?,
    val caseIndex: Int,
    val arg1: Any?,
    val arg2: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Cases 1 and 2 forward to the logging screen's handlers and return their result; no project
        // code builds the others but 7, and every caseIndex other than 1, 2 and 7 throws.
        when (caseIndex) {
            0 -> throw UnsupportedOperationException("case 0: no project code builds it")
            // Here arg1 must be a MutableState (an a1_2 in case 2) and p1 must be a String. A
            // mismatch throws ClassCastException before the handler runs.
            1 -> return LoggingScreen.openExerciseLogById(
                arg0 as V8.g,
                arg1 as e0<Any?>,
                arg2 as LoggingTabScreenModel,
                p1 as String
            )
            // p1 must be a MealTypeEnum. arg0 and arg2 have the same types as in case 1.
            2 -> return LoggingScreen.openFoodLog(
                arg0 as V8.g,
                arg1 as a1_2,
                arg2 as LoggingTabScreenModel,
                p1 as MealTypeEnum
            )
            3 -> throw UnsupportedOperationException("case 3: no project code builds it")
            4 -> throw UnsupportedOperationException("case 4: no project code builds it")
            5 -> throw UnsupportedOperationException("case 5: no project code builds it")
            6 -> throw UnsupportedOperationException("case 6: no project code builds it")
            // Keyboard action: clear focus and collapse
            7 -> {
                val focusManager = arg0 as androidx.compose.ui.focus.i_2
                val onExpandedChange = arg1 as (Any?) -> Any?
                val expanded = arg2 as e0<Any?>
                // Focus is cleared before false is written. The same false value goes to expanded
                // and to onExpandedChange, so the two agree after the call.
                focusManager.clearFocus()
                val collapsed = false
                expanded.value = collapsed
                onExpandedChange(collapsed)
                return Unit
            }
            8 -> throw UnsupportedOperationException("library case 8: the library runs its own copy")
            else -> throw UnsupportedOperationException("library case else: the library runs its own copy")
        }
    }
}
