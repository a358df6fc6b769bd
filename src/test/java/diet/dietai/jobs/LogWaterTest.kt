package diet.dietai.jobs

import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.hilt.newScreenModel
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.app.MainActivity
import diet.dietai.core.common.enums.WaterLogUnits
import diet.dietai.homepage.main.HomePageMainScreenModel
import diet.dietai.homepage.main.tabs.LoggingScreen
import diet.dietai.homepage.main.tabscreenmodel.LoggingTabScreenModel
import diet.dietai.network.callables.CloudFunctionsClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 16: water logged from the logging tab's dialog is kept as "~~water~~" meals of the chosen day; the day's water adds up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class LogWaterTest {
    @Test
    fun twoGlassesOfWaterAddUpInTheDay() = runBlocking {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        (Start.component().retryableCallableProvider.get() as CloudFunctionsClient).ensureAnonymousSignIn()
        val home = activity.newScreenModel(HomePageMainScreenModel::class.java)
        val logging = activity.newScreenModel(LoggingTabScreenModel::class.java)
        val day = home.logChosenDate.value
        val chosenDay = mutableStateOf(day)

        // What the water dialog's confirm hands the tab: the amount in millilitres.
        LoggingScreen.logWater(logging, chosenDay, Pair(250, WaterLogUnits.ML))
        LoggingScreen.logWater(logging, chosenDay, Pair(500, WaterLogUnits.ML))

        val water = Start.await {
            home.trackInfo.value.takeIf { it.second == day }?.first?.filter { it.text == "~~water~~" }?.takeIf { it.size == 2 }
        }
        assertEquals(750.0, water.sumOf { it.data.totalWater() }, 0.001)
        assertEquals(0.0, water.sumOf { it.data.totalCalories() }, 0.001)
        assertEquals(Start.userId(), water.first().userId)
    }
}
