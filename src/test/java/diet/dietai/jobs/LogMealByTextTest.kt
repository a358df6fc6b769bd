package diet.dietai.jobs

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.SpeechRecognizer
import androidx.compose.ui.semantics.SemanticsProperties
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.jobs.LogFoodJobs.awaitDetection
import diet.dietai.jobs.LogFoodJobs.awaitMeal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer

/** Job 6: a meal typed on the log food screen is saved, then the detection worker fills in its ingredients from the text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LogMealByTextTest {
    @Test
    fun typedMealIsSavedAndDetectedIntoItsIngredients() {
        Ui.home()
        // Paid, as only a test may set it (the text entry is a premium one).
        (Start.component().dietRepositoryProvider.get() as BillingLifecycle).isSubscribed.value = true
        Ui.tap("Pick Gallery")
        // Nothing typed: the send button is off.
        assertTrue(SemanticsProperties.Disabled in Ui.await("send").parent!!.config)

        Ui.type("2 eggs and a slice of toast")
        Ui.tap("send")
        val saved = awaitMeal("2 eggs and a slice of toast")
        val detected = awaitDetection(saved.randomId)
        assertTrue(detected.dataComplete)
        assertEquals(listOf("eggs" to 2.0, "a slice of toast" to 100.0), detected.data.ingredients.map { it.name to it.getAmount(1.0) })
        // Home, where the screen went back to, shows the meal.
        Ui.await("2 eggs and a slice of toast")
    }

    /** Job 6 by voice: the mic, once the user allows it, puts what the recognizer heard into the meal's field. */
    @Test
    fun spokenMealFillsTheField() {
        val activity = Ui.home()
        Ui.tap("Pick Gallery")
        Ui.tap("voice")
        // The user allows the microphone.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        Ui.settle()

        // The recognizer hears "a bowl of" then "a bowl of porridge".
        val heard = { words: String -> Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words)) } }
        val recognizer = shadowOf(Start.await { ShadowSpeechRecognizer.getLatestSpeechRecognizer() })
        recognizer.triggerOnPartialResults(heard("a bowl of"))
        recognizer.triggerOnResults(heard("a bowl of porridge"))
        Ui.await("a bowl of porridge")
    }
}
