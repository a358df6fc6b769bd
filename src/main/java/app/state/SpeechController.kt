/*
 * Runs continuous speech recognition. startListening builds a recognizer with a free-form intent
 * that asks for partial results, and attaches a SpeechResultListener to it. The listener reports
 * volume and text through the callbacks and replaces the recognizer after results. Disposal stops
 * and destroys the recognizer.
 */
package app.state

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import kotlin.jvm.internal.Ref
import cafe.adriel.voyager.core.model.ScreenModel
import input.BaseInputProvider

class SpeechController(val inputProvider: BaseInputProvider) : ScreenModel {

    lateinit var speechRecognizer: SpeechRecognizer
    var listening = false

    override fun onDispose() {
        stopListening()
    }

    fun startListening(
        context: Context,
        rmsCallback: (Float) -> Unit,
        resultCallback: (building: String, old: String, sayingNow: String, isPartial: Boolean) -> Unit
    ) {
        // A second start while already listening is ignored; otherwise, any recognizer left from
        // before is torn down first.
        if (listening) return
        stopListening()

        listening = true
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        }

        // Shared with the listener; it stays true until the recognizer reports ready, so an early
        // no-match error is ignored.
        val suppressNoMatch = Ref.BooleanRef()
        suppressNoMatch.element = true

        val listener = SpeechResultListener(
            suppressNoMatch,
            rmsCallback,
            this,
            context,
            intent,
            resultCallback
        )

        speechRecognizer.setRecognitionListener(listener)
        speechRecognizer.startListening(intent)
    }

    fun stopListening() {
        listening = false
        // Handles a stop before any start, when the lateinit recognizer has never been set.
        if (::speechRecognizer.isInitialized) {
            speechRecognizer.stopListening()
            speechRecognizer.destroy()
        }
    }
}
