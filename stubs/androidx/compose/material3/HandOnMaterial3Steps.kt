// Hand-on layer (steps part): the emphasized type scale of material3 1.4 (Material 3 Expressive),
// which the steps read from MaterialTheme.typography; this build serves material3 1.3.2. Each
// style is its base style at the heavier weight the expressive scale gives it. With material3 1.4
// on the class path the real members take precedence over these extensions.
@file:JvmName("HandOnMaterial3Steps")

package androidx.compose.material3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

val Typography.displayLargeEmphasized: TextStyle get() = displayLarge.copy(fontWeight = FontWeight.Medium)
val Typography.displayMediumEmphasized: TextStyle get() = displayMedium.copy(fontWeight = FontWeight.Medium)
val Typography.displaySmallEmphasized: TextStyle get() = displaySmall.copy(fontWeight = FontWeight.Medium)
val Typography.headlineLargeEmphasized: TextStyle get() = headlineLarge.copy(fontWeight = FontWeight.Medium)
val Typography.headlineMediumEmphasized: TextStyle get() = headlineMedium.copy(fontWeight = FontWeight.Medium)
val Typography.headlineSmallEmphasized: TextStyle get() = headlineSmall.copy(fontWeight = FontWeight.Medium)
val Typography.titleLargeEmphasized: TextStyle get() = titleLarge.copy(fontWeight = FontWeight.Medium)
val Typography.titleMediumEmphasized: TextStyle get() = titleMedium.copy(fontWeight = FontWeight.Bold)
val Typography.titleSmallEmphasized: TextStyle get() = titleSmall.copy(fontWeight = FontWeight.Bold)

// The name step's text field, as the shrunk build outlined it: the text-field colours from the
// scheme (i3_2.c), a copy with both container colours set (d3.a; -49 is the copy's default mask
// with the focused and unfocused container colours given), and the outlined text field (n3_2.a).

object i3_2 {
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun c(colorScheme: ColorScheme, selectionColors: androidx.compose.foundation.text.selection.TextSelectionColors): TextFieldColors =
        OutlinedTextFieldDefaults.colors(selectionColors = selectionColors)
}

object d3 {
    @JvmStatic
    fun a(colors: TextFieldColors, focusedContainer: Long, unfocusedContainer: Long, selectionColors: Any?, mask: Int): TextFieldColors =
        colors.copy(
            focusedContainerColor = colorOf(focusedContainer),
            unfocusedContainerColor = colorOf(unfocusedContainer),
        )
}

object n3_2 {
    /** OutlinedTextField; maxLines 0 and minLines 0 stand for the defaults (1 line when singleLine). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun a(
        value: androidx.compose.ui.text.input.TextFieldValue,
        onValueChange: (androidx.compose.ui.text.input.TextFieldValue) -> Unit,
        modifier: androidx.compose.ui.Modifier,
        readOnly: Boolean,
        textStyle: TextStyle,
        placeholder: (@androidx.compose.runtime.Composable () -> Unit)?,
        keyboardOptions: androidx.compose.foundation.text.KeyboardOptions,
        keyboardActions: androidx.compose.foundation.text.KeyboardActions?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        colors: TextFieldColors,
    ) = OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        textStyle = textStyle,
        placeholder = placeholder,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions ?: androidx.compose.foundation.text.KeyboardActions.Default,
        singleLine = singleLine,
        maxLines = if (maxLines > 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
        minLines = if (minLines > 0) minLines else 1,
        interactionSource = interactionSource,
        colors = colors,
    )
}
