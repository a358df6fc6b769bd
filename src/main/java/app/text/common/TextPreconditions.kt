/*
 * Each function throws immediately and returns Nothing, so a call can stand where any value is
 * expected.
 */
package app.text.common

/** The text layer's precondition failures. */
object TextPreconditions {
    @JvmStatic
    fun reportIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun reportInvalidArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
