// Hand-on layer for androidx.compose.foundation.text (foundation 1.9): obfuscated holders -> the real public API.
@file:JvmName("HandOnTextKt")
@file:Suppress("ClassName", "FunctionName", "unused", "UNCHECKED_CAST")

package androidx.compose.foundation.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

typealias a0_2 = KeyboardActions

private val capitalizations = listOf(KeyboardCapitalization.None, KeyboardCapitalization.Characters,
    KeyboardCapitalization.Words, KeyboardCapitalization.Sentences)
private val keyboardTypes = listOf(KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number,
    KeyboardType.Phone, KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword,
    KeyboardType.Decimal)

/** KeyboardOptions$default(capitalization, keyboardType), the IME action the app always gives (Done) folded in by R8. */
object b0_2 {
    @JvmStatic fun a(capitalization: Int, keyboardType: Int, mask: Int): KeyboardOptions = KeyboardOptions(
        capitalization = if (mask and 1 != 0) KeyboardCapitalization.Unspecified else capitalizations.getOrElse(capitalization) { KeyboardCapitalization.Unspecified },
        keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else keyboardTypes.getOrElse(keyboardType) { KeyboardType.Unspecified },
        imeAction = if (mask and 8 != 0) ImeAction.Unspecified else ImeAction.Done,
    )
}

/** BasicTextField(value, onValueChange, modifier, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine,
 *  maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox) — R8 dropped
 *  `enabled` (always at its default); the $changed/$default words are those of the real 16-parameter function. */
object m_2 {
    @JvmStatic fun a(value: Any, onValueChange: Function1<*, *>, m: Modifier?, readOnly: Boolean, textStyle: TextStyle?,
                     keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
                     minLines: Int, visualTransformation: VisualTransformation?, onTextLayout: Function1<*, *>?,
                     interactionSource: MutableInteractionSource?, cursorBrush: Brush?, decorationBox: Any?,
                     composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        HandOnTextBridge.basicTextField(value, onValueChange, m, true, readOnly, textStyle, keyboardOptions, keyboardActions,
            singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush,
            composed<Function3<Any?, Any?, Any?, Any?>?>(decorationBox), composer, changed, changed1, defaults)
}

/** A composable lambda object taken by an unchecked cast (a checked cast to a function type reads a ComposableLambdaImpl
 *  as arity 2 and throws). */
private fun <T> composed(content: Any?): T = content as T
