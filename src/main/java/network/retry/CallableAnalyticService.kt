package network.retry

/** Device registration and analytics-event checks done through the backend callables. */
interface CallableAnalyticService {
    suspend fun checkAnalyticsEvent(eventName: String?): Boolean
    suspend fun registerDevice()

    /** After a sign-in: the device is registered again under the signed-in user. */
    suspend fun registerAuthDone() = registerDevice()
}
