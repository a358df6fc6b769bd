/*
 * DietComponents' texts, dialogs and bars under the top-level names the screens import.
 */
package diet.dietai.core.ui.base

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** A message dialog (DietComponents.MessageDialog) while show is set. */
@Composable
fun CustomAlertDialog(
    show: Boolean,
    text: String,
    title: String? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onSecondary: (() -> Unit)? = null,
    confirmText: String? = null,
    secondaryText: String? = null,
    dismissText: String? = null,
) {
    // When confirmText is null, the second call leaves it out, so MessageDialog's own default
    // label is used instead of a null.
    if (confirmText != null) {
        DietComponents.MessageDialog(show, text, title, onConfirm, onDismiss, onSecondary, confirmText, secondaryText, dismissText)
    } else {
        // Once confirmText is skipped, the last two texts have to be named so they land on the
        // right parameters.
        DietComponents.MessageDialog(show, text, title, onConfirm, onDismiss, onSecondary,
            secondaryText = secondaryText, dismissText = dismissText)
    }
}

/** A message with a single confirm button, while show is set. */
@Composable
fun AppAlertDialog(show: Boolean, text: String, title: String? = null, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Passes no secondary action or button texts, so MessageDialog's defaults decide how the
    // buttons are labelled. The arguments are named, which is why the order of onDismiss and
    // onConfirm here does not matter.
    DietComponents.MessageDialog(show = show, text = text, title = title, onConfirm = onConfirm, onDismiss = onDismiss)
}

/** A titled message with OK (onOk) and a dismiss button labelled dismissButtonText, while isShown is set. */
@Composable
fun BaseDialog(
    isShown: Boolean,
    title: String,
    onOk: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit = onDismiss,
    message: String = "",
    dismissButtonText: String? = null,
) {
    // Maps isShown, message and onOk onto show, text and onConfirm. When no message is given, the
    // dialog text is the empty default. A null dismissButtonText goes through as it is.
    DietComponents.MessageDialog(
        show = isShown, text = message, title = title, onConfirm = onOk, onDismiss = onDismiss,
        dismissText = dismissButtonText,
    )
}

/**
 * Forwards only the listed arguments. Letter spacing, line height, wrapping, minLines, inline
 * content and selection keep DietComponents.AppAnnotatedText's defaults.
 */
@Composable
fun AppAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    autoSize: FontSizeRange? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    // autoSize is the range for shrinking the font. When it is null the text keeps the style's
    // font size.
    DietComponents.AppAnnotatedText(
        text = text, modifier = modifier, color = color, textAlign = textAlign, overflow = overflow,
        maxLines = maxLines, autoSize = autoSize, style = style,
    )
}

/** An annotated text, shrunk within fontSizeRange to fit maxLines. */
@Composable
fun StyledAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    fontSizeRange: FontSizeRange? = null,
    style: TextStyle = LocalTextStyle.current,
) = AppAnnotatedText(text, modifier, color, textAlign, overflow, maxLines, fontSizeRange, style)

/**
 * Calls the top-level AppAnnotatedText with a null range, so this text never shrinks. The
 * arguments are positional and follow that function's order.
 */
@Composable
fun AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onBackground,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) = AppAnnotatedText(text, modifier, color, textAlign, overflow, maxLines, null, style)

/** The app's formatted title in the large title style. */
@Composable
fun DefaultTitleText(style: TextStyle = MaterialTheme.typography.titleLarge) = DietComponents.FormattedResourceText(style)

/** The top bar: back (onNavigationClick), the title with navigationIcon before it, and the actions. */
@Composable
fun TopBarWithActions(
    title: String,
    navigationIcon: Int? = null,
    actionContent: (@Composable RowScope.() -> Unit)? = null,
    onNavigationClick: () -> Unit,
) {
    // navigationIcon goes in as titleRes, so it appears before the title, while onNavigationClick
    // drives the back action. A null actionContent is passed on as null.
    DietComponents.TopBarWithActions(title = title, titleRes = navigationIcon, actions = actionContent, onClickBack = onNavigationClick)
}

/**
 * The default contentSize of IntSize(0, 0) means no fixed content size, the same as the zero size
 * produced by the call forms.
 */
@Composable
fun IconTextButton(
    text: String,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    icon: Int? = null,
    enabled: Boolean = true,
    contentSize: IntSize = IntSize(0, 0),
    style: TextStyle = MaterialTheme.typography.titleMedium,
    onClick: () -> Unit,
) {
    // The arguments are positional and must stay in DietComponents.IconTextButton's order: text,
    // modifier, loading, icon, enabled, contentSize, style, onClick.
    DietComponents.IconTextButton(text, modifier, loading, icon, enabled, contentSize, style, onClick)
}

/**
 * offset is not passed down. It becomes start padding on a wrapping Box, and only height goes on
 * to DietComponents.AnimatedTabItem.
 */
@Composable
fun AnimatedTabItem(
    title: String,
    isSelected: Boolean,
    icon: ImageVector?,
    index: Int?,
    offset: Dp = 0.dp,
    height: Dp = 72.dp,
    onSelected: () -> Unit,
) {
    // Each tab can be pushed right by a different offset, which shifts it without changing its own
    // width.
    Box(Modifier.padding(start = offset)) {
        DietComponents.AnimatedTabItem(title, isSelected, icon, index, height, onSelected)
    }
}

/**
 * The default contentPadding is ButtonDefaults.TextButtonContentPadding, not the outlined button's
 * ContentPadding. The interactionSource is created once through remember when the caller gives
 * none.
 */
@Composable
fun AppOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    shape: Shape = ButtonDefaults.outlinedShape,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentSize: IntSize = IntSize(0, 0),
    content: @Composable RowScope.() -> Unit,
) {
    // The arguments are positional and must follow DietComponents.AppOutlinedButton's parameter
    // order. isLoading arrives there in the loading position.
    DietComponents.AppOutlinedButton(
        onClick, modifier, enabled, isLoading, shape, colors, contentPadding, interactionSource, contentSize, content,
    )
}
