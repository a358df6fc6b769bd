@file:JvmName("HandOnCrashlyticsModels")

package crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** recordException under the name the billing handlers call it by. */
fun FirebaseCrashlytics.reportException(throwable: Throwable) = recordException(throwable)
