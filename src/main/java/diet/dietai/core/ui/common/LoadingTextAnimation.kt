/*
 * Advances the shared index through the loading strings, one step every 2.5 seconds, until it
 * reaches the last string.
 */
package diet.dietai.core.ui.common

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class LoadingTextAnimation(
    private val loadingStrings: List<String>,
    private val currentLoadingIndex: MutableIntState
) {


    suspend operator fun invoke() {

        // The loop ends at the last index; with an empty or single-item list and a starting index
        // of zero it never runs.
        while (currentLoadingIndex.intValue < loadingStrings.size - 1) {
            delay(2500L)
            currentLoadingIndex.intValue++
        }

    }
}
