/*
 * Executor that posts each command to a Handler's looper, which is the main thread by default. The
 * constructor sets the mode that decides what happens when a post fails: the default mode ignores
 * the failure. An instance built with a given Handler throws RejectedExecutionException instead.
 */
package diet.dietai.app.di

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

class MainThreadExecutor private constructor(
    private val mode: Int,
    private val handler: Handler
) : Executor {

    constructor() : this(mode = 0, handler = Handler(Looper.getMainLooper()))

    constructor(handler: Handler) : this(mode = 1, handler)

    override fun execute(command: Runnable) {
        when (mode) {
            0 -> handler.post(command)

            else -> {
                if (!handler.post(command)) {
                    throw RejectedExecutionException("$handler is shutting down")
                }
            }
        }
    }
}
