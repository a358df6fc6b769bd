@file:JvmName("HandOnVoyagerNavigator")
@file:Suppress("unused")
@file:OptIn(InternalComposeApi::class)

package cafe.adriel.voyager.navigator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import cafe.adriel.voyager.core.screen.Screen

// voyager-navigator under its shrunk names.
typealias i_2 = Navigator

/** Navigator.pop */
fun Navigator.d(): Boolean = pop()

@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T

private val navigatorBridge: @Composable (Screen, Any) -> Unit = { screen, content ->
    Navigator(screen, content = unchecked<@Composable (Navigator) -> Unit>(content))
}

object s_2 {
    /**
     * The Navigator composable called with an explicit composer; the shrunk build passes the
     * screen, the dispose behaviour, back handler and key (null when defaulted) and the content.
     */
    @JvmStatic
    fun b(
        screen: Screen,
        disposeBehavior: NavigatorDisposeBehavior?,
        onBackPressed: Any?,
        key: String?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        (navigatorBridge as ComposableLambda).invoke(screen, content, composer, 0)
    }

    /** The current value of a composition local. */
    @JvmStatic
    fun <T> e(local: CompositionLocal<T>, composer: Composer): T = composer.consume(local)
}
