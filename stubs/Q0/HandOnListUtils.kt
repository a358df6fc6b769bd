// Hand-on layer for package Q0, where R8 put ui-util's list helpers: the outlined throw of fastFirst under its shrunk name (ui-util 1.9.4).
@file:JvmName("HandOnListUtils")
@file:Suppress("ClassName", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q0

import androidx.compose.ui.util.throwNoSuchElementException

/** ui-util's ListUtilsKt. */
object a_2 {
    /** throwNoSuchElementException(message), which fastFirst calls when no element matches. */
    @JvmStatic fun b(message: String): Nothing = throwNoSuchElementException(message)
}
