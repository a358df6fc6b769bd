package diet.dietai.jobs

import cafe.adriel.voyager.hilt.newScreenModel
import diet.dietai.HostedApp
import diet.dietai.Start
import diet.dietai.core.common.enums.GPTMessageType
import diet.dietai.homepage.main.tabscreenmodel.DietitianTabEvents
import diet.dietai.homepage.main.tabscreenmodel.DietitianTabScreenModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 19: each question to the dietitian is stored with the backend's answer to it; delete clears the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class DietitianChatTest {
    @Test
    fun twoQuestionsAreAnsweredAndKeptThenTheChatIsCleared() {
        val model = Start.launch().newScreenModel(DietitianTabScreenModel::class.java)
        for ((i, question) in listOf("How much protein?", "And carbs?").withIndex()) {
            model.onEvent(DietitianTabEvents.SendMessage(question, null))
            val chat = Start.await { model.messages.value?.takeIf { it.count { m -> m.type == GPTMessageType.GPT } == i + 1 } }
            assertTrue(chat.last().message, chat.last().message.startsWith("You asked: \"$question\". You logged 0 meals"))
        }
        val stored = runBlocking { model.gptMessageRepository.getGPTMessages(Start.userId()).first() }
        assertEquals(listOf(GPTMessageType.USER, GPTMessageType.GPT, GPTMessageType.USER, GPTMessageType.GPT), stored.map { it.type })
        assertEquals("", model.inputText.value)

        model.onEvent(DietitianTabEvents.DeleteMessage)
        Start.await { model.messages.value?.isEmpty() }
    }
}
