/*
 * The decompiled callers' forms of DietComponents' texts and of AppButton: the same arguments,
 * colours and text units packed, followed by the composer, the changed flags and the default
 * mask; each shows the composable of that name. DefaultText is the text under the name the result
 * screens use.
 */
package diet.dietai.core.ui.base

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Shape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit

/** The arguments of one decompiled annotated-text call, shown by annotatedTextBridge. */
internal class AnnotatedTextCall(
    val text: AnnotatedString,
    val modifier: Modifier,
    val color: Color,
    val fontSize: TextUnit,
    val letterSpacing: TextUnit,
    val textAlign: TextAlign?,
    val lineHeight: TextUnit,
    val overflow: TextOverflow,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val autoSize: FontSizeRange?,
    val inlineContent: Map<String, InlineTextContent>,
    val onTextLayout: (TextLayoutResult) -> Unit,
    val style: TextStyle,
    val selectable: Boolean,
)

internal val annotatedTextBridge: @Composable (AnnotatedTextCall) -> Unit = { call ->
    DietComponents.AppAnnotatedText(
        text = call.text,
        modifier = call.modifier,
        color = call.color,
        fontSize = call.fontSize,
        letterSpacing = call.letterSpacing,
        textAlign = call.textAlign,
        lineHeight = call.lineHeight,
        overflow = call.overflow,
        softWrap = call.softWrap,
        maxLines = call.maxLines,
        minLines = call.minLines,
        autoSize = call.autoSize,
        inlineContent = call.inlineContent,
        onTextLayout = call.onTextLayout,
        style = call.style,
        selectable = call.selectable,
    )
}

private class ButtonCall(
    val text: String,
    val modifier: Modifier,
    val enabled: Boolean,
    val icon: Int?,
    val contentSize: IntSize,
    val onClick: () -> Unit,
)

private val buttonBridge: @Composable (ButtonCall) -> Unit = { call ->
    DietComponents.IconTextButton(
        text = call.text,
        modifier = call.modifier,
        icon = call.icon,
        enabled = call.enabled,
        contentSize = call.contentSize,
        onClick = call.onClick,
    )
}

/**
 * The decompiled form of AppButton: text, modifier, enabled, icon, the content size (an IntSize
 * packed, width in the upper half) and onClick; bit 1 of the default mask leaves the modifier
 * out, bit 2 keeps the button enabled, bit 4 the size zero.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("appButtonCall")
fun AppButton(
    text: String, modifier: Modifier?, enabled: Boolean, icon: Int?, contentSize: Long, onClick: Function0<*>,
    composer: Composer, changed: Int, default: Int,
) {
    val call = ButtonCall(
        text = text,
        modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier,
        enabled = if (default and 4 != 0) true else enabled,
        icon = icon,
        contentSize = if (default and 16 != 0) IntSize.Zero else IntSize((contentSize shr 32).toInt(), contentSize.toInt()),
        onClick = { onClick.invoke() },
    )
    (buttonBridge as Function3<ButtonCall, Composer, Int, Unit>).invoke(call, composer, 0)
}

internal class SlotButtonCall(
    val text: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val loading: Boolean,
    val shape: Shape?,
    val colors: ButtonColors?,
    val contentPadding: PaddingValues?,
    val interactionSource: MutableInteractionSource?,
    val contentSize: IntSize,
    val content: @Composable RowScope.() -> Unit,
)

private val slotButtonBridge: @Composable (SlotButtonCall) -> Unit = { call ->
    if (call.text) {
        TextButton(
            onClick = call.onClick,
            modifier = call.modifier,
            enabled = call.enabled,
            shape = call.shape ?: ButtonDefaults.textShape,
            colors = call.colors ?: ButtonDefaults.textButtonColors(),
            contentPadding = call.contentPadding ?: ButtonDefaults.TextButtonContentPadding,
            interactionSource = call.interactionSource,
            content = call.content,
        )
    } else {
        DietComponents.AppButton(
            onClick = call.onClick,
            modifier = call.modifier,
            enabled = call.enabled,
            loading = call.loading,
            shape = call.shape ?: MaterialTheme.shapes.small,
            colors = call.colors ?: ButtonDefaults.buttonColors(),
            contentPadding = call.contentPadding ?: ButtonDefaults.ContentPadding,
            interactionSource = call.interactionSource ?: remember { MutableInteractionSource() },
            contentSize = call.contentSize,
            content = call.content,
        )
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> uncheckedCast(value: Any?): T = value as T

/**
 * The decompiled form of the buttons with a content slot: onClick, modifier, enabled, loading,
 * shape, colors, contentPadding, interactionSource, the content size (an IntSize packed) and the
 * content (RowScope), then the composer, the changed flags and the default mask; bit 2 keeps the
 * button enabled, bit 3 not loading. A null takes the default.
 */
internal fun slotButtonCall(
    text: Boolean, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, loading: Boolean, shape: Shape?,
    colors: ButtonColors?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
    contentSize: Long, content: Any, composer: Composer, default: Int,
) {
    val call = SlotButtonCall(
        text = text,
        onClick = { onClick.invoke() },
        modifier = modifier ?: Modifier,
        enabled = if (default and 4 != 0) true else enabled,
        loading = if (default and 8 != 0) false else loading,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        contentSize = if (contentSize == 0L) IntSize.Zero else IntSize((contentSize shr 32).toInt(), contentSize.toInt()),
        content = uncheckedCast(content),
    )
    (slotButtonBridge as Function3<SlotButtonCall, Composer, Int, Unit>).invoke(call, composer, 0)
}

/** A flat text button, as the cards lay out their actions. */
@Composable
fun DTextButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    TextButton(onClick = onClick, modifier = modifier, content = content)
}

private class IconTextButtonCall(
    val text: String,
    val modifier: Modifier,
    val enabled: Boolean,
    val icon: Int?,
    val loading: Boolean,
    val style: TextStyle?,
    val contentSize: IntSize,
    val onClick: () -> Unit,
)

private val iconTextButtonBridge: @Composable (IconTextButtonCall) -> Unit = { call ->
    DietComponents.IconTextButton(
        text = call.text,
        modifier = call.modifier,
        loading = call.loading,
        icon = call.icon,
        enabled = call.enabled,
        contentSize = call.contentSize,
        style = call.style ?: MaterialTheme.typography.titleMedium,
        onClick = call.onClick,
    )
}

/** DietComponents.IconTextButton run with the caller's composer (a null style keeps the default). */
internal fun iconTextButtonCall(
    text: String, modifier: Modifier?, enabled: Boolean, icon: Int?, loading: Boolean, style: TextStyle?,
    contentSize: Long, onClick: Function0<*>, composer: Composer,
) {
    val call = IconTextButtonCall(
        text, modifier ?: Modifier, enabled, icon, loading, style,
        if (contentSize == 0L) IntSize.Zero else IntSize((contentSize shr 32).toInt(), contentSize.toInt()),
        { onClick.invoke() },
    )
    (iconTextButtonBridge as Function3<IconTextButtonCall, Composer, Int, Unit>).invoke(call, composer, 0)
}

private class TextActionCall(val pill: Boolean, val modifier: Modifier, val text: String, val style: TextStyle?, val onClick: () -> Unit)

private val textActionBridge: @Composable (TextActionCall) -> Unit = { call ->
    val style = call.style ?: MaterialTheme.typography.labelLarge
    if (call.pill) {
        androidx.compose.material3.Surface(
            onClick = call.onClick,
            modifier = call.modifier,
            shape = androidx.compose.foundation.shape.RoundedCornerShape(50),
            color = MaterialTheme.colorScheme.surfaceContainer,
        ) {
            Text(
                text = call.text,
                style = style,
                modifier = androidx.compose.ui.Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            )
        }
    } else {
        Text(
            text = call.text,
            style = style.copy(color = MaterialTheme.colorScheme.primary, textDecoration = TextDecoration.Underline),
            modifier = call.modifier.clickable(onClick = call.onClick),
        )
    }
}

/** A clickable text: a pill (pill true) or an underlined link, run with the caller's composer. */
internal fun textActionCall(pill: Boolean, modifier: Modifier?, text: String, style: TextStyle?, onClick: Function0<*>, composer: Composer) {
    @Suppress("UNCHECKED_CAST")
    (textActionBridge as Function3<TextActionCall, Composer, Int, Unit>)
        .invoke(TextActionCall(pill, modifier ?: Modifier, text, style, { onClick.invoke() }), composer, 0)
}

private class MessageDialogCall(
    val show: Boolean, val text: String, val title: String?, val onConfirm: () -> Unit, val onDismiss: () -> Unit,
    val onSecondary: (() -> Unit)?, val confirmText: String?, val secondaryText: String?, val dismissText: String?,
)

private val messageDialogBridge: @Composable (MessageDialogCall) -> Unit = { call ->
    if (call.confirmText != null) {
        DietComponents.MessageDialog(call.show, call.text, call.title, call.onConfirm, call.onDismiss, call.onSecondary,
            call.confirmText, call.secondaryText, call.dismissText)
    } else {
        DietComponents.MessageDialog(call.show, call.text, call.title, call.onConfirm, call.onDismiss, call.onSecondary,
            secondaryText = call.secondaryText, dismissText = call.dismissText)
    }
}

/** DietComponents.MessageDialog run with the caller's composer. */
internal fun messageDialogCall(
    show: Boolean, text: String, title: String?, onConfirm: Function0<*>, onDismiss: Function0<*>,
    onSecondary: Function0<*>?, confirmText: String?, secondaryText: String?, dismissText: String?, composer: Composer,
) {
    val call = MessageDialogCall(show, text, title, { onConfirm.invoke() }, { onDismiss.invoke() },
        onSecondary?.let { { it.invoke(); Unit } }, confirmText, secondaryText, dismissText)
    @Suppress("UNCHECKED_CAST")
    (messageDialogBridge as Function3<MessageDialogCall, Composer, Int, Unit>).invoke(call, composer, 0)
}
