/*
 * Holds one float, the layerValue computed in ScaledLazyItem, and on each call casts its argument
 * to N_2 and calls i with that float.
 */
package diet.dietai.core.ui.common

import androidx.compose.ui.graphics.i

class GraphicsScaleLayer(val scale: Float) : (androidx.compose.ui.graphics.z_2) -> Unit {
    override operator fun invoke(p1: androidx.compose.ui.graphics.z_2) {
        (p1 as androidx.compose.ui.graphics.N_2).i(scale)
    }
}
