// Hand-on layer: WorkManager's Configuration.Provider under its shrunk name.
@file:JvmName("HandOnWorkConfigurationDi")
package androidx.work

/** An Application that hands WorkManager its Configuration (on-demand initialization). */
typealias a_2 = Configuration.Provider

/** WorkManager under its shrunk name. */
typealias D_2 = WorkManager
