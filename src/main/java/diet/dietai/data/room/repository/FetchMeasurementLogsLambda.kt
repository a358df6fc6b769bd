/*
 * Reads a user's measurement rows at a time as domain models.
 */
package diet.dietai.data.room.repository

suspend fun TabRepository.fetchMeasurementLogs(
    user: String,
    time: Long,
) = measurementDao.fetch(userId = user, epochMs = time).map { it.toUserMeasurmentModel() }
