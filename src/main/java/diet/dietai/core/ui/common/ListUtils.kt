package diet.dietai.core.ui.common

/** List look-ups of the wheel dialogs. */
object ListUtils {
    /** Where a wheel over [list] starts for [item]: its place in the list, or the first entry when absent. */
    @JvmStatic
    fun indexOfItem(list: List<*>, item: Any?): Int = list.indexOf(item).coerceAtLeast(0)
}
