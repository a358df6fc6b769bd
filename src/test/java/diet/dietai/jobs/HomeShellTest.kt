package diet.dietai.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import diet.dietai.HostedApp
import diet.dietai.R
import diet.dietai.Start
import diet.dietai.network.callables.CloudFunctionsClient
import kotlinx.coroutines.runBlocking
import network.retry.ProfileModelRepository
import network.retry.LoggedMealRepository
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.UserLoggedMeal
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 4: with the steps done the app opens on the home page, its five tabs in the bar; tapping one shows that tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class HomeShellTest {
    /** Taps the element showing [text] (or described by it), as a finger would: its nearest clickable holder. (Test-only helper.) */
    private fun tap(activity: Activity, text: String) {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        val nodes = roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        var node: SemanticsNode? = nodes.first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun texts(activity: Activity) = Start.screenItems(activity.window.decorView).map { it.first }

    @Test
    fun homeOpensOnTheTrackerAndTheBarSwitchesTabs() {
        runBlocking { (Start.component().retryableCallableProvider.get() as CloudFunctionsClient).ensureAnonymousSignIn() }
        val profiles = Start.component().profileModelRepositoryProvider.get() as ProfileModelRepository
        profiles.saveProfile(profiles.profileState.value.copy(stepsCompleted = true, name = "Mia"))
        // A meal logged today: the log button then stands still (it pulses without end while nothing is logged today,
        // and a looper idled to the end never gets there).
        val meals = Start.component().loggedMealRepositoryProvider.get() as LoggedMealRepository
        runBlocking {
            meals.saveLoggedMeal(UserLoggedMeal("m1", Start.userId(), "rice", null,
                LoggedMeal("Rice", System.currentTimeMillis(), 1.0, MealTypeEnum.LUNCH, emptyList()), 0, true, false, false))
        }

        val home = Start.launch()
        val bar = listOf(R.string.tab_dietitian, R.string.diet_plan, 2131887567, 2131887061, R.string.tab_account).map { home.getString(it) }
        val shown = texts(home)
        println("HOME TEXTS $shown")
        assertTrue(shown.toString(), shown.containsAll(bar))

        tap(home, home.getString(R.string.tab_account))
        // The home page animates without end (the log button pulses): time is let pass in steps, not idled out.
        val account = (1..50).firstNotNullOfOrNull { Start.idle(200); texts(home).takeIf { "Mia" in it } }
        println("ACCOUNT TEXTS ${texts(home)}")
        assertTrue(account != null)
    }
}
