package diet.dietai.data.room.repository

/**
 * Delegates to the DAO's updateWeight call, keyed by user id, in kilograms.
 */
suspend fun TabRepository.insertWeight(userId: String, weightKg: Double) {
    measurementDao.updateWeight(userId = userId, weightKg = weightKg)
}

/** Saves today's weight of [userId] when invoked, in the caller's coroutine. */
class InsertWeightLambda(
    private val repository: TabRepository,
    private val userId: String,
    private val weightKg: Double,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) = repository.insertWeight(userId, weightKg)
}
