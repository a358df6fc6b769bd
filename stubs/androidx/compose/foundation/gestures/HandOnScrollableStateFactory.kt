// Hand-on layer for androidx.compose.foundation.gestures: r_2 is ScrollableState, built
// from a delta-consuming callback (the ScrollableState(consumeScrollDelta) factory) as vico's scroll state does.
@file:JvmName("HandOnScrollableStateFactoryKt")
@file:Suppress("ClassName")

package androidx.compose.foundation.gestures

typealias r_2 = ScrollableState

/** ScrollableState(consumeScrollDelta): [consumeScrollDelta] gets each delta and returns the part it consumed. */
fun r_2(consumeScrollDelta: Function1<Any?, Any?>): ScrollableState =
    ScrollableState { delta -> consumeScrollDelta.invoke(delta) as Float }
