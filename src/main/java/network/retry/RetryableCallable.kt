package network.retry

interface RetryableCallable {
    /**
     * When callers omit retry, it defaults to false.
     */
    suspend fun execute(enabled: Boolean, retry: Boolean = false): Any?
}
