package app.ui.diet

/**
 * A click handed on to its action. Kinds 2 and 3 are the tab bar's pro and GPT info buttons;
 * kind 4 is a semantics click action, which reports the click as handled.
 */
class ClickAction(private val kind: Int, private val action: Function0<*>) : () -> Boolean {
    override fun invoke(): Boolean {
        action.invoke()
        return true
    }
}
