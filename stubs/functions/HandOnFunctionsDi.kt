// Hand-on layer: the Firebase Functions stand-in (StandInFunctions.kt) under the names the
// component's providers use, and its per-app component, registered with FirebaseApp as the
// library registers its own (the manifest's ComponentDiscoveryService lists FunctionsRegistrar).
@file:JvmName("HandOnFunctionsDi")
package functions

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.functions.FirebaseFunctions

typealias FunctionsProvider = FirebaseFunctions

/** The stand-in talks to no server, so no security provider has to be installed first. */
val FirebaseFunctions.Companion.providerInstalled: Boolean
    get() = true

/** The functions instances of the app, one per region. */
class FunctionsComponent {
    val instances: MutableMap<String, FirebaseFunctions> = HashMap()
    val factory = Factory()

    /** Builds the instance for the app's default region (us-central1). */
    class Factory {
        fun create(): FirebaseFunctions = FirebaseFunctions.getInstance("us-central1")
    }
}

/** Registers FunctionsComponent with each FirebaseApp. */
class FunctionsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(FunctionsComponent::class.java).factory { FunctionsComponent() }.build())
}
