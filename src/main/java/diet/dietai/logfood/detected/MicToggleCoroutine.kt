/*
 * Starts or stops speech recognition from the mic-mode flag and feeds the recognizer's output back
 * into Compose state. While listening, one callback drives the animation progress. Another
 * rewrites the add-more text field, replacing the last recognized piece instead of appending it
 * again.
 */
package diet.dietai.logfood.detected

import android.content.Context

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import app.state.SpeechController

internal class MicToggleCoroutine(
    private val  speechController: SpeechController,
    private val context: Context,
    private val micModeActive: MutableState<Boolean>,
    private val animateMicLottie: MutableFloatState,
    private val textInputAddMore: MutableState<TextFieldValue>,
) {
    suspend operator fun invoke() {
        // The flag is read once per call, so switching it off only stops listening when this is
        // invoked again.
        if (micModeActive.value) {
            speechController.startListening(context,
                { f: Float -> setLottieProgress(animateMicLottie, f) },
                { finalText: String, suffix: String, interimText: String, hasInterim: Boolean ->
                    updateTextInput(
                        textInputAddMore, finalText, suffix, interimText, hasInterim
                    )
                })
        }
        else speechController.stopListening()
    }

    companion object {
        internal fun setLottieProgress(animateMicLottie: MutableFloatState, f: Float) {
            animateMicLottie.floatValue = f
        }

        private fun updateTextInput(
            textInputAddMore: MutableState<TextFieldValue>,
            finalText: String,
            suffix: String,
            interimText: String,
            hasInterim: Boolean
        ) {
            val input = textInputAddMore.value

            val actualSuffix = input.text

            // Replaces the previously appended part with the new recognition result
            val newText = if (hasInterim) {
                // removeSuffix drops the earlier recognized piece only if the text still ends with
                // it. If the user edited the end, the whole text is kept and the new piece is
                // appended. For example, the text "two eggs toast" with suffix "toast" and interim
                // "toast and jam" becomes "two eggs toast and jam". The trim also strips leading
                // spaces.
                val currentText = actualSuffix.removeSuffix(suffix).trim()
                "$currentText${if (currentText.isNotEmpty()) " " else ""}$interimText"
            } else {
                val currentText = actualSuffix.removeSuffix(suffix).trim()
                "$currentText${if (currentText.isNotEmpty()) " " else ""}$finalText"
            }

            // A collapsed range at the text length puts the cursor after the inserted speech.
            textInputAddMore.value = TextFieldValue(
                newText, TextRange(newText.length, newText.length)
            )
        }
    }

}
