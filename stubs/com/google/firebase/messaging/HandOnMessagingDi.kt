// Hand-on layer: firebase-messaging's wake-lock release for a handled intent.
@file:JvmName("HandOnMessagingDi")
package com.google.firebase.messaging

import android.content.Intent

object WakefulIntents {
    /** Releases the wake lock held for [intent] while it was handled (WakeLockHolder.completeWakefulIntent). */
    @JvmStatic
    fun complete(intent: Intent) = WakeLockHolder.completeWakefulIntent(intent)
}
