package diet.dietai.core.ui.common

import androidx.compose.runtime.MutableState

/** Shared helpers of the common composables. */
object CommonComposables {
    /** Writes the flag; the tab bar's menu actions close or open their menu through it. */
    @JvmStatic
    fun setFlag(state: MutableState<*>, value: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Boolean>).value = value
    }

    /** The wheel's start index for value: its place in the list, or the first entry when absent. */
    @JvmStatic
    fun <T> indexOfSelected(list: List<T>, value: T): Int = list.indexOf(value).coerceAtLeast(0)
}

object WheelPickers {
    /** The wheel's start index for value: its place in the list, or the first entry when absent. */
    @JvmStatic
    fun indexOfValue(list: List<*>, value: Any?): Int = list.indexOf(value).coerceAtLeast(0)
}
