/*
 * Converts message models to entities and writes them all with one DAO insertAll call. For an
 * attached image, only the file's base name is stored.
 */
package diet.dietai.data.room.repository

import diet.dietai.data.room.tables.GPTMessageEntity
import diet.dietai.domain.model.GPTMessageModel

internal class InsertGPTMessagesLambda(
    private val repository: GPTMessageRepositoryImp,
    private val message: List<GPTMessageModel>
) {
    suspend operator fun invoke() {
        repository.gptMessageDao.insertAll(message.map {
            // A path like "/pics/meal.jpg" is stored as "meal". A name with no dot stays whole,
            // and a missing image or path gives null.
            val img = it.image?.path?.substringAfterLast('/')?.substringBeforeLast('.')?.removeSuffix(".")
            GPTMessageEntity(
                it.userId,
                it.messageId,
                it.message,
                img,
                it.sessionId,
                it.type,
                it.creationTime,
            )
        })
    }
}
