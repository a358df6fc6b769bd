/*
 * Clears the signed-in user's stored chat messages on the IO dispatcher, then starts a new chat
 * session by assigning a fresh random session id.
 */
package diet.dietai.homepage.main.tabscreenmodel

import diet.dietai.core.common.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadCurrentDateCoroutine(model: DietitianTabScreenModel) {
    val userId = model.userAuthRepository.userAuth.value.userId
    withContext(Dispatchers.IO) {
        model.gptMessageRepository.clearUserData(userId)
    }
    model.sessionId = AppUtils.randomUuid()
}
