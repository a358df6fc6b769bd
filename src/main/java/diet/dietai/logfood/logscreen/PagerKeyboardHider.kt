/*
 * Turns reads of the pager's current page into a flow and hands each emitted page to a collector
 * built from the focus manager and keyboard controller. The function stays suspended for as long
 * as that collection runs.
 */
package diet.dietai.logfood.logscreen

import androidx.compose.foundation.pager.D_2
import androidx.compose.ui.focus.i_2
import androidx.compose.ui.platform.e2_2
import androidx.compose.foundation.pager.k
import kotlinx.coroutines.flow.a

suspend fun PagerKeyboardHider(
    pagerState: D_2,
    focusManager: i_2,
    keyboardController: e2_2,
) {
    // Observes the pager's current page and hands each value to the collector.
    val pageFlow: kotlinx.coroutines.flow.i_2 =
        kotlinx.coroutines.flow.k_2.i(androidx.compose.runtime.b_2.A { pagerState.k() })
    val collector = androidx.compose.foundation.interaction.f(8, focusManager, keyboardController)
    pageFlow.a(collector)
}
