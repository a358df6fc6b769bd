// Hand-on layer: Hilt's ApplicationComponentManager under the name App imports it by.
@file:JvmName("HandOnHiltManagersDi")
package managers

import dagger.hilt.android.internal.managers.ApplicationComponentManager

/** Builds the application component once, from its ComponentSupplier, and keeps it. */
typealias ComponentHolder = ApplicationComponentManager

/** The application component (built on the first call). */
fun ApplicationComponentManager.get(): Any = generatedComponent()
