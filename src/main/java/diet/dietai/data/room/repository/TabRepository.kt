package diet.dietai.data.room.repository

import diet.dietai.data.room.dao.MeasurementLogDao

/**
 * Repository for user measurement data, backed by [MeasurementLogDao].
 */
class TabRepository(
    val measurementDao: MeasurementLogDao,
)
