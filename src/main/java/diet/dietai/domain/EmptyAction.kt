/*
 * Sealed Action subtype that declares no cases of its own here.
 */
package diet.dietai.domain

import app.state.Action

sealed class EmptyAction : Action()
