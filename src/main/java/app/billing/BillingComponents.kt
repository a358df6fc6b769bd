package app.billing

import com.google.firebase.messaging.FirebaseMessaging
import crashlytics.Crashlytics
import input.BaseInputProvider
import taskresults.FunctionsProvider

class BillingComponents(
    val firebaseFunctions: FunctionsProvider,
    val firebaseMessaging: FirebaseMessaging,
    val firebaseCrashlytics: Crashlytics,
    val gpPreferences: GpPreferences,
    val baseInputProvider: BaseInputProvider
) {
    /** The input provider under the name the request bodies read it by. */
    val inputProvider: BaseInputProvider
        get() = baseInputProvider

    init {
        // Each construction replaces the shared instance; reading it before any construction
        // throws UninitializedPropertyAccessException.
        instance = this
    }

    companion object {
        // Most recently created instance.
        lateinit var instance: BillingComponents
    }
}
