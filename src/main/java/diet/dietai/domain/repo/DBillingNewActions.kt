/*
 * Sealed Action subtype whose CancelAction subclass carries no data.
 */
package diet.dietai.domain.repo

import app.state.Action

sealed class DBillingNewActions : Action() {
    class CancelAction : DBillingNewActions()
}
