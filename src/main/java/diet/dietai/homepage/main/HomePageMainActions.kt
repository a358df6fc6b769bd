/*
 * Sealed Action subtype for the home page main screen, with an empty body.
 */
package diet.dietai.homepage.main

import app.state.Action

sealed class HomePageMainActions : Action() {

}
