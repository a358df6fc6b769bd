/*
 * Drives ReviewPromptManager's rate prompt on a Robolectric activity with review info set
 * beforehand. A call records lastShownTime only after the looper has idled, and a call right after
 * the first leaves that record unchanged.
 */
package diet.dietai.jobs

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.review.testing.FakeReviewManager
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.App
import diet.dietai.app.di.ReviewPromptManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 36: the review prompt shows when due and is then held back for two days. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class ReviewPromptTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Test fun theReviewFlowRunsWhenDueAndIsRecordedOnce() {
        val prompt = Start.component().reviewPromptManagerProvider.get() as ReviewPromptManager
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Play's review service isn't on this host; the review info is what it answers.
        prompt.dorraRixManager.reviewInfo = FakeReviewManager(app).requestReviewFlow().result
        // Nothing is recorded on the call itself, and the 1000 passed here is matched by the idle
        // below.
        prompt.maybeShowRatePopup(activity, 1000)
        assertEquals(0L, prompt.dorraRixManager.socRatePrefs.lastShownTime)
        Start.idle(1000)
        val shown = prompt.dorraRixManager.socRatePrefs.lastShownTime
        assertTrue(shown > 0)
        // A second call straight after the first must not move lastShownTime.
        prompt.maybeShowRatePopup(activity, 0)
        Start.idle(100)
        assertEquals(shown, prompt.dorraRixManager.socRatePrefs.lastShownTime)
    }
}
