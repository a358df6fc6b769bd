package diet.dietai.data.room.repository

import diet.dietai.data.room.dao.MeasurementLogDao
import diet.dietai.domain.model.UserMeasurementModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Repository for user measurement data, backed by [MeasurementLogDao].
 */
class TabRepository(
    val measurementDao: MeasurementLogDao,
) {
    /** The user's weight log, oldest day first, re-read whenever it changes. */
    fun getCurrentRecords(userId: String): Flow<List<UserMeasurementModel>> =
        measurementDao.observeRecords(userId).map { list -> list.map { it.toUserMeasurmentModel() } }

    /** The user's weight log of the last [count] days that have one, by day, oldest day first. */
    fun getMeasurementsByDate(count: Int, userId: String): Flow<Map<LocalDate, List<UserMeasurementModel>>> =
        getCurrentRecords(userId).map { list ->
            val byDay = list.groupBy { LocalDate.parse(it.yyyymmdd, DateTimeFormatter.ofPattern("yyyyMMdd")) }
            byDay.entries.toList().takeLast(count).associate { it.key to it.value }
        }

    /** Weights changed after [time], deleted ones included, for the sync. */
    suspend fun getMeasurementsSince(time: Long, userId: String): List<UserMeasurementModel> =
        fetchMeasurementLogs(userId, time)
}
