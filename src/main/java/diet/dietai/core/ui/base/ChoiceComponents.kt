/*
 * The onboarding steps' choice cards and buttons under the names the step screens import: one
 * selectable card per option (LabeledTextField, ConfirmDialog, HealthConditionCard, ThinkerCard,
 * SelectableChip), the picture preview (UpdateImage) and the rich and styled texts (the top-level
 * forms of DietComponents' buttons and tab item are in ScreenComponents.kt). A card shows the
 * primary colour when selected, as DietComponents.LabeledTextField does.
 */
package diet.dietai.core.ui.base

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
private fun cardColor(selected: Boolean): Color =
    if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainer

@Composable
private fun onCardColor(selected: Boolean): Color =
    if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface

/** A free-text field under a selected card; the text is kept here and every edit is handed on. */
@Composable
private fun CardTextField(text: String?, placeholder: String?, color: Color, onTextChange: (String) -> Unit) {
    val value = remember { mutableStateOf(TextFieldValue(text ?: "")) }
    BasicTextField(
        value = value.value,
        onValueChange = {
            value.value = it
            onTextChange(it.text)
        },
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        textStyle = MaterialTheme.typography.bodyMedium.copy(color = color),
        decorationBox = { inner ->
            Box {
                // The placeholder shows only while the field is empty.
                if (value.value.text.isEmpty() && placeholder != null) {
                    Text(text = placeholder, style = MaterialTheme.typography.bodyMedium, color = color.copy(alpha = 0.6f))
                }
                inner()
            }
        },
    )
}

/**
 * One option of a step: a label with an optional emoji or text before it, an optional picture,
 * and, when onTextChange is given and the option is selected, a free-text field. A tap selects it.
 */
@Composable
fun LabeledTextField(
    label: String,
    isSelected: Boolean,
    infoText: String? = null,
    description: String? = null,
    leadingIcon: Int? = null,
    prefix: String? = null,
    onTextChange: ((String) -> Unit)? = null,
    placeholder: String? = null,
    text: String? = null,
    bigLabel: Int? = null,
    photoPickerIcon: Int? = null,
    iconCameraWidth: Float = 24f,
    iconCameraheight: Dp = 24.dp,
    onChecked: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    val contentColor = onCardColor(isSelected)
    Surface(
        onClick = { (onClick ?: onChecked)?.invoke() },
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = MaterialTheme.shapes.medium,
        color = cardColor(isSelected),
        contentColor = contentColor,
    ) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                photoPickerIcon?.let {
                    Icon(
                        imageVector = ImageVector.vectorResource(it),
                        contentDescription = null,
                        modifier = Modifier.width(iconCameraWidth.dp).size(iconCameraWidth.dp, iconCameraheight),
                    )
                    Spacer(Modifier.size(12.dp))
                }
                (prefix ?: infoText)?.let {
                    Text(text = it, style = MaterialTheme.typography.titleLarge)
                    Spacer(Modifier.size(12.dp))
                }
                Column(Modifier.weight(1f)) {
                    Text(text = label, style = MaterialTheme.typography.titleMedium)
                    description?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
                }
                (leadingIcon ?: bigLabel)?.let {
                    Spacer(Modifier.size(8.dp))
                    Image(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            if (isSelected && onTextChange != null) {
                CardTextField(text, placeholder, contentColor, onTextChange)
            }
        }
    }
}

/**
 * A goal or preference option: title with its emoji, a crossed-out emoji where given, an optional
 * line of description and an optional picture. A tap selects it.
 */
@Composable
fun ConfirmDialog(
    title: String,
    selected: Boolean,
    emoji: String? = null,
    crossEmoji: String? = null,
    contentDesc: String? = null,
    imageRes: Int? = null,
    onClick: () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = MaterialTheme.shapes.medium,
        color = cardColor(selected),
        contentColor = onCardColor(selected),
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            emoji?.let {
                Text(text = it, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.size(4.dp))
            }
            crossEmoji?.let {
                Text(text = it, style = MaterialTheme.typography.titleLarge.copy(textDecoration = TextDecoration.LineThrough))
                Spacer(Modifier.size(4.dp))
            }
            Spacer(Modifier.size(8.dp))
            Column(Modifier.weight(1f)) {
                Text(text = title, style = MaterialTheme.typography.titleMedium)
                contentDesc?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
            }
            imageRes?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

/**
 * A health condition: its emoji and text; a tap toggles it (onUpdate). A selected condition that
 * takes free text (onFreeText given) shows a field holding freeText.
 */
@Composable
fun HealthConditionCard(
    text: String,
    selected: Boolean,
    icon: String,
    onFreeText: ((String) -> Unit)? = null,
    freeTextPlaceholder: String? = null,
    freeText: String? = null,
    onUpdate: () -> Unit,
) {
    val contentColor = onCardColor(selected)
    Surface(
        onClick = onUpdate,
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        shape = MaterialTheme.shapes.medium,
        color = cardColor(selected),
        contentColor = contentColor,
    ) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = icon, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.size(12.dp))
                Text(text = text, style = MaterialTheme.typography.titleMedium)
            }
            if (selected && onFreeText != null) {
                CardTextField(freeText, freeTextPlaceholder, contentColor, onFreeText)
            }
        }
    }
}

/**
 * A reason card: an icon (a drawable) and a text; index and offset are kept for the caller's
 * staggered layout. A tap selects it.
 */
@Composable
fun ThinkerCard(
    text: String,
    selected: Boolean,
    icon: Int,
    index: Int,
    offset: Float,
    onClick: () -> Unit,
) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(start = (offset * index).dp).wrapContentHeight(),
        shape = MaterialTheme.shapes.medium,
        color = cardColor(selected),
        contentColor = onCardColor(selected),
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = ImageVector.vectorResource(icon), contentDescription = null, modifier = Modifier.size(32.dp))
            Spacer(Modifier.size(12.dp))
            Text(text = text, style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** A chip with an optional leading drawable of iconSize dp. */
@Composable
fun SelectableChip(
    text: String,
    selected: Boolean,
    icon: Int? = null,
    enabled: Boolean = true,
    iconSize: Int = 24,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    onClick: () -> Unit,
) {
    Surface(
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(50),
        color = cardColor(selected),
        contentColor = onCardColor(selected),
        border = if (selected) null else BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            icon?.let {
                Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(iconSize.dp))
                Spacer(Modifier.size(8.dp))
            }
            Text(text = text, style = textStyle)
        }
    }
}

/** The captured or picked picture, filling the width with rounded corners. */
@Composable
fun UpdateImage(bitmap: Bitmap) {
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().clip(MaterialTheme.shapes.large),
        contentScale = ContentScale.FillWidth,
    )
}

/** A text written in the app's rich-text markup, shown as StyledText. */
@Composable
fun RichText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    StyledText(text = text, modifier = modifier, textAlign = textAlign, style = style)
}

/** A title shrunk between the bounds of fontSizeRange to fit maxLines. */
@Composable
fun DietaryApplicationStyledText(
    title: String,
    modifier: Modifier = Modifier,
    textAlignment: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    fontSizeRange: FontSizeRange? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    StyledText(
        text = title,
        modifier = modifier,
        textAlign = textAlignment,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        fontSizeRange = fontSizeRange,
        style = style,
    )
}
