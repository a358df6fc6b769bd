// Hand-on layer: Firebase components' ComponentContainer under the name a component factory takes it by.
@file:JvmName("HandOnDependency")

package dependency

typealias DependencyContainer = com.google.firebase.components.ComponentContainer
