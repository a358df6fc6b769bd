/*
 * Defines the one-shot completion events that the auth screen model emits for account deletion,
 * sign-out and sign-in.
 */
package diet.dietai.core.ui.auth

import app.state.Action

sealed class AuthScreenActions : Action() {
    data class DELETE_COMPLETE(val success: Boolean) : AuthScreenActions()

    data class SIGN_OUT_COMPLETE(val success: Boolean) : AuthScreenActions()

    data class SIGN_COMPLETE(val success: Boolean) : AuthScreenActions()
}
