/*
 * Reacts to screen actions: a copied meal runs two NavigationService calls, then calls d on the
 * navigator twice.
 */
package diet.dietai.logfood.loggedfoods

import kotlinx.coroutines.flow.FlowCollector
import network.retry.NavigationService
import cafe.adriel.voyager.navigator.d

class LoggedMealActionCollector(
    val repository: NavigationService,
    val navigator: cafe.adriel.voyager.navigator.i_2,
) : FlowCollector<LoggedMealListScreenModelActions> {

    suspend fun handleAction(actions: LoggedMealListScreenModelActions) {
        // MEAL_COPIED is the only subtype of the sealed class, so this when covers every action.
        when (actions) {
            is LoggedMealListScreenModelActions.MEAL_COPIED -> {
                repository.sendNewLoggedFood()
                repository.sendNavigateToTab()
                navigator.d()
                navigator.d()
            }
        }
    }

    /**
     * Lets this object be passed straight to collect on an actions flow, so each value goes to
     * handleAction.
     */
    override suspend fun emit(value: LoggedMealListScreenModelActions) {
        handleAction(value)
    }
}
