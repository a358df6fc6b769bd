// Hand-on layer: Firebase components' ComponentFactory under the name the code imports it by (its one user,
// MeasurementFlagProvider, overrides create(container) as the analytics connector's factory).
@file:JvmName("HandOnFactoriesCloseable")
package factories

typealias Closeable = com.google.firebase.components.ComponentFactory<Any?>
