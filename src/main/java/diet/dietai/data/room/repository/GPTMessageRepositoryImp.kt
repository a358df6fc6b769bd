package diet.dietai.data.room.repository

import android.content.Context
import diet.dietai.data.room.dao.GPTMessageDao
import diet.dietai.domain.model.GPTMessageModel
import kotlinx.coroutines.Dispatchers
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
     * The write runs on the IO dispatcher, so callers on the main thread are not blocked.
     */
    public suspend fun insertGPTMessages(message: List<GPTMessageModel>): Unit =
        withContext(Dispatchers.IO) {
            InsertGPTMessagesLambda(this@GPTMessageRepositoryImp, message).invoke()
        }

}
