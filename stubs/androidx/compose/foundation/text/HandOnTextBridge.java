/*
 * Picks the BasicTextField overload at run time, unlike Compose, where the caller's static type
 * picks it: a TextFieldValue takes that overload, and any other value is cast to String, so
 * another type throws ClassCastException.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Java trampolines to BasicTextField (lowered form; the decompiled $changed/$default line up with it). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HandOnTextBridge {
    private HandOnTextBridge() {}

    public static void basicTextField(Object value, Function1 onValueChange, Modifier modifier, boolean enabled,
                                      boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions,
                                      KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
                                      VisualTransformation visualTransformation, Function1 onTextLayout,
                                      MutableInteractionSource interactionSource, Brush cursorBrush,
                                      Function3 decorationBox, Composer composer, int changed, int changed1,
                                      int defaults) {
        if (value instanceof TextFieldValue) {
            BasicTextFieldKt.BasicTextField((TextFieldValue) value, onValueChange, modifier, enabled, readOnly,
                    textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation,
                    onTextLayout, interactionSource, cursorBrush, decorationBox, composer, changed, changed1, defaults);
        } else {
            BasicTextFieldKt.BasicTextField((String) value, onValueChange, modifier, enabled, readOnly,
                    textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation,
                    onTextLayout, interactionSource, cursorBrush, decorationBox, composer, changed, changed1, defaults);
        }
    }
}
