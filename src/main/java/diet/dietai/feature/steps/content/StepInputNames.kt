package diet.dietai.feature.steps.content

import android.content.Context
import app.state.SpeechController

// The log-food input step names the speech controller's members by other names.

/** Listens; onResult gets each final transcript (partial ones only move the level meter). */
internal fun SpeechController.startListening(
    context: Context,
    onRmsChanged: (Float) -> Unit,
    onResult: (String) -> Unit,
) = startListening(context, onRmsChanged) { building, _, _, isPartial ->
    if (!isPartial) onResult(building)
}

internal fun SpeechController.onStop(context: Context) = stopListening()
