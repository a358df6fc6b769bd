// Hand-on layer for androidx.compose.ui.text.input (obfuscated names -> the real API).
// A TextRange is held as its packed bits (start upper 32, end lower 32).
@file:JvmName("HandOnTextInputKt")
@file:Suppress("ClassName", "FunctionName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

typealias z_2 = TextFieldValue

/** TextFieldValue(text, selection, composition) with its default mask (bit 1 selection, bit 2 composition). */
fun z_2(text: String, selection: Long, mask: Int): TextFieldValue =
    TextFieldValue(text, if (mask and 2 != 0) TextRange.Zero else TextRange(selection), null)

fun z_2(text: String, selection: Long, composition: TextRange?): TextFieldValue =
    TextFieldValue(text, TextRange(selection), composition)

/** The annotated text (field a). */
val TextFieldValue.a: AnnotatedString get() = annotatedString

/** The selection as packed bits (field b). */
val TextFieldValue.b: Long get() = selection.packedValue

/** The composition range (field c). */
val TextFieldValue.c: TextRange? get() = composition

/** TextFieldValue.copy with copy's default mask (bit 0 annotatedString, bit 1 selection; composition is kept). */
fun TextFieldValue.Companion.a(value: TextFieldValue, annotatedString: AnnotatedString?, selection: Long,
                               mask: Int): TextFieldValue =
    value.copy(
        if (mask and 1 != 0 || annotatedString == null) value.annotatedString else annotatedString,
        if (mask and 2 != 0) value.selection else TextRange(selection),
        value.composition,
    )

typealias t = OffsetMapping
typealias A_2 = TextInputService
typealias k_2 = ImeOptions
typealias K_2 = TransformedText
typealias J_2 = TextInputSession
typealias j_2 = ImeAction

/** ImeAction's int value (field a; the value class keeps it private, its hashCode is that value). */
val ImeAction.a: Int get() = hashCode()
