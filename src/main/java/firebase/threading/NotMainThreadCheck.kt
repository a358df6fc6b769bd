/*
 * Main-thread check wrapped as a function reference: invoke() is true whenever the caller is off
 * the main thread.
 */
package firebase.threading

import android.os.Looper
import coroutinefunctions.ActionCallback
import kotlin.jvm.internal.FunctionReferenceImpl

class NotMainThreadCheck(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        BaseComposeRenderer::class.java,
        "isNotMainThread",
        "isNotMainThread()Z",
        0
    ),
    ActionCallback {
    /**
     * Compares against the main Looper's thread, so it needs no thread-name convention.
     */
    override fun invoke(): Boolean {
        return !Looper.getMainLooper().isCurrentThread
    }
}
