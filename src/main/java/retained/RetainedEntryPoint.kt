package retained

/** Marks a component reached through the activity-retained component; it declares nothing. */
interface RetainedEntryPoint
