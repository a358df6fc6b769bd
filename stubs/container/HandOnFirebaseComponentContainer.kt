// Hand-on layer: Firebase components' ComponentContainer under the invented package container.
@file:JvmName("HandOnFirebaseComponentContainer")
@file:Suppress("unused")

package container

typealias DependencyContainer = com.google.firebase.components.ComponentContainer
