// Hand-on layer: tracing.ComposerTraceContext is the runtime's CompositionImpl (its composer behind an internal getter), tracing.GroupLocation the runtime's ObjectLocation (a group and its data offset).
@file:JvmName("HandOnTracing")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "unused", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package tracing

import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.tooling.ObjectLocation

typealias ComposerTraceContext = CompositionImpl
typealias GroupLocation = ObjectLocation

/** ObjectLocation.dataOffset: the slot within the group, null when the group's key matched. */
val ObjectLocation.slotIndex: Int? get() = dataOffset
