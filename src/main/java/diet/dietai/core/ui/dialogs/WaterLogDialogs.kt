package diet.dietai.core.ui.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** Helpers of the water dialog's body. */
object WaterLogDialogs {
    /** The flag a switch state holds. */
    @JvmStatic
    fun getBooleanValue(state: MutableState<*>): Boolean = state.value as Boolean

    /** The wheel band's surface has nothing inside it. */
    @JvmField
    val emptySurfaceContent: (Composer, Int) -> Unit = { _, _ -> }
}
