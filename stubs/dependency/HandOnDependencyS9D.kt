// Hand-on layer: Firebase components' ComponentContainer under the name a component factory takes it by.
@file:JvmName("HandOnDependencyS9D")

package dependency

typealias DependencyContainer = com.google.firebase.components.ComponentContainer
