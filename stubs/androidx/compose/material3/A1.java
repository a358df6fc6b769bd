package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Hand-on holder for the shrunk material3 A1: a is OutlinedTextField on a String value in the shrunk
 * build's argument order. Null style, keyboard options and actions, colours, and 0 line counts stand
 * for the field's own defaults (1 line when singleLine).
 */
public final class A1 {
    private A1() {}

    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean readOnly, TextStyle textStyle,
                         Function2 label, Function2 placeholder, Function2 trailingIcon, Function2 leadingIcon,
                         KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine,
                         int maxLines, int minLines, MutableInteractionSource interactionSource, TextFieldColors colors,
                         Composer composer, int changed) {
        int defaults = (1 << 3) | (1 << 14) | (1 << 21);
        if (textStyle == null) defaults |= 1 << 5;
        if (keyboardOptions == null) defaults |= 1 << 15;
        if (keyboardActions == null) defaults |= 1 << 16;
        if (maxLines <= 0) defaults |= 1 << 18;
        if (minLines <= 0) defaults |= 1 << 19;
        if (colors == null) defaults |= 1 << 22;
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, true, readOnly, textStyle, label,
                placeholder, leadingIcon, trailingIcon, null, null, null, false, null, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, interactionSource, null, colors, composer, 0, 0, 0,
                defaults);
    }
}
