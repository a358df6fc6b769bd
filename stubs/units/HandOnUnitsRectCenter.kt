// Hand-on layer: ui-geometry's Rect.center read as its packed value (getCenter-F1C5BW0 returns the Offset's long), as the dispatcher's kind 0 calls it.
@file:JvmName("HandOnUnitsRectCenter")

package units

/** Rect.center as packed bits (x high, y low). */
fun androidx.compose.ui.geometry.Rect.center(): Long = center.packedValue
