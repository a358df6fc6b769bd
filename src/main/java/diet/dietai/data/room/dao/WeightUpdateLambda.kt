/*
 * Suspend callable that records the given weight for the user through
 * MeasurementLogDao.upsertMeasurementLog.
 */
package diet.dietai.data.room.dao

class WeightUpdateLambda(
    private val dao: MeasurementDaoImpl,
    private val userId: String,
    private val weightKg: Double,
) : suspend () -> Unit {
    override suspend fun invoke() {
        MeasurementLogDao.upsertMeasurementLog(dao, userId, weightKg)
    }
}
