package app.state

/** Base of the one-off actions a screen model sends its screen (navigate, show a dialog, …). */
abstract class Action {
    private var handled = false

    /**
     * The action the first time it is asked for, null afterwards: a collector that sees it again
     * (a flow replaying it) leaves it alone.
     */
    fun getContentIfNotHandled(): Action? {
        if (handled) return null
        handled = true
        return this
    }
}
