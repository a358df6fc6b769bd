package tasks

import android.os.Handler
import android.os.Looper

/** Runs the app's start-up tasks on the main thread (lifecycle observers are added there). */
object TaskRunner {
    /**
     * Runs [task] at once on the main thread, else posts it there. The two numbers App's call
     * passes are not read.
     */
    @JvmStatic
    fun execute(task: Runnable, @Suppress("UNUSED_PARAMETER") first: Int, @Suppress("UNUSED_PARAMETER") second: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            Handler(Looper.getMainLooper()).post(task)
        }
    }
}
