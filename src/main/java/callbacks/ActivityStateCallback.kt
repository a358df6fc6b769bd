package callbacks

import dispatch.AppContainer

/**
 * An activity-state action (AppContainer's body [kind] over [activity] and [state]) in the
 * () -> Unit form the scaffold takes; kind 22 marks the state and logs the app's opening.
 */
fun ActivityStateCallback(kind: Int, activity: Any?, state: Any?): () -> Unit {
    val body = AppContainer(kind, activity, state)
    return { body.invoke() }
}
