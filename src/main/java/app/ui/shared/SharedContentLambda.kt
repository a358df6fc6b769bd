package app.ui.shared

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import diet.dietai.R

private val helpIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Outlined.HelpOutline, contentDescription = null) }
private val deleteHistoryText: @Composable () -> Unit = {
    androidx.compose.foundation.layout.Row {
        Icon(Icons.Outlined.Delete, contentDescription = null)
        Text(stringResource(R.string.home_delete_history))
    }
}
private val menuIcon: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, contentDescription = null) }

/**
 * Content lambdas the home top bar (app.home.tabbar.TabBar) keys as its buttons' content: [kind] 3
 * is the help button's icon (the payment help), 4 the menu item clearing the chat history, 5 the
 * chat menu's icon. No project code builds another kind.
 */
class SharedContentLambda(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content = when (kind) {
            3 -> helpIcon
            4 -> deleteHistoryText
            5 -> menuIcon
            else -> throw UnsupportedOperationException("case $kind: no project code builds it")
        }
        (content as ComposableLambda).invoke(composer, changed)
    }
}
