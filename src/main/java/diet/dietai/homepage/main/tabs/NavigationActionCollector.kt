/*
 * Collects navigation actions, and emit hands each one to handleAction. Only a NewLoggedFood
 * action whose getContentIfNotHandled is non-null acts: after 150 ms it calls M0_2.f with
 * pagerState and 0, then moves the pager held in pagerRef.
 */
package diet.dietai.homepage.main.tabs

import androidx.compose.foundation.M0_2
import androidx.compose.foundation.pager.D_2
import androidx.compose.foundation.pager.m

import diet.dietai.domain.repo.NavigationScreenActions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref
import androidx.compose.foundation.f

class NavigationActionCollector(
    val pagerState: M0_2,
    val pagerRef: Ref.ObjectRef<D_2?>,
    val items: List<Any>
) : FlowCollector<NavigationScreenActions> {

	override suspend fun emit(value: NavigationScreenActions) {
		handleAction(value)
	}

	suspend fun handleAction(actions: NavigationScreenActions) {
		if (actions is NavigationScreenActions.NewLoggedFood && actions.getContentIfNotHandled() != null) {
			delay(150L)
			M0_2.f(pagerState, 0)
			val pager = pagerRef.element
			if (pager != null) {
				// The target is m() minus one, falling back to items.size when m() is null. So m()
				// 5 gives 4, and null with 3 items gives 2.
				val last = (pager?.m() ?: items.size) - 1
				androidx.compose.foundation.pager.HandOnPagerStatics.g(pager, last)
			}
		}
	}
}
