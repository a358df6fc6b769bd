package consent

/**
 * The consent manager a host app may hand CampaignTracker (its consentManager); the app hands
 * none, and nothing is asked of it.
 */
interface ConsentManager
