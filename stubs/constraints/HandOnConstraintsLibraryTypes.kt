// Hand-on layer: library types the code imports under the invented package constraints; each is the real one.
@file:JvmName("HandOnConstraintsLibraryTypes")
package constraints

typealias ConstraintTracker = androidx.work.impl.constraints.trackers.ConstraintTracker<Any?>
