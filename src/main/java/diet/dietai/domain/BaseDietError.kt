/*
 * Closed error hierarchy; NoSubsAvailable is a singleton Throwable with no message.
 */
package diet.dietai.domain

sealed class BaseDietError : Throwable() {
    data object NoSubsAvailable : BaseDietError()
}
