package diet.dietai.app.di

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThreadPools {
    val mainExecutor = MainThreadExecutor()

    /**
     * Each fixed pool holds up to 20 threads; the cached pool grows with demand.
     */
    val fixedThreadPool: ExecutorService =
        Executors.newFixedThreadPool(20)

    val secondaryThreadPool: ExecutorService = Executors.newFixedThreadPool(20)
    val cachedThreadPool: ExecutorService = Executors.newCachedThreadPool()

    /** The pool Room runs its queries on (the first fixed pool). */
    val queryExecutor: ExecutorService
        get() = fixedThreadPool

    /** The pool Room runs its transactions on (the second fixed pool). */
    val transactionExecutor: ExecutorService
        get() = secondaryThreadPool

    /** The pool background tasks are handed to (the cached pool). */
    val executor: ExecutorService
        get() = cachedThreadPool
}
