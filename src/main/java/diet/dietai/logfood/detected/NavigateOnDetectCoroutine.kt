/*
 * Collects the screen model's events and, for each Navigate event, pushes a recent-log screen
 * built from that event's ingredients and shared data.
 */
package diet.dietai.logfood.detected

import cafe.adriel.voyager.navigator.Navigator

internal class NavigateOnDetectCoroutine(
    private val detectScreenModel: LoggedMealScreenModel,
    private val navigator: Navigator
) {
    suspend operator fun invoke() {
        // collect keeps suspending until the event stream ends or the calling coroutine is
        // cancelled.
        detectScreenModel.events
            .collect { event ->
                when (event) {
                    is LoggedMealEvents.Navigate -> {
                        navigator.push(
                            RecentLogScreen(
                                ingredients = event.ingredients,
                                sharedList = event.sharedList,
                                shared = event.shared
                            )
                        )
                    }
                }
            }
    }
}
