package diet.dietai.core.ui.base

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The icon-and-text button in the form the Health Connect step calls it (text, modifier, accent, icon,
 * topRounded, a colour, onClick). The app's button set has no accent, top-rounded or colour variant of
 * it, so the call is joined to the app's icon-and-text button ([DietComponents.IconTextButton]).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    accent: Boolean,
    @DrawableRes icon: Int?,
    topRounded: Boolean,
    color: Color,
    onClick: () -> Unit,
) {
    DietComponents.IconTextButton(text = text, modifier = modifier, icon = icon, onClick = onClick)
}
