package diet.dietai.homepage.main.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions
import diet.dietai.R

/** The home screen's first tab (index 0): the chat with the dietitian. */
object DietitianTab : Tab {
    override val key: ScreenKey = "DietitianTab"

    override val options: TabOptions
        @Composable
        get() = TabOptions(0u, stringResource(R.string.tab_dietitian))

    @Composable
    override fun Content() {
        DietitianScreen().Content()
    }
}

/** The home screen's second tab (index 1): the diet plan. */
object DietTab : Tab {
    override val key: ScreenKey = "DietTab"

    override val options: TabOptions
        @Composable
        get() = TabOptions(1u, stringResource(R.string.diet_plan))

    @Composable
    override fun Content() {
        DietScreen().Content()
    }
}

/** The home screen's last tab (index 4): the account. */
object AccountTab : Tab {
    override val key: ScreenKey = "AccountTab"

    override val options: TabOptions
        @Composable
        get() = TabOptions(4u, stringResource(R.string.tab_account))

    @Composable
    override fun Content() {
        AccountScreen().Content()
    }
}
