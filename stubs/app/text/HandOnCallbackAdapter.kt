// Hand-on layer: the members the app's merged callback (CallbackAdapter) reads of ui-text's paragraph intrinsics
// and font resolver, foundation's SelectionManager, ui's LayoutCoordinates and androidx.sqlite's query, under their
// shrunk names; each is the library's own.
@file:JvmName("HandOnCallbackAdapter")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.text

import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics

/** AndroidParagraphIntrinsics, whose constructor's typeface-resolving lambda R8 merged into CallbackAdapter. */
typealias FontLoaderState = AndroidParagraphIntrinsics

val AndroidParagraphIntrinsics.resolver: FontFamily.Resolver get() = fontFamilyResolver

/** FontStyle's and FontSynthesis' packed values. */
val FontStyle.a: Int get() = value
val FontSynthesis.a: Int get() = value

/** resolve(fontFamily, fontWeight, fontStyle, fontSynthesis) with the value classes unpacked. */
fun FontFamilyResolverImpl.b(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): State<Any> =
    resolve(fontFamily, fontWeight, FontStyle(fontStyle), FontSynthesis(fontSynthesis))

val TypefaceResult.Immutable.a: Any get() = value

/** SelectionManager: isInTouchMode's setter, previousSelectionLayout, updateSelection, focusRequester. */
fun SelectionManager.l(isInTouchMode: Boolean) {
    this.isInTouchMode = isInTouchMode
}

var SelectionManager.t_2: SelectionLayout?
    get() = previousSelectionLayout
    set(value) {
        previousSelectionLayout = value
    }

fun SelectionManager.o(position: Long, previousHandlePosition: Long, isStartHandle: Boolean, adjustment: SelectionAdjustment): Boolean =
    updateSelection(Offset(position), Offset(previousHandlePosition), isStartHandle, adjustment)

val SelectionManager.h: FocusRequester get() = focusRequester

/** LayoutCoordinates' size as IntSize packs it (width in the high 32 bits, height in the low). */
fun LayoutCoordinates.x(): Long = size.packedValue

/** SupportSQLiteQuery.bindTo under the shrunk name bind. */
fun SupportSQLiteQuery.bind(program: SupportSQLiteProgram) = bindTo(program)
