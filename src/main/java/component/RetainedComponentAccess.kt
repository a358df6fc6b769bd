package component

/**
 * Marks the activity-retained component (ApplicationScope) as the one activity components are
 * built from; it declares nothing.
 */
interface RetainedComponentAccess
