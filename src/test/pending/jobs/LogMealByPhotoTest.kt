package diet.dietai.jobs

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.jobs.LogFoodJobs.awaitDetection
import diet.dietai.jobs.LogFoodJobs.loggedMeals
import diet.dietai.logfood.logscreen.LogFoodNavigable
import diet.dietai.logfood.logscreen.LogFoodState
import java.io.File
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 5: a photo picked from the gallery is stored with the meal, and the worker detects the meal from photo and text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogMealByPhotoTest {
    @Test
    fun pickedPhotoIsStoredWithTheMealAndDetected() {
        val activity = Start.launch()
        val model = activity.screenModelFactory(LogFoodNavigable::class.java).create(LogFoodState(null, null, null))
        val photo = File(activity.cacheDir, "lunch.png")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 40)) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        model.onImageSelected(activity, Uri.fromFile(photo), MealTypeEnum.LUNCH, LocalDateTime.of(2026, 3, 2, 13, 0),
            "grilled salmon with salad")

        val saved = LogFoodJobs.await("the saved meal") { loggedMeals().firstOrNull() }
        val stored = File(saved.image!!.path!!)
        assertEquals(File(activity.filesDir, "database"), stored.parentFile)
        assertTrue(stored.length() > 0)
        assertEquals(64, model.capturedBitmap.value!!.width)
        val detected = awaitDetection(saved.randomId)
        assertEquals(listOf("grilled salmon", "salad"), detected.data.ingredients.map { it.name })
    }
}
