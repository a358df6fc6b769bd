package diet.dietai.core.ui.base

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The elevations of AppButton in each interaction state. */
@Immutable
class AppButtonElevation(
    val defaultElevation: Dp,
    val pressedElevation: Dp,
    val focusedElevation: Dp,
    val hoveredElevation: Dp,
    val disabledElevation: Dp,
)

/** AppButton's elevations: flat, lifting slightly under the pointer. */
object AppButtonTokens {
    val Elevation: Dp = 0.dp
    val HoveredElevation: Dp = 1.dp
}
