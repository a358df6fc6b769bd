/*
 * Turns a user into a live stream of that user's stored messages, re-read on each GPTMessageEntity
 * change and passed through GPTMessageFlowMapper to the collector.
 */
package diet.dietai.homepage.main.tabscreenmodel

import androidx.room.coroutines.createFlow
import diet.dietai.data.room.repository.GPTMessageFlowMapper
import diet.dietai.data.room.repository.GPTMessageRepositoryImp
import diet.dietai.domain.model.UserAuthModel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun flatMapLatestTransform(
    collector: FlowCollector<Any>,
    model: UserAuthModel,
    gptMessageRepository: GPTMessageRepositoryImp
) {
    val userId = model.userId

    val gptMessageDao = gptMessageRepository.gptMessageDao
    // Re-queries the user's messages whenever the GPTMessageEntity table changes
    val data = createFlow(gptMessageDao.db, false, arrayOf("GPTMessageEntity")) { connection ->
        gptMessageDao.readMessages(connection, userId)
    }

    // Throws if the caller was cancelled during setup, so collection never starts for a dropped
    // user.
    currentCoroutineContext().ensureActive()
    // Suspends while the table flow stays active, returning only when collection ends or is
    // cancelled.
    data.collect(GPTMessageFlowMapper(collector, gptMessageRepository))
}
