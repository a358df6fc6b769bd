/*
 * Sealed Action base for tracker tab screen actions, declaring no members.
 */
package diet.dietai.homepage.main.tabscreenmodel

import app.state.Action

sealed class TrackerTabScreenActions : Action() {

}
