package app.state

/** Base of the one-off actions a screen model sends its screen (navigate, show a dialog, …). */
abstract class Action
