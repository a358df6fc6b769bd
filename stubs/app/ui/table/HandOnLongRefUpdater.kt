// Hand-on layer: LongRefUpdater is the project's MinimumTracker (one thing under two names),
// handed to StyledText as its font-size callback: StyledText reports the auto-sized layout, and the tracker receives
// that layout's font size (a TextUnit), as its invoke expects.
@file:JvmName("HandOnLongRefUpdaterKt")
@file:Suppress("FunctionName")

package app.ui.table

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Ref

fun LongRefUpdater(minimum: Ref.LongRef, kind: Int): (TextLayoutResult) -> Unit {
    val tracker = MinimumTracker(minimum, kind)
    return { result -> tracker.invoke(result.layoutInput.style.fontSize) }
}
