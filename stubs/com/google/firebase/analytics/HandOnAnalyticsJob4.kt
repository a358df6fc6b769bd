@file:JvmName("HandOnAnalyticsJob4")

package com.google.firebase.analytics

import android.os.Bundle

/** logEvent as the shrunk build's `a(params, name)` orders it (parameters first). */
fun FirebaseAnalytics.logEvent(params: Bundle?, name: String) = logEvent(name, params)
