// Hand-on layer for androidx.compose.foundation.gestures: ScrollableState under its shrunk
// member names, for the project's classes that implement it by those names (e.g. text/B0_2, the legacy text field's
// wrapped scrollable state); such a class is a real ScrollableState.
@file:JvmName("HandOnScrollableStateKt")
@file:Suppress("ClassName", "unused", "UNCHECKED_CAST")

package androidx.compose.foundation.gestures

import androidx.compose.foundation.MutatePriority

/** ScrollableState: a = isScrollInProgress, b = canScrollBackward, c = canScrollForward, d = dispatchRawDelta,
 *  e = scroll (its block a suspend ScrollScope.() -> Unit, seen as a Function2 with the continuation). */
interface X0_2 : ScrollableState {
    fun a(): Boolean
    fun b(): Boolean
    fun c(): Boolean
    fun d(f: Float): Float
    suspend fun e(priority: MutatePriority, block: Function2<Any?, Any?, Any?>): Any?

    override val isScrollInProgress: Boolean get() = a()
    override val canScrollBackward: Boolean get() = b()
    override val canScrollForward: Boolean get() = c()
    override fun dispatchRawDelta(delta: Float): Float = d(delta)
    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        e(scrollPriority, block as Function2<Any?, Any?, Any?>)
    }
}
