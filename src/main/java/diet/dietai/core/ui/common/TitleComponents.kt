package diet.dietai.core.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A section title: its drawable icon (in the drawable's own colours) beside the title text. */
@Composable
fun IconTitleRow(title: String, modifier: Modifier, icon: ImageVector) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(24.dp), tint = Color.Unspecified)
        Spacer(Modifier.size(8.dp))
        Text(title, style = MaterialTheme.typography.titleMedium)
    }
}

private val iconTitleRow: @Composable (String, Modifier, ImageVector) -> Unit =
    { title, modifier, icon -> IconTitleRow(title, modifier, icon) }

/**
 * The titles as the shrunk code calls them, with its composer: IconTitle(title, modifier, icon) is
 * [IconTitleRow]; a null modifier (bit 1 of defaults) is the plain Modifier.
 */
object TitleComponents {
    @JvmStatic
    fun IconTitle(title: String, modifier: Modifier?, icon: ImageVector, composer: Composer, changed: Int, defaults: Int) {
        (iconTitleRow as ComposableLambda).invoke(title, modifier ?: Modifier, icon, composer, 0)
    }
}

/** The log food screen's section titles call the same titles by this name. */
typealias HeaderComponents = TitleComponents
