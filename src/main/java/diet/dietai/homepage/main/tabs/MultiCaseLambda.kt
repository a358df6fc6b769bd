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

    /**
     * The type of p1 and of arg0..arg2 depends on caseIndex. Passing any other type throws
     * ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Cases 0 to 6 forward to screen handlers and return their result. Every caseIndex other
        // than 0 to 8, including negative ones, takes the lifecycle-observer branch.
        when (caseIndex) {
            0 -> return DietitianScreen.onImageSelectedWithFlag(
                arg0 as DietitianTabScreenModel,
                arg1 as Context,
                arg2 as Uri,
                p1 as Boolean
            )
            1 -> return LoggingScreen.openExerciseLogById(
                arg0 as V8.g,
                arg1 as e0<Any?>,
                arg2 as LoggingTabScreenModel,
                p1 as String
            )
            2 -> return LoggingScreen.openFoodLog(
                arg0 as V8.g,
                arg1 as a1_2,
                arg2 as LoggingTabScreenModel,
                p1 as MealTypeEnum
            )
            3 -> return TrackerScreen.valueChooserHandler(
                arg0 as ArrayList<Any?>,
                arg1 as V8.g,
                arg2 as TrackerTabScreenModel,
                p1 as String
            )
            4 -> return LoggedMealScreen.deleteMeal(
                arg0 as LoggedMealInternal,
                arg1 as e0<Any?>,
                arg2 as e0<Any?>,
                p1 as String
            )
            5 -> return LoggedMealScreen.markAsLogged(
                arg0 as LoggedMealViewModel,
                arg1 as UnitUpdateDialogDataV2,
                arg2 as LoggedMealInternal,
                p1 as Pair<*, *>
            )
            6 -> return LoggedMealListScreen.showMealActions(
                arg0 as List<*>,
                arg1 as Activity,
                arg2 as LoggedMealListScreenModel,
                p1 as String
            )
            // Keyboard action: clear focus and collapse
            7 -> {
                val focusManager = arg0 as androidx.compose.ui.focus.i_2
                val onExpandedChange = arg1 as (Any?) -> Any?
                val expanded = arg2 as e0<Any?>
                // Focus is cleared first. Then the expanded state and the callback both receive
                // false, in that order.
                androidx.compose.ui.focus.i_2.a(focusManager)
                val collapsed = false
                expanded.value = collapsed
                onExpandedChange(collapsed)
                return Unit
            }
            // Registers a saveable state entry under a key that must be unique
            8 -> {
                val holder = arg0 as n0.c_2
                val registryHolder = arg2 as n0.h_2
                val registryHolders = holder.b
                val key = arg1
                // A repeated key throws IllegalArgumentException before holder.a or
                // registryHolders is touched, so a duplicate leaves both unchanged.
                require(!registryHolders.b(key)) { "Key $key was used multiple times " }
                // Any entry left in holder.a under this key is dropped before the new registry
                // holder is stored.
                holder.a.remove(key)
                registryHolders.m(key, registryHolder)
                return androidx.compose.animation.i_2(holder, 3, key, registryHolder)
            }
            // Adds a lifecycle observer that is removed on dispose
            else -> {
                val lifecycleOwner = arg0 as androidx.lifecycle.t
                val observerTarget = arg1 as v2.c_2
                val onEvent = arg2 as (Any?) -> Any?
                val ref = Ref.ObjectRef<Any?>()
                val observer = v2.a_2(observerTarget, ref, onEvent)
                // The observer is added during this call. The returned object receives the same
                // observer and ref.
                lifecycleOwner.h().a(observer)
                return androidx.compose.animation.i_2(lifecycleOwner, 4, observer, ref)
            }
        }
    }
}
