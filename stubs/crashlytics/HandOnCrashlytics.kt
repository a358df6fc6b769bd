@file:JvmName("HandOnCrashlytics")

package crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Firebase Crashlytics under the names the app's classes were given it. */
typealias Crashlytics = FirebaseCrashlytics
typealias CrashReporter = FirebaseCrashlytics
typealias ErrorReporter = FirebaseCrashlytics

/** Records a non-fatal exception. */
fun FirebaseCrashlytics.logException(e: Throwable) = recordException(e)

/** Records a non-fatal exception. */
fun FirebaseCrashlytics.report(e: Throwable) = recordException(e)
