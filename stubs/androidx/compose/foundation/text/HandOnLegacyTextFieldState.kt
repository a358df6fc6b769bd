// Hand-on layer for androidx.compose.foundation.text: the legacy text field's state and helpers under their shrunk names (foundation 1.9.4, internal members reached with the suppression).
@file:JvmName("HandOnLegacyTextFieldState")
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE",
    "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_RECEIVER_TYPE")

package androidx.compose.foundation.text

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession

/** The legacy field's internal types, named through aliases (a hidden type resolves in a signature only through an alias). */
typealias LegacyTextDelegate = TextDelegate
typealias LegacyTextLayoutResultProxy = TextLayoutResultProxy
typealias LegacyHandleState = HandleState

/** LinkStateInteractionSourceObserver (TextLinkScope's hover/focus/press observer). */
typealias d0 = LinkStateInteractionSourceObserver

/** A snapshot-backed property of the state seen as a MutableState (reads and writes go through the real property). */
private class PropertyState<T>(private val read: () -> T, private val write: (T) -> Unit) : MutableState<T> {
    override var value: T
        get() = read()
        set(v) = write(v)
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}

// LegacyTextFieldState's fields in declaration order (a textDelegate, b recomposeScope, c keyboardController,
// d processor, e inputSession, h layoutCoordinates, j untransformedText, k handleState, l showFloatingToolbar,
// m/n showSelectionHandleStart/End, o showCursorHandle, q isInTouchMode, s autofillHighlightOn, t justAutofilled,
// v onValueChange); r (keyboardActionRunner) and u (onValueChangeOriginal) are private.

/** textDelegate. */
val c0.a: LegacyTextDelegate get() = textDelegate
/** handleState. */
fun c0.a(): LegacyHandleState = handleState
/** recomposeScope. */
val c0.b: RecomposeScope get() = recomposeScope
/** hasFocus. */
fun c0.b(): Boolean = hasFocus
/** keyboardController. */
val c0.c: SoftwareKeyboardController? get() = keyboardController
/** processor. */
val c0.d: EditProcessor get() = processor
/** layoutResult. */
fun c0.d(): LegacyTextLayoutResultProxy? = layoutResult
/** inputSession. */
var c0.e: TextInputSession?
    get() = inputSession
    set(v) { inputSession = v }
/** deletionPreviewHighlightRange = range (packed). */
fun c0.e(range: Long) { deletionPreviewHighlightRange = TextRange(range) }
/** selectionPreviewHighlightRange = range (packed). */
fun c0.f(range: Long) { selectionPreviewHighlightRange = TextRange(range) }
/** layoutCoordinates. */
var c0.h: LayoutCoordinates?
    get() = layoutCoordinates
    set(v) { layoutCoordinates = v }
/** untransformedText. */
val c0.j: AnnotatedString? get() = untransformedText
/** handleState's state. */
val c0.k: MutableState<LegacyHandleState> get() = PropertyState({ handleState }, { handleState = it })
/** showFloatingToolbar's state. */
val c0.l: MutableState<Boolean> get() = PropertyState({ showFloatingToolbar }, { showFloatingToolbar = it })
/** showSelectionHandleStart's state. */
val c0.m: MutableState<Boolean> get() = PropertyState({ showSelectionHandleStart }, { showSelectionHandleStart = it })
/** showSelectionHandleEnd's state. */
val c0.n: MutableState<Boolean> get() = PropertyState({ showSelectionHandleEnd }, { showSelectionHandleEnd = it })
/** showCursorHandle's state. */
val c0.o: MutableState<Boolean> get() = PropertyState({ showCursorHandle }, { showCursorHandle = it })
/** isInTouchMode's state. */
val c0.q: MutableState<Boolean> get() = PropertyState({ isInTouchMode }, { isInTouchMode = it })
/** autofillHighlightOn's state. */
val c0.s: MutableState<Boolean> get() = PropertyState({ autofillHighlightOn }, { autofillHighlightOn = it })
/** justAutofilled's state (field t, which the decompiled source names t_2). */
val c0.t_2: MutableState<Boolean> get() = PropertyState({ justAutofilled }, { justAutofilled = it })
/** onValueChange. */
val c0.v: (TextFieldValue) -> Unit get() = onValueChange

/** TextDelegate.text. */
val LegacyTextDelegate.a: AnnotatedString get() = this.text

/** EditProcessor's current value. */
val EditProcessor.a: TextFieldValue get() = toTextFieldValue()

/** LegacyTextLayoutResultProxy.value. */
val LegacyTextLayoutResultProxy.a: TextLayoutResult get() = value
/** innerTextFieldCoordinates. */
var LegacyTextLayoutResultProxy.b: LayoutCoordinates?
    get() = innerTextFieldCoordinates
    set(v) { innerTextFieldCoordinates = v }
/** decorationBoxCoordinates. */
var LegacyTextLayoutResultProxy.c: LayoutCoordinates?
    get() = decorationBoxCoordinates
    set(v) { decorationBoxCoordinates = v }
/** getOffsetForPosition(position (packed Offset), coerceInVisibleBounds). */
fun LegacyTextLayoutResultProxy.b(position: Long, coerceInVisibleBounds: Boolean): Int =
    getOffsetForPosition(Offset(position), coerceInVisibleBounds)

/** transformedToOriginal, as the legacy field's cursor placement (setCursorOffset) uses it. */
fun OffsetMapping.a(offset: Int): Int = transformedToOriginal(offset)
