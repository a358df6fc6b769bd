// Hand-on layer: dagger.hilt.internal under its shrunk names (C8).
@file:JvmName("HandOnC8Di")
package C8

/** A Hilt component (what EntryPoints casts an entry point from). */
typealias a_2 = dagger.hilt.internal.GeneratedComponent

/**
 * Hilt's GeneratedComponentManager as the activities implement it under its shrunk name: a() is
 * generatedComponent(), the activity's component.
 */
interface b_2 {
    fun a(): Any
}
