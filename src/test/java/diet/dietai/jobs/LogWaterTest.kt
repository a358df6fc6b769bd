package diet.dietai.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 16: water logged from the logging tab's dialog is kept as "~~water~~" meals of the day; the day's water adds up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LogWaterTest {
    @Test
    fun twoGlassesOfWaterAddUpInTheDay() {
        Ui.home()
        Ui.tap("string_7f1203d5") // the logging tab
        for (ml in listOf(250, 500)) {
            ScreenJobs.tapBeside("Water", 1) // the water block's add
            Ui.await("string_7f1203d3")
            // The dialog opens on its wheels (glasses); its switch gives a field in millilitres.
            if (Ui.nodes().none { it.config.getOrNull(SemanticsActions.SetText) != null }) ScreenJobs.tapBeside("string_7f1205f7", 0)
            Ui.type("$ml")
            Ui.tap("string_7f1203d3")
        }
        Ui.await("750 ml")
        val water = Start.await { LogFoodJobs.loggedMeals().filter { it.text == "~~water~~" }.takeIf { it.size == 2 } }
        assertEquals(listOf(250.0, 500.0), water.map { it.data.totalWater() }.sorted())
        assertEquals(0.0, water.sumOf { it.data.totalCalories() }, 0.001)
    }
}
