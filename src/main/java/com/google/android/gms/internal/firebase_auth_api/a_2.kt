package com.google.android.gms.internal.firebase_auth_api

import java.time.LocalDateTime
import java.time.ZoneId

/**
 * The app's members of a holder the shrinker merged across libraries and the app. The library
 * members of the same holder hand on from stubs/ (HandOnFirebaseAuthApi.kt).
 */
object a_2 {
    /** A local date-time as epoch milliseconds in the device's zone (as TimeUtils.toEpochMillis). */
    @JvmStatic
    fun c(dateTime: LocalDateTime): Long = dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** The four parts joined in order. */
    @JvmStatic
    fun q(first: String?, second: String?, third: String?, fourth: String?): String =
        first + second + third + fourth
}

/** The same epoch milliseconds as a_2.c, as the code imports it. */
fun LocalDateTime.toMillis(): Long = a_2.c(this)
