/*
 * Stores the event's message through the model's GPT message repository; invoke does the same as
 * run.
 */
package diet.dietai.homepage.main.tabscreenmodel

class SaveMessageCoroutine(
    private val screenModel: DietitianTabScreenModel,
    private val event: DietitianTabEvents.SaveMessage,
) {
    suspend fun run() {
        screenModel.gptMessageRepository.insertGPTMessages(event.message)
    }

    suspend operator fun invoke() = run()
}
