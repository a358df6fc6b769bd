package diet.dietai.network.callables

/** A backend call the client runs, and runs again after refreshing the sign-in token. */
typealias SuspendCallable = suspend () -> Any?
