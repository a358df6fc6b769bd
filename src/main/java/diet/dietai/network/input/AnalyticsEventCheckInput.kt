/*
 * Builds the request body for an analytics event check: the shared base fields plus the event ID,
 * which is also listed as a field to hash.
 */
package diet.dietai.network.input

import androidx.annotation.Keep

@Keep
class AnalyticsEventCheckInput(
    private val eventId: String,
) : BaseInput() {
    override fun fieldsToHash(): List<String> {
        return super.fieldsToHash() + listOf("eventId")
    }

    override fun manualMap(): MutableMap<String, Any> {
        val map = super.manualMap()
        map["eventId"] = eventId
        return map
    }
}
