package diet.dietai.feature.steps.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/**
 * Two step parts under the holder name the two-int restart lambda of core/ui/common (SwitchComposableLambda)
 * calls them by: an option's icon over its caption, small ([IconCaption]) and large ([IconCaptionLarge]).
 */
object StepComponents {
    @JvmStatic
    @Composable
    fun StepOptionItem(@DrawableRes iconRes: Int, @StringRes labelRes: Int) = IconCaption(iconRes, labelRes)

    @JvmStatic
    @Composable
    fun StepOptionRow(@DrawableRes iconRes: Int, @StringRes labelRes: Int) = IconCaptionLarge(iconRes, labelRes)
}
