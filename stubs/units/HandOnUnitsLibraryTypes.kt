// Hand-on layer: library types the code imports under the invented package units; each is the real one.
@file:JvmName("HandOnUnitsLibraryTypes")
package units

typealias Mass = androidx.health.connect.client.units.Mass
