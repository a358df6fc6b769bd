/*
 * Drives four bar heights in an endless loop, publishing a fresh list to barValues every
 * animationTime milliseconds until the calling coroutine is cancelled. When the processed flag is
 * set, one frame uses the amplitude, and then the flag is cleared.
 */
package diet.dietai.core.ui.common

import androidx.compose.runtime.MutableState
import kotlin.random.Random
import kotlinx.coroutines.delay

internal suspend fun VoiceBarsAnimation(
    defaultRatio: Float,
    amplitude: Float,
    animationTime: Long,
    isVoiceProcessed: MutableState<Boolean>,
    barValues: MutableState<ArrayList<Float>>,
) {
  while (true) {
    val newValues =
        arrayListOf(defaultRatio, defaultRatio, defaultRatio, defaultRatio)

    // Each bar gets its own random height; after a processed voice sample the amplitude weighs in.
    newValues.forEachIndexed { index, _ ->
      val height =
          if (!isVoiceProcessed.value) {
            // Example: defaultRatio 0.2 gives idle heights from 0.2 up to 0.4; with amplitude 1, a
            // processed frame gives 0.36 up to 1.0.
            defaultRatio + Random.nextFloat() * (1 - defaultRatio) * 0.25f
          } else {
            defaultRatio + (amplitude + Random.nextFloat() * 4) / 5f * (1 - defaultRatio)
          }
      newValues[index] = height
    }

    if (isVoiceProcessed.value) {
      isVoiceProcessed.value = false
    }
    barValues.value = newValues
    delay(animationTime)
  }
}
