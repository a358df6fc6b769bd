package diet.dietai.jobs

import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.hilt.newScreenModel
import cafe.adriel.voyager.hilt.screenModelFactory
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.StepViewEnum
import diet.dietai.core.common.enums.StepViewPurpose
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.core.ui.auth.AuthScreenModel
import diet.dietai.data.room.dao.UserProfileResolver
import diet.dietai.core.common.enums.StepExtraDetail
import diet.dietai.feature.steps.main.StepMainContract
import diet.dietai.feature.steps.main.StepsScreenEvent
import diet.dietai.feature.steps.main.StepsUIState
import diet.dietai.settings.SettingsActionCollector
import diet.dietai.settings.SettingsViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 21: the name entry of settings opens the steps at the name step; the name given there is saved to the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class SettingsProfileTest {
    @Test
    fun aNameEditedFromSettingsIsSaved() {
        val activity = Start.launch()
        val settings = activity.newScreenModel(SettingsViewModel::class.java)
        val opened = mutableStateOf<Triple<StepViewPurpose, StepViewEnum, StepViewEnum?>?>(null)
        val visible = mutableStateOf(false)
        Start.scope.launch {
            settings.actions.collect(SettingsActionCollector(activity.newScreenModel(AuthScreenModel::class.java), opened, visible))
        }
        Start.idle(100)
        Start.scope.launch { settings.editName() }
        Start.await { visible.value }
        val (purpose, step, end) = opened.value!!
        assertEquals(Triple(StepViewPurpose.SETTINGS, StepViewEnum.NAME, StepViewEnum.NAME), Triple(purpose, step, end))

        // The steps screen's model as StepMainScreen builds it for these arguments.
        val steps = activity.screenModelFactory(StepMainContract::class.java)
            .create(StepsUIState(purpose, step, step, end, settings.profile.value, StepExtraDetail.YES))
        steps.onEvent(StepsScreenEvent.UPDATE_NAME("  Ada Lovelace "))
        assertEquals(2, steps.nextStep())
        steps.onEvent(StepsScreenEvent.UPDATE_COMPLETED)

        Start.await { settings.profile.value.name == "Ada Lovelace" }
        val today = TimeUtils.getCurrentDate().format(TimeUtils.dateKeyFormatter())
        val stored = runBlocking {
            (Start.component().userProfileResolverProvider.get() as UserProfileResolver).getProfile(Start.userId(), today)
        }
        assertEquals("Ada Lovelace", stored?.name)
    }
}
