// Hand-on layer: Firebase components' ComponentFactory and ComponentContainer under the invented package registry.
@file:JvmName("HandOnFirebaseComponents")
@file:Suppress("unused")

package registry

/** create(container) */
typealias InstanceFactory = com.google.firebase.components.ComponentFactory<Any>
typealias DependencyContainer = com.google.firebase.components.ComponentContainer
