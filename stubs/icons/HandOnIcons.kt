// Hand-on for the material icon the calorie summary draws under the invented name icons.SummaryIcons:
// minus() is material-icons-core's Icons.Filled.Remove (a 14x2 bar centred in the 24x24 viewport), the same
// vector the decompiled code builds and caches for its plus sign's sibling.
@file:JvmName("HandOnIconsKt")

package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.ui.graphics.vector.ImageVector

object SummaryIcons {
    @JvmStatic
    fun minus(): ImageVector = Icons.Filled.Remove
}
