/*
 * Defines a sealed Action subtype whose Dismiss case is a stateless singleton data object.
 */
package diet.dietai.dbilling.ui.introductory

import app.state.Action

sealed class IntroductoryOfferScreenActions: Action() {
    data object Dismiss: IntroductoryOfferScreenActions()
}
