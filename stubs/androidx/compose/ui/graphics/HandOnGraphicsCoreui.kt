// Hand-on layer: the layer scope's setter the shared wheels tilt their rows with.
@file:JvmName("HandOnGraphicsCoreui")
@file:Suppress("ClassName")

package androidx.compose.ui.graphics

/** The layer scope the shrunk build hands to layer blocks (ReusableGraphicsLayerScope). */
typealias N_2 = GraphicsLayerScope

/** rotationX: the tilt about the horizontal axis, in degrees. */
fun GraphicsLayerScope.i(degrees: Float) {
    rotationX = degrees
}
