/*
 * Sealed Action subtype with a data-free food-logged event and a tab navigation event carrying an
 * Int tab.
 */
package diet.dietai.domain.repo

import app.state.Action

sealed class NavigationScreenActions : Action() {
    class NewLoggedFood : NavigationScreenActions()

    data class NavigateToTab(val tab: Int) : NavigationScreenActions()
}
