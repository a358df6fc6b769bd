/*
 * Turns recognizer events into the controller's callbacks and keeps listening by replacing the
 * recognizer after each final result or each later no-match. It remembers the last final text and
 * the last partial text, so each callback can send the earlier text together with the new text.
 * Both are reset on every restart. Errors other than no-match are recorded as exceptions through
 * the input provider.
 */
package app.state

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.Log
import kotlin.jvm.internal.Ref
import diet.dietai.app.di.AppInfoProvider

class SpeechResultListener(
    val suppressNoMatch: Ref.BooleanRef,
    val rmsCallback: (Float) -> Unit,
    val controller: SpeechController,
    val context: Context,
    val intent: Intent,
    val resultCallback: (building: String, old: String, sayingNow: String, isPartial: Boolean) -> Unit
) : RecognitionListener {

    var lastPartial = ""
    var lastResult = ""

    override fun onReadyForSpeech(params: Bundle?) {
        suppressNoMatch.element = false
    }

    override fun onBeginningOfSpeech() {
        Log.d("SPEECHBEGIN", "begin")
    }

    override fun onRmsChanged(rmsdB: Float) {
        // Scales the level to 0..1: for example, 4.2 becomes 0.42, and -2 and 12 are clamped to 0
        // and 1.
        val clamped = rmsdB.coerceIn(0f, 10f) / 10f
        rmsCallback(clamped)
    }

    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {
        Log.d("SPEECHEND", "end")
    }

    override fun onError(error: Int) {
        // A no-match before onReadyForSpeech is dropped; one that comes after it restarts the
        // recognizer.
        if (suppressNoMatch.element && error == SpeechRecognizer.ERROR_NO_MATCH) {
            return
        }

        if (error == SpeechRecognizer.ERROR_NO_MATCH) {
            restartListening()
            return
        }

        (controller.inputProvider as AppInfoProvider).crashlytics.recordException(Exception("audio $error"))
    }

    override fun onPartialResults(partialResults: Bundle?) {
        val matches = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        if (!matches.isNullOrEmpty()) {
            val current = matches[0]
            // Sends the earlier final and partial texts along with the new partial text, then
            // keeps the new text for the next call.
            resultCallback(lastResult, lastPartial, current, true)
            lastPartial = current
        }
    }

    override fun onEvent(eventType: Int, params: Bundle?) {}
    override fun onResults(results: Bundle?) {
        val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        if (!matches.isNullOrEmpty()) {
            val result = matches[0]
            lastResult = result
            resultCallback(lastResult, lastPartial, "", false)
        }
        // Restarts even when the bundle held no matches.
        restartListening()
    }

    // Replaces the recognizer with a fresh one so listening goes on.
    fun restartListening() {
        // Clears both texts, so the first callback after a restart sends empty earlier text.
        lastPartial = ""
        lastResult = ""

        // Replaces the controller's recognizer, so a later stopListening on the controller stops
        // the new one; this same listener stays attached.
        controller.run {
            speechRecognizer.stopListening()
            speechRecognizer.destroy()
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
            speechRecognizer.setRecognitionListener(this@SpeechResultListener)
            speechRecognizer.startListening(intent)
        }
    }
}
