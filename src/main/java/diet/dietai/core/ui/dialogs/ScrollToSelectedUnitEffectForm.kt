package diet.dietai.core.ui.dialogs

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import diet.dietai.core.common.enums.NutrientUnit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * ScrollToSelectedUnitEffect as the decompiled dialog builds it for its launched effect: the
 * effect's block (scope, continuation), with the units and the state untyped; the continuation
 * argument is the shrunk build's completion slot, always null there.
 */
@Suppress("UNCHECKED_CAST")
fun ScrollToSelectedUnitEffect(
    selectableUnits: List<*>,
    listState: LazyListState,
    selectedUnit: MutableState<*>,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    ScrollToSelectedUnitEffect(
        selectableUnits as List<Pair<NutrientUnit, Double>>,
        listState,
        selectedUnit as MutableState<NutrientUnit>,
    )
}
