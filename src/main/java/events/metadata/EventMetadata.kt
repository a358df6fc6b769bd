package events.metadata

/**
 * EventMetadata is a data class that holds metadata information for an event.
 *
 * @property sessionId The identifier of the session.
 * @property timestamp The time of the event.
 * @property additionalCustomKeys A map of custom keys and values to include in the event metadata.
 */
data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any>
)
