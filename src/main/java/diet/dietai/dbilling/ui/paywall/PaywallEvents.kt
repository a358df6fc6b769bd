/*
 * Sealed base for paywall events; its body declares no members.
 */
package diet.dietai.dbilling.ui.paywall

sealed class PaywallEvents {
}
