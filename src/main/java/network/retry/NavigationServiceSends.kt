package network.retry

import app.navigation.NavigationScreenModel

/*
 * The navigation model's two notices (a meal was logged; back to the dashboard tab) for callers
 * holding the navigation service: its one implementation is the app's NavigationScreenModel.
 */
suspend fun NavigationService.sendNewLoggedFood() = (this as NavigationScreenModel).sendNewLoggedFood()

suspend fun NavigationService.sendNavigateToTab() = (this as NavigationScreenModel).sendNavigateToTab()
