/*
 * Blocking-thread check: invoke() returns true when the current thread's name starts with the
 * Firebase blocking-thread prefix.
 */
package firebase.threading

import coroutinefunctions.ActionCallback
import kotlin.jvm.internal.FunctionReferenceImpl

class BlockingThreadCheck(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        BaseComposeRenderer::class.java,
        "isBlockingThread",
        "isBlockingThread()Z",
        0
    ),
    ActionCallback {
    /**
     * The base class only records reference metadata; the answer comes from this body.
     */
    override fun invoke(): Boolean {
        val threadName = Thread.currentThread().name
        return threadName.startsWith("Firebase Blocking Thread #")
    }
}
