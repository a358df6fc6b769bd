// Hand-on layer: Firebase components' ComponentFactory under the invented package factory.
@file:JvmName("HandOnFirebaseComponentFactory")
@file:Suppress("unused")

package factory

/** create(container): the registrars' component factories (FirebaseSessionsRegistrar's, TransportRegistrar's). */
typealias DependencyFactory = com.google.firebase.components.ComponentFactory<Any?>
