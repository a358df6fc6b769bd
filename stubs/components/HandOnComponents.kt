// Hand-on layer: Firebase components' ComponentContainer under the name the analytics connector factory takes it by.
@file:JvmName("HandOnComponents")

package components

typealias CleanerConfig = com.google.firebase.components.ComponentContainer
