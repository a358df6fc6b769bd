package A2

/**
 * A holder the shrinker merged across Hilt and the app. For an activity's component manager it is
 * Hilt's SavedStateHandleHolder: c holds the activity's view-model creation extras (null until
 * set) and b says the activity is a ComponentActivity, the only kind extras may be set for.
 */
class b_2(@JvmField var c: Any?, @JvmField val b: Boolean)
