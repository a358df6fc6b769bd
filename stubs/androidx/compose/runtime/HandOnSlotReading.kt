// Hand-on layer: the runtime's slot-table reading as the shrunk stack-trace search names it (F0_2 RememberObserverHolder; SlotTable, SlotReader and ComposerImpl members).
@file:JvmName("HandOnSlotReading")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "unused", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package androidx.compose.runtime

import androidx.compose.runtime.tooling.ComposeStackTraceFrame

typealias F0_2 = RememberObserverHolder

/** RememberObserverHolder.wrapped. */
val RememberObserverHolder.a: RememberObserver get() = wrapped

/** SlotTable.openReader() and groupsSize. */
fun SlotTable.e(): SlotReader = openReader()
val SlotTable.b: Int get() = groupsSize

/** SlotReader.hasObjectKey, groupObjectKey, groupGet(group, index) and close(). */
fun SlotReader.l(group: Int): Boolean = hasObjectKey(group)
fun SlotReader.n(group: Int): Any? = groupObjectKey(group)
fun SlotReader.h(group: Int, index: Int): Any? = groupGet(group, index)
fun SlotReader.c() = close()

/** ComposerImpl.parentStackTrace(). */
fun ComposerImpl.K(): List<ComposeStackTraceFrame> = parentStackTrace()
