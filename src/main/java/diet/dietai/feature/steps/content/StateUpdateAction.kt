/*
 * A no-argument action. Each public constructor fixes caseIndex, 0 for resetting and 1 for
 * updating, and stores its arguments in six generic slots, which invoke casts back to the types
 * that case was built with. Case 0 clears a state and two callbacks and zeroes three counters;
 * case 1 refreshes the fields of an n0.a_2 object and may restart its f entry.
 */
package diet.dietai.feature.steps.content

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.*

class StateUpdateAction private constructor(
    private val caseIndex: Int,
    private val firstTarget: Any?,
    private val secondTarget: Any?,
    private val stateValue: Any?,
    private val extraValue: Any?,
    private val payload: Any?,
    private val items: Any?,
) : () -> Unit {
    // lifecycleOwner, a String, lands in extraValue and cameraGranted in items; the first three
    // arguments keep their slots.
    constructor(
        imageAnalyzer: n0.a_2,
        previewViewProvider: n0.i_2,
        cameraProvider: n0.e_2,
        lifecycleOwner: String,
        payload: Any?,
        cameraGranted: Array<Any?>,
    ) : this(1, imageAnalyzer, previewViewProvider, cameraProvider, lifecycleOwner, payload, cameraGranted)

    // inputImageHeight is stored as payload and inputImageWidth as items, and invoke reads them
    // back with the same mapping.
    constructor(
        compositionText: Function1<*, *>,
        recognizedText: Function1<*, *>,
        confidenceScore: MutableState<*>,
        processingTimeMs: MutableLongState,
        inputImageWidth: MutableIntState,
        inputImageHeight: MutableLongState,
    ) : this(0, compositionText, recognizedText, confidenceScore, processingTimeMs, inputImageHeight, inputImageWidth)

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val compositionText = firstTarget as (Any?) -> Any?
                val recognizedText = secondTarget as (Any?) -> Any?
                val confidenceScore = stateValue as MutableState<Any?>
                val processingTimeMs = extraValue as MutableLongState
                val inputImageWidth = items as MutableIntState
                val inputImageHeight = payload as MutableLongState
                confidenceScore.value = null
                compositionText.invoke(null)
                recognizedText.invoke(null)
                processingTimeMs.longValue = 0L
                inputImageWidth.intValue = 0
                inputImageHeight.longValue = 0L
            }

            else -> {
                val imageAnalyzer = firstTarget as n0.a_2
                val previewViewProvider = secondTarget as n0.i_2
                val cameraProvider = stateValue as n0.e_2
                val lifecycleOwner = extraValue as String
                val cameraGranted = items as Array<Any?>
                var hasChanges = false
                // b is compared by identity and c by equals, and either mismatch sets hasChanges;
                // a, d and e are overwritten without affecting it.
                if (imageAnalyzer.b !== cameraProvider) {
                    imageAnalyzer.b = cameraProvider
                    hasChanges = true
                }
                if (imageAnalyzer.c != lifecycleOwner) {
                    imageAnalyzer.c = lifecycleOwner
                    hasChanges = true
                }
                imageAnalyzer.a = previewViewProvider
                imageAnalyzer.d = payload
                imageAnalyzer.e = cameraGranted
                // The existing entry is dropped and registered again when the registry or key changed.
                val job = imageAnalyzer.f
                // Only an existing f is acted on: R() is called, f is cleared and then d() runs.
                // When f is null, the new values are just stored.
                if (job != null && hasChanges) {
                    (job as androidx.work.impl.model.m_2).R()
                    imageAnalyzer.f = null
                    imageAnalyzer.d()
                }
            }
        }
    }
}
