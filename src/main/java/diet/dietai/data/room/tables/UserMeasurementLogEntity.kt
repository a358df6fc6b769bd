/*
 * Holds one user's measurement log for a date, with weight stored in kilograms, and stamps
 * creation and update times when they are not supplied. Values are read and written by measurement
 * type and converted to and from pounds when isMetric is false. mergeLog fills this log's missing
 * values from another log. toUserMeasurmentModel and toEntity copy all six fields between this
 * class and UserMeasurementModel.
 */
package diet.dietai.data.room.tables

import android.os.SystemClock
import androidx.annotation.Keep
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.UserMeasurementModel
import java.time.LocalDateTime

@Keep
data class UserMeasurementLogEntity(
    val userId: String,
    var yyyymmdd: String,
    var weightKg: Double? = null,
    var isDeleted: Boolean = false,
    // Synced clock time when available, otherwise local time
    val creationTime: Long =
        if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
            /**
             * Adds the time elapsed since the sync point to the synced clock reading, so the stamp
             * keeps moving even if the device clock is changed. This branch needs both values to
             * be positive.
             */
            TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
        } else {
            a_2.c(LocalDateTime.now())
        },
    val updateTime: Long =
        if (TimeUtils.ntpTimeMillis > 0 && TimeUtils.syncedElapsedMillis > 0) {
            TimeUtils.ntpTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedMillis)
        } else {
            a_2.c(LocalDateTime.now())
        }
) {

    // Only fills gaps, so a value already present here wins: if our weight is 68.0 and the other
    // log's is 70.0, it stays 68.0, while a null here becomes 70.0. Both sides are read and
    // written in metric, so nothing is converted.
    fun mergeLog(log: UserMeasurementLogEntity) {
        for (measurementType in MeasurementTypes.entries) {
            val measurementValue = log.getMeasurementValue(measurementType, isMetric = true)
            if (measurementValue != null) {
                val ourValue = getMeasurementValue(measurementType,isMetric = true)
                if (ourValue == null) {
                    setMeasurementValue(measurementType, measurementValue, isMetric = true)
                }
            }
        }
    }

    fun getMeasurementValue(enum: MeasurementTypes, isMetric: Boolean): Double? {
        return when (enum) {
            MeasurementTypes.WEIGHT -> {
                // A null weight returns null in either unit. Otherwise the math runs in Float, so
                // 70.0 kg with isMetric false returns about 154.32, widened from Float.
                weightKg?.let {
                    // kg to lb for weight, cm to in otherwise
                    if (isMetric) it else (if (enum == MeasurementTypes.WEIGHT) it.toFloat() * 2.204622f else it.toFloat() / 2.54f).toDouble()
                }
            }
        }
    }

    fun setMeasurementValue(enum: MeasurementTypes, value: Double?, isMetric: Boolean) {
        // lb to kg for weight, in to cm otherwise
        val convertedValue = value?.let { if (isMetric) it else (if (enum == MeasurementTypes.WEIGHT) it.toFloat() / 2.204622f else it.toFloat() * 2.54f).toDouble() }
        when (enum) {
            MeasurementTypes.WEIGHT -> weightKg = convertedValue
        }
    }

    fun toUserMeasurmentModel(): UserMeasurementModel {
        return UserMeasurementModel(userId, yyyymmdd, weightKg,isDeleted, creationTime, updateTime)
    }

    companion object {
        fun toEntity(model: UserMeasurementModel): UserMeasurementLogEntity =
            UserMeasurementLogEntity(
                userId = model.userId,
                yyyymmdd = model.yyyymmdd,
                weightKg = model.weightKg,
                isDeleted = model.isDeleted,
                creationTime = model.creationTime,
                updateTime = model.updateTime
            )
    }
}
