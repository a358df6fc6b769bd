// Hand-on layer: FirebaseAnalytics under its shrunk member names: a(params, name) is logEvent, a
// is the measurement client (its zzk sets a user property, its zzL the user id).
@file:JvmName("HandOnAnalyticsDi")
package com.google.firebase.analytics

import android.os.Bundle

/** logEvent(name, params) */
fun FirebaseAnalytics.a(params: Bundle?, name: String) = logEvent(name, params)

/** The measurement client behind the instance, as the shrunk code reaches it. */
val FirebaseAnalytics.a: AnalyticsClient
    get() = AnalyticsClient(this)

class AnalyticsClient(private val analytics: FirebaseAnalytics) {
    /** Sets the user property [name] (the origin and the last flag are the SDK's own: app, not internal). */
    fun zzk(@Suppress("UNUSED_PARAMETER") origin: String?, name: String, value: Any?, @Suppress("UNUSED_PARAMETER") internal: Boolean) =
        analytics.setUserProperty(name, value?.toString())

    /** Sets the user id (null clears it). */
    fun zzL(userId: String?) = analytics.setUserId(userId)
}
