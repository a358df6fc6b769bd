package diet.dietai.jobs

import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.Ui
import app.nutrients.emptyNutrients
import diet.dietai.core.common.enums.GPTMessageType
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.data.room.repository.GPTMessageRepositoryImp
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedMeal
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.retry.LoggedMealRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 19: each question to the dietitian is stored with the backend's answer, computed from it and the day's log; delete clears the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class DietitianChatTest {
    /**
     * From home, the dietitian tab: unpaid, sending a question opens the paywall; paid (as only a test may set it), each
     * question gets a reply counting today's log (200 g of rice at 130 kcal per 100 g, logged before) against the
     * profile's energy need, questions and replies kept in Room; deleting the history clears them.
     */
    @Test
    fun questionsAreAnsweredFromTodaysLogAndKeptThenTheChatIsCleared() {
        val activity = Ui.home()
        val noon = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking {
            (Start.component().loggedMealRepositoryProvider.get() as LoggedMealRepository).saveLoggedMeal(
                UserLoggedMeal("m1", Start.userId(), "rice", null,
                    LoggedMeal("Rice", noon, 1.0, MealTypeEnum.LUNCH,
                        listOf(MealIngredientWithNutrients("rice", "Rice", LogUnits.GR, 200.0, 100.0, AllNutrientsCore.emptyNutrients().copy(calorie = 130.0)))),
                    0, true, false, false))
        }
        val question = "How much protein?"
        Ui.tap("Dietitian")
        Ui.type(question)
        tapBeside(question)
        Ui.await("CONTINUE")
        Ui.back(activity)
        Start.await { Ui.node("CONTINUE") == null }

        (Start.component().dietRepositoryProvider.get() as BillingLifecycle).isSubscribed.value = true
        // The question stayed in the field; send it.
        tapBeside(question)
        // The profile Ui.home saves: Mifflin-St Jeor for a woman of 34, 165 cm, 72 kg, moderately active, losing weight.
        val need = Math.round((10 * 72 + 6.25 * 165 - 5 * 34 - 161) * 1.55 - 500)
        val reply = { asked: String -> "You asked: \"$asked\". You logged 1 meals with 260 kcal; your need is about $need kcal a day." }
        Ui.await(reply(question))
        // A second question in the same chat.
        Ui.type("And carbs?")
        tapBeside("And carbs?")
        Ui.await(reply("And carbs?"))
        val chats = Start.component().gptMessageRepositoryProvider.get() as GPTMessageRepositoryImp
        val stored = Start.await { runBlocking { chats.getGPTMessages(Start.userId()).first() }.filter { it.type != GPTMessageType.APP_MESSAGE }.takeIf { it.size == 4 } }
        assertEquals(listOf(GPTMessageType.USER to question, GPTMessageType.GPT to reply(question), GPTMessageType.USER to "And carbs?",
            GPTMessageType.GPT to reply("And carbs?")), stored.map { it.type to it.message })

        // The top bar's menu, its second icon after the logo (the first is payment help): delete the history.
        tapBeside("DietAI", index = 1)
        Ui.tap("Delete history")
        Start.await { runBlocking { chats.getGPTMessages(Start.userId()).first() }.none { it.type != GPTMessageType.APP_MESSAGE } }
        Start.await { Ui.node(question) == null }
    }
}
