package app.home.tabbar

import androidx.compose.runtime.Composer
import cafe.adriel.voyager.navigator.tab.Tab

/** TabBar's restart lambda: runs TabBar again with the arguments and flags it was called with. */
class TabBarRecompose(
    val isPro: Boolean,
    val isBadgeEnabled: Boolean,
    val tab: Tab?,
    val onProClick: () -> Unit,
    val onClickDeleteHistory: () -> Unit,
    val onGPTInfoClick: () -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        TabBar(isPro, isBadgeEnabled, tab, onProClick, onClickDeleteHistory, onGPTInfoClick, composer,
            androidx.compose.runtime.b_2.C(changed or 1))
    }
}

/** The chat menu's item action: kind 0 closes the menu ([issueExpanded]) and clears the chat history. */
class DropdownMenuAction(
    val onClickDeleteHistory: () -> Unit,
    val issueExpanded: androidx.compose.runtime.MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                issueExpanded.value = false
                onClickDeleteHistory()
            }
            else -> throw UnsupportedOperationException("case $kind: no project code builds it")
        }
    }
}
