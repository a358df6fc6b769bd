@file:JvmName("HandOnT0Kt")
@file:Suppress("unused", "ClassName")

package t0

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Hand-on layer (Compose UI haptics under its shrunk name): `t0.a_2` is the app's HapticFeedback
 * (LocalHapticFeedback); its member `a(type)` is performHapticFeedback with the packed type
 * (0 is the long press, HapticFeedbackConstants.LONG_PRESS). Java holders keep the real type and
 * call the member through this holder.
 */
object a_2 {
    /** feedback.performHapticFeedback(HapticFeedbackType(type)) */
    @JvmStatic
    fun a(feedback: HapticFeedback, type: Int) = feedback.performHapticFeedback(HapticFeedbackType(type))
}
