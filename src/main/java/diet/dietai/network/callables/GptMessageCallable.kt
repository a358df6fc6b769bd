/*
 * Sends a chat conversation, the user's profile and their meal logs to the "gpt-gptMessageCall"
 * server function and returns its untyped result data. The profile gets the signed-in user's id
 * and is converted with that user's auth type id, and each logged meal becomes a server model. No
 * timeout is set here, unlike in the detect callables.
 */
package diet.dietai.network.callables

import diet.dietai.app.di.AppInfoProvider
import diet.dietai.auth.AuthStateHolder
import diet.dietai.core.common.enums.GPTMessageType
import diet.dietai.domain.model.GPTMessageModel
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserLoggedMeal
import diet.dietai.network.input.GPTMessageDataInput
import diet.dietai.network.input.GPTMessageInput
import diet.dietai.network.model.ProfileDataInput
import diet.dietai.network.model.toInput
import diet.dietai.network.model.UserMealLogServerModel
import kotlinx.coroutines.tasks.await

class GptMessageCallable(
    private val container: AppContainer,
    private val profile: ProfileDataModel,
    private val mealLogs: List<UserLoggedMeal>,
    private val messages: List<GPTMessageModel>,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val callable = (container.functions.getHttpsCallable((container.baseInputProvider as AppInfoProvider).appendSuffix("gpt-gptMessageCall")))
       // userAuth.value is read when invoke runs, so the id belongs to whoever is signed in at
       // that moment, not when this object was built.
       val profileModelBase = profile.copy(userId = (container.userAuthRepository as AuthStateHolder).userAuth.value.userId)
        val profileInputModel = (ProfileDataInput.toInput(profileModelBase, (container.userAuthRepository as AuthStateHolder).userAuth.value.authType.id))
        val mealModels = mealLogs.map {
            UserMealLogServerModel.fromLoggedMeal(it,container.imageHandlerService)
        }
        // App-generated messages are not part of the conversation sent to the model
        val gptMessageModels = messages.filter {
            it.type != GPTMessageType.APP_MESSAGE
        }. map {
            GPTMessageDataInput(
                image = it.image?.let {  container.imageHandlerService.convertImageFileToBase64(it)},
                message = it.message,
                type = if (it.type == GPTMessageType.GPT) "assistant" else "user",
                sessionId = it.sessionId
            )
        }
        val resultTask = callable.call(
            GPTMessageInput(
                messages = gptMessageModels,
                profile = profileInputModel,
                mealLogs = mealModels
            ).manualMap()
        )
        return resultTask.await().data
    }
}
