package diet.dietai.jobs

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.prefs.SyncTracker
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.data.image.ImageStore
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.UserLoggedMeal
import java.io.File
import kotlinx.coroutines.runBlocking
import network.retry.LoggedMealRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 31: the food workers as WorkManager runs them through the app's worker factory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class FoodWorkersTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** A meal image marked not uploaded is uploaded by the image work (to the Storage stand-in) and unmarked. */
    @Test
    fun imageWorkUploadsThePendingImages() {
        LogFoodJobs.signedIn()
        // Where the app keeps meal images: its image store's files/database.
        val files = (Start.component().imageHandlerServiceProvider.get() as ImageStore).context.filesDir
        File(files, "database/lunch-photo.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        SyncTracker.repo.prefs.edit().putStringSet("__getImageNotUploaded", setOf("lunch-photo")).commit()

        Start.component().workManagerServiceProvider.get().enqueueImageContent()
        val work = WorkManager.getInstance(context)
        assertEquals(WorkInfo.State.SUCCEEDED, Start.await { work.getWorkInfosForUniqueWork("image_content").get().single().state.takeIf { it.isFinished } })
        // The image is there, so only an upload that succeeded marks it uploaded (a failed one leaves it pending).
        assertTrue(SyncTracker.repo.getBoolean("__setImageUploaded__lunch-photo", false))
        assertEquals(emptySet<String>(), SyncTracker.repo.prefs.getStringSet("__getImageNotUploaded", null))
    }

    /** Unpaid and the free detection used up: the detection work fails and leaves the meal as it was. */
    @Test
    fun detectionWithoutAccessLeavesTheMealUntouched() {
        val meal = UserLoggedMeal(AppUtils.randomUuid(), LogFoodJobs.signedIn(), "porridge with honey", null,
            LoggedMeal("", System.currentTimeMillis(), 1.0, MealTypeEnum.BREAKFAST, emptyList()), 0, false, false, false)
        SyncTracker.repo.putLong("__setLastLogMealDate", System.currentTimeMillis())
        runBlocking {
            (Start.component().loggedMealRepositoryProvider.get() as LoggedMealRepository).saveLoggedMeal(meal)
            Start.component().workManagerServiceProvider.get().enqueue(meal.userId, meal.randomId)
        }
        val work = WorkManager.getInstance(context)
        assertEquals(WorkInfo.State.FAILED, Start.await {
            work.getWorkInfosForUniqueWork("${meal.randomId}~~LoggedFood").get().single().state.takeIf { it.isFinished }
        })
        val after = LogFoodJobs.awaitMeal { it.randomId == meal.randomId }
        assertFalse(after.dataComplete)
        assertEquals(0, after.retryCount)
    }
}
