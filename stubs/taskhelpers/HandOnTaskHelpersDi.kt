// Hand-on layer: the library pieces the shrinker merged into the rate popup's completion listener
// (ReviewCompleteListener kinds 2 and 3).
@file:JvmName("HandOnTaskHelpersDi")
package taskhelpers

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.WakefulIntents

object IntentHelper {
    /** Ends the handling of a wakeful intent (firebase-messaging releases its wake lock). */
    @JvmStatic
    fun completeIntent(intent: Intent) = WakefulIntents.complete(intent)
}

/** A pending request whose task completes through [completionSource]. */
class ReviewRequestHolder(val completionSource: TaskCompletionSource<Any?>)
