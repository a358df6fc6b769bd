/*
 * Renders one bottom-bar item for a tab. It is highlighted when the navigator's current tab has
 * the same key, and a click makes that tab current.
 */
package diet.dietai.homepage.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import cafe.adriel.voyager.navigator.tab.Tab

/** One entry of the home screen's bottom bar: selects [tab] in the current tab navigator. */
@Composable
fun RowScope.TabNavigationItem(tab: Tab) {
    val tabNavigator = LocalTabNavigator.current
    val options = tab.options
    // A tab whose options have no icon still shows its title label. The icon slot stays empty.
    NavigationBarItem(
        selected = tabNavigator.current.key == tab.key,
        onClick = { tabNavigator.current = tab },
        icon = { options.icon?.let { Icon(it, contentDescription = options.title) } },
        label = { Text(options.title) },
    )
}
