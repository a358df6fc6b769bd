package diet.dietai.jobs

import cafe.adriel.voyager.hilt.newScreenModel
import diet.dietai.HostedApp
import diet.dietai.Start
import app.nutrients.emptyNutrients
import diet.dietai.core.common.enums.GPTMessageType
import diet.dietai.core.common.enums.LogUnits
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.AllNutrientsCore
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.homepage.main.tabscreenmodel.DietitianTabEvents
import diet.dietai.homepage.main.tabscreenmodel.DietitianTabScreenModel
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 19: each question to the dietitian is stored with the backend's answer, computed from it and the day's log; delete clears the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class DietitianChatTest {
    @Test
    fun twoQuestionsAreAnsweredAndKeptThenTheChatIsCleared() {
        val model = Start.launch().newScreenModel(DietitianTabScreenModel::class.java)
        // Today's log: 200 g of rice at 130 kcal per 100 g.
        val noon = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        runBlocking {
            model.mealRepository.saveLoggedMeal(UserLoggedMeal("m1", Start.userId(), "rice", null,
                LoggedMeal("Rice", noon, 1.0, MealTypeEnum.LUNCH,
                    listOf(MealIngredientWithNutrients("rice", "Rice", LogUnits.GR, 200.0, 100.0, AllNutrientsCore.emptyNutrients().copy(calorie = 130.0)))),
                0, true, false, false))
        }
        for ((i, question) in listOf("How much protein?", "And carbs?").withIndex()) {
            model.onEvent(DietitianTabEvents.SendMessage(question, null))
            val chat = Start.await { model.messages.value?.takeIf { it.count { m -> m.type == GPTMessageType.GPT } == i + 1 } }
            assertTrue(chat.last().message, chat.last().message.startsWith("You asked: \"$question\". You logged 1 meals with 260 kcal"))
        }
        val stored = runBlocking { model.gptMessageRepository.getGPTMessages(Start.userId()).first() }
        assertEquals(listOf(GPTMessageType.USER, GPTMessageType.GPT, GPTMessageType.USER, GPTMessageType.GPT), stored.map { it.type })
        assertEquals("", model.inputText.value)

        model.onEvent(DietitianTabEvents.DeleteMessage)
        Start.await { model.messages.value?.isEmpty() }
    }
}
