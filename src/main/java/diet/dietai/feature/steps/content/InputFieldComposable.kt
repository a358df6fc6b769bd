/*
 * Implements a four-argument lambda whose behaviour kind selects. Kind 0 is a composable body: it
 * folds two parameters into change bits, then shows CommonComposables.WheelPicker over the whole
 * numbers 12 to 99, with textState's number selected and a callback made by v_2 from onTextChange
 * and textState. Any other kind rebuilds the TextFieldValue in textState from a partial or full
 * text, moves the caret to the end and reports the new text to onTextChange. textState therefore
 * holds a Number for kind 0 and a TextFieldValue for every other kind.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // ComposerImpl is internal to the runtime
package diet.dietai.feature.steps.content

import androidx.compose.material3.J3_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import diet.dietai.core.ui.common.CommonComposables
import androidx.compose.material3.a
import androidx.compose.material3.b
import androidx.compose.material3.c
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.material3.f
import androidx.compose.material3.g
import androidx.compose.material3.h
import androidx.compose.material3.i
import androidx.compose.material3.j
import androidx.compose.material3.k
import androidx.compose.material3.l
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.material3.o
import androidx.compose.material3.p
import androidx.compose.material3.q
import androidx.compose.material3.r
import androidx.compose.material3.s
import D0.a
import D0.b
import D0.c
import androidx.compose.runtime.*
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.i
import androidx.compose.runtime.j
import androidx.compose.runtime.k
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.r

@Suppress("UNCHECKED_CAST")
class InputFieldComposable(
    val onTextChange: (String) -> Unit,
    val textState: MutableState<Any?>,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        when (kind) {
            0 -> {
                val it = first as androidx.compose.foundation.lazy.E_2
                val it2 = second as androidx.compose.foundation.gestures.a0_2
                val composerImpl = third as Composer as ComposerImpl
                val changed = fourth as Int
                // When the 6 bits of changed are clear, dirty takes 4 if composerImpl.g(it) is
                // true and 2 otherwise. For example, changed 0 with a true result gives dirty 4.
                var dirty = if ((changed and 6) == 0) {
                    (if (composerImpl.g(it)) 4 else 2) or changed
                } else {
                    changed
                }
                // This is the same step for it2 in the 0x30 bits: 32 or 16 is added, so changed 0
                // with both results true gives dirty 36.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composerImpl.g(it2)) 32 else 16)
                }
                // The second argument is false only when dirty masked with 0x93 is exactly 146,
                // meaning bits 128, 16 and 2 are set and bit 1 is clear. Bit 128 can only come
                // from changed, so with changed 0 the argument is always true.
                if (composerImpl.U(dirty and 1, (dirty and 0x93) != 146)) {
                    val selectedValue = (textState.value as Number).toInt()
                    // This gives 88 entries, 12 through 99 inclusive.
                    val values = (12..99).toList()
                    val style = (composerImpl.k(L3_2.a) as J3_2).m
                    val callbackChanged = composerImpl.g(onTextChange)
                    // Remembered value-change callback, recreated when onTextChange changes
                    var callback = composerImpl.R()
                    if (callbackChanged || callback === Composer.Empty) {
                        callback = androidx.compose.foundation.text.v_2(onTextChange, textState, 4)
                        composerImpl.o0(callback)
                    }
                    // The packed flag shifts dirty's bits worth 2, 4 and 8 up by 18 into 0x380000,
                    // and its bits worth 16, 32 and 64 up by 21 into 0xE000000, plus 0x30000. For
                    // example, dirty 36 yields 0x100000 and 0x4000000, so the flag is 0x4130000.
                    CommonComposables.WheelPicker(
                        null,
                        selectedValue,
                        callback as (Int) -> Unit,
                        values,
                        style,
                        5,
                        it,
                        null,
                        it2,
                        0.0f,
                        0.0f,
                        null,
                        composerImpl,
                        ((dirty shl 18) and 0x380000) or 0x30000 or ((dirty shl 21) and 0xe000000),
                        3713,
                    )
                } else {
                    // This branch is reached when composerImpl.U returns false, and WheelPicker is
                    // not called on that pass.
                    composerImpl.X()
                }
                return Unit
            }
            else -> {
                // first, second and third must be Strings and fourth a Boolean, or these casts
                // throw.
                val fullText = first as String
                val prevPartialText = second as String
                val partialText = third as String
                val isSelected = fourth as Boolean
                val currentText = (textState.value as TextFieldValue).text
                val newText: String
                // Both branches apply R0 to F0(currentText, prevPartialText) and add one space
                // only when that result is non-empty. They then append partialText when isSelected
                // is true and fullText otherwise.
                if (isSelected) {
                    val remaining = kotlin.text.o_2.F0(currentText, prevPartialText)
                    newText = kotlin.text.o_2.R0(remaining).toString() +
                        (if (kotlin.text.o_2.R0(remaining).toString().length > 0) " " else "") +
                        partialText
                } else {
                    val remaining = kotlin.text.o_2.F0(currentText, prevPartialText)
                    newText = kotlin.text.o_2.R0(remaining).toString() +
                        (if (kotlin.text.o_2.R0(remaining).toString().length > 0) " " else "") +
                        fullText
                }
                // The selection is collapsed at the end so the caret follows the text; for
                // example, a 9-character newText gets TextRange(9, 9).
                textState.value = TextFieldValue(newText, TextRange(newText.length, newText.length))
                // textState is written before the callback runs, so onTextChange receives the same
                // string that a reader of textState now sees.
                onTextChange((textState.value as TextFieldValue).text)
                return Unit
            }
        }
    }
}
