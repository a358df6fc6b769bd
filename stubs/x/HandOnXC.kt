// Hand-on layer: the shrunk material-icon holder x.f as diet.dietai.feature.steps.content.ComposableContentLambda
// calls it for a small "back" icon. Which icon the shrunk build inlined there is not recoverable from the
// caller; the AutoMirrored back chevron stands in.
@file:JvmName("HandOnXC")
@file:Suppress("ClassName")

package x

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.ui.graphics.vector.ImageVector

object f {
    @JvmStatic
    fun o(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft
}
