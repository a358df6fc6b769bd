/*
 * Stores and reads a user's chat messages through a Room DAO. Inserts switch to the IO dispatcher
 * and hand the list to InsertGPTMessagesLambda. Reads build a Room flow over the message table and
 * convert each entity to a model using the held context. Clearing delegates to
 * ClearUserDataLambda. The DAO and context are internal so those helper classes can reach them.
 */
package diet.dietai.data.room.repository

import android.content.Context
import androidx.room.coroutines.createFlow
import diet.dietai.data.room.dao.GPTMessageDao
import diet.dietai.domain.model.GPTMessageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import network.retry.LoggedMealRepository
import network.retry.ProfileModelRepository
import network.retry.RetryableCallable

public class GPTMessageRepositoryImp(
    internal val gptMessageDao: GPTMessageDao,
    callableService: RetryableCallable,
    mealRepository: LoggedMealRepository,
    private val profileModelRepository: ProfileModelRepository,
    internal val context: Context,
) {


    /**
     * Runs on the IO dispatcher so the database write happens off the caller's thread. The whole
     * list reaches the DAO in a single insertAll call.
     */
    public suspend fun insertGPTMessages(message: List<GPTMessageModel>): Unit =
        withContext(Dispatchers.IO) {
            InsertGPTMessagesLambda(this@GPTMessageRepositoryImp, message).invoke()
        }

    /** The profiles the chat greets and answers by. */
    val profileRepository: ProfileModelRepository
        get() = profileModelRepository

    /** The user's chat, oldest first, re-read whenever the message table changes. */
    public fun getGPTMessages(userId: String): Flow<List<GPTMessageModel>> =
        createFlow(gptMessageDao.db, false, arrayOf("GPTMessageEntity")) { connection ->
            gptMessageDao.readMessages(connection, userId)
        }.map { list -> list.map { it.toMessageModel(context) } }

    /** Deletes the user's whole chat. */
    public suspend fun clearUserData(userId: String): Unit =
        ClearUserDataLambda(this, userId).invoke()

}
