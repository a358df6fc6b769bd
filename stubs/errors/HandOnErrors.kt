// Hand-on layer: errors.Errors is an invented name for the standard library's error(message).
@file:JvmName("HandOnErrors")
@file:Suppress("unused")

package errors

object Errors {
    /** error(message): throws IllegalStateException with the message. */
    @JvmStatic fun illegalState(message: String): Nothing = error(message)
}
