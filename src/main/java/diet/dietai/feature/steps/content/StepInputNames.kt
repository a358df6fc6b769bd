package diet.dietai.feature.steps.content

import android.content.Context
import app.state.SpeechController
import diet.dietai.domain.model.ProfileDataModel
import kotlin.math.abs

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

/**
 * When a weight goal is reached at the weekly speed: startMillis plus the weeks that
 * |targetKg - currentKg| / weeklyKg takes. A speed of 0 gives startMillis.
 */
internal fun ProfileDataModel.Companion.calculateGoalDate(
    currentKg: Float,
    targetKg: Float,
    weeklyKg: Float,
    startMillis: Long,
): Long {
    if (weeklyKg <= 0f) return startMillis
    val weeks = abs(targetKg - currentKg) / weeklyKg
    return startMillis + (weeks * 7 * 24 * 60 * 60 * 1000L).toLong()
}
