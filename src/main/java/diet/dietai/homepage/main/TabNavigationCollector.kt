/*
 * Collects navigation actions and, for each NavigateToTab whose content is not yet handled, sets
 * the tab navigator's current tab to the tab at that index. Other actions are ignored.
 */
package diet.dietai.homepage.main

import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import diet.dietai.domain.repo.NavigationScreenActions
import kotlinx.coroutines.flow.FlowCollector

class TabNavigationCollector(
    private val tabNavigator: TabNavigator,
    private val tabs: List<Tab>,
) : FlowCollector<NavigationScreenActions> {
    override suspend fun emit(value: NavigationScreenActions) {
        val action = value
        if (action is NavigationScreenActions.NavigateToTab) {
            // When getContentIfNotHandled returns null, the tab is not switched.
            action.getContentIfNotHandled()?.let { event ->
                if (event is NavigationScreenActions.NavigateToTab) {
                    // event.tab must be a valid index into tabs, or this throws
                    // IndexOutOfBoundsException.
                    val targetTab = tabs[event.tab]
                    tabNavigator.current = targetTab
                }
            }
        }
    }
}
