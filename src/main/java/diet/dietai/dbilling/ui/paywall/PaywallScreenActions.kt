/*
 * Sealed base for paywall screen actions, extending Action; empty body.
 */
package diet.dietai.dbilling.ui.paywall

import app.state.Action

sealed class PaywallScreenActions : Action() {

}
