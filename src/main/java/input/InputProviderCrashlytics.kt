package input

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's crash reporter, the one Firebase Crashlytics instance the provider was built with. */
val BaseInputProvider.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
