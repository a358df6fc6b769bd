package topbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.home.tabbar.TabBar
import cafe.adriel.voyager.navigator.tab.Tab

/**
 * The home page's top bar over [currentTab], laid out by [TabBar]: the app logo; for a user without
 * premium the upgrade badge ([onProClick], large where [hasFreeTrial]); on the dietitian tab the
 * help button ([onPaymentHelpClick]) and the chat menu whose item clears the chat
 * ([onClearChatClick]).
 */
@Composable
fun HomeTopBar(
    isPremium: Boolean,
    hasFreeTrial: Boolean,
    currentTab: Tab,
    onProClick: () -> Unit,
    onClearChatClick: () -> Unit,
    onPaymentHelpClick: () -> Unit,
) {
    TabBar(isPremium, hasFreeTrial, currentTab, onProClick, onClearChatClick, onPaymentHelpClick, currentComposer, 0)
}
