package diet.dietai.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.prefs.SyncTracker
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import diet.dietai.jobs.LogFoodJobs.awaitDetection
import diet.dietai.jobs.LogFoodJobs.awaitMeal
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 5: a photo picked from the gallery is stored with the meal, and the worker detects the meal from photo and text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LogMealByPhotoTest {
    @Test
    fun pickedPhotoIsStoredWithTheMealAndDetected() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val photo = File(context.cacheDir, "lunch.png")
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 0xC87828) }, "png", photo)

        val activity = Ui.home()
        Ui.tap("Pick Gallery")
        Ui.type("grilled salmon with salad")
        Ui.tap("gallery")
        // The system's photo picker answers with the picked photo.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        val saved = awaitMeal("grilled salmon with salad")
        val stored = File(saved.image!!.path!!)
        assertEquals(File(context.filesDir, "database"), stored.parentFile)
        val picture = BitmapFactory.decodeFile(stored.path)
        assertEquals(64 to 48, picture.width to picture.height)
        // Uploaded to Storage (the stand-in) under its name: marked only once the upload succeeded.
        Start.await { SyncTracker.repo.getBoolean("__setImageUploaded__${stored.nameWithoutExtension}", false) }
        assertEquals(listOf("grilled salmon", "salad"), awaitDetection(saved.randomId).data.ingredients.map { it.name })
    }
}
