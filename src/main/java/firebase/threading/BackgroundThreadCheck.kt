/*
 * Background-thread check: invoke() returns true when the current thread's name starts with the
 * Firebase background-thread prefix.
 */
package firebase.threading

import coroutinefunctions.ActionCallback
import kotlin.jvm.internal.FunctionReferenceImpl

class BackgroundThreadCheck(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        BaseComposeRenderer::class.java,
        "isBackgroundThread",
        "isBackgroundThread()Z",
        0
    ),
    ActionCallback {
    /**
     * Decides by name alone, so any thread given this prefix matches.
     */
    override fun invoke(): Boolean {
        val threadName = Thread.currentThread().name
        return threadName.startsWith("Firebase Background Thread #")
    }
}
