/*
 * Tracker tab events to update favourite, delete, retry or copy, each targeting one entry by
 * randomId.
 */
package diet.dietai.homepage.main.tabscreenmodel

sealed class TrackerTabEvents {
    data class UPDATE_FAV(val randomId: String): TrackerTabEvents()
    data class DELETE_MEAL(val randomId: String): TrackerTabEvents()
    data class RETRY_MEAL(val randomId: String): TrackerTabEvents()
    data class COPY_MEAL(val randomId: String): TrackerTabEvents()
}
