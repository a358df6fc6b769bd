package services

/**
 * What the app asks of its remote config service besides the values themselves; the splash
 * holds it as config.RemoteConfigSource, RemoteConfigManager implements it.
 */
interface RemoteConfigApi {
    /** Starts the topic sync and billing, and passes the configured consent flags to Analytics. */
    fun logConsentStatus()
}
