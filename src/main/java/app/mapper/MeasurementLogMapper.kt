/*
 * Maps one day's weight measurement, keyed by its yyyymmdd value, into the Room log row and copies
 * every field unchanged.
 */
package app.mapper

import diet.dietai.data.room.tables.UserMeasurementLogEntity
import diet.dietai.domain.model.UserMeasurementModel

object MeasurementLogMapper {

    @JvmStatic
    fun toEntity(model: UserMeasurementModel): UserMeasurementLogEntity = UserMeasurementLogEntity(
        userId = model.userId,
        yyyymmdd = model.yyyymmdd,
        weightKg = model.weightKg,
        isDeleted = model.isDeleted,
        creationTime = model.creationTime,
        updateTime = model.updateTime
    )

}
