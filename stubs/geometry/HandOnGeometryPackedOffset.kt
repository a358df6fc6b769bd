// Hand-on layer: ui-geometry's Offset under the name the selection callback imports it by (packedValue is its own).
@file:JvmName("HandOnGeometryPackedOffset")

package geometry

typealias PackedOffset = androidx.compose.ui.geometry.Offset
