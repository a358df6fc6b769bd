// Hand-on layer: androidx.core's Preconditions under the invented package checks.
@file:JvmName("HandOnCorePreconditions")
@file:Suppress("unused")

package checks

object Preconditions {
    /** androidx.core.util.Preconditions.checkArgument(expression, errorMessage) (the file passes the message first) */
    @JvmStatic
    fun checkArgument(errorMessage: Any, expression: Boolean) = androidx.core.util.Preconditions.checkArgument(expression, errorMessage)

    /** androidx.core.util.Preconditions.checkArgumentNonnegative(value) */
    @JvmStatic
    fun checkNonNegative(value: Int): Int = androidx.core.util.Preconditions.checkArgumentNonnegative(value)
}
