// Hand-on layer: the pointer-input scope, its event wait, an event's changes
// and a change's position and down test under their shrunk names, as the wheel's tap tracker
// (wheelTapTracker) calls them.
@file:JvmName("HandOnPointerEventKt")
@file:Suppress("ClassName", "unused")

package androidx.compose.ui.input.pointer

/** AwaitPointerEventScope.awaitPointerEvent(pass) */
suspend fun AwaitPointerEventScope.c(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

/** The event's changes. */
val PointerEvent.a: List<PointerInputChange> get() = changes

/** The change's position as the packed Offset (x in the high 32 bits, y in the low). */
val PointerInputChange.c: Long get() = position.packedValue

/** The pointer change helpers R8 merged into one holder. */
object t {
    /** PointerInputChange.changedToDown(): the pointer went down in this change and it is not consumed. */
    @JvmStatic fun c(change: PointerInputChange): Boolean = change.changedToDown()
}
