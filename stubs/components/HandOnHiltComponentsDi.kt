// Hand-on layer: Hilt's component-owner interface under the name App imports it by.
@file:JvmName("HandOnHiltComponentsDi")
package components

/** The Application is Hilt's component manager: generatedComponent() hands out its component. */
typealias GeneratedComponentOwner<T> = dagger.hilt.internal.GeneratedComponentManager<T>
