// Hand-on layer: FirebaseApp under the name the component's providers use.
@file:JvmName("HandOnFirebaseDi")
package firebase

import com.google.firebase.FirebaseApp

typealias FirebaseCore = FirebaseApp

/** Throws IllegalStateException once the app was deleted (FirebaseApp's getters check this). */
fun FirebaseApp.checkNotDeleted() {
    name
}
