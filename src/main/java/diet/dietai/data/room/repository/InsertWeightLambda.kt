package diet.dietai.data.room.repository

/**
 * Delegates to the DAO's updateWeight call, keyed by user id, in kilograms.
 */
suspend fun TabRepository.insertWeight(userId: String, weightKg: Double) {
    measurementDao.updateWeight(userId = userId, weightKg = weightKg)
}
