@file:JvmName("HandOnIntentsStartui")
@file:Suppress("unused")

package intents

import android.content.Intent

/**
 * Firebase's enhanced intent service's completion hook under the name the app imports: called
 * with the intent once its handling task has finished (the library keeps its own one private).
 */
fun interface IntentHandler {
    fun complete(intent: Intent)
}
