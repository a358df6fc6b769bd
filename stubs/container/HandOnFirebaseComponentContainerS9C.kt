// Hand-on layer (session 9, helper C): Firebase components' ComponentContainer under the invented package container.
@file:JvmName("HandOnFirebaseComponentContainerS9C")
@file:Suppress("unused")

package container

typealias DependencyContainer = com.google.firebase.components.ComponentContainer
