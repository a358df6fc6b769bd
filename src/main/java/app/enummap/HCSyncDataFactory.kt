/*
 * Builds an HCSyncDataModel for one record, passing userId ahead of recordType by position,
 * storing isDeleted as 1 or 0, and taking two separate current-time readings for the timestamps.
 */
package app.enummap

import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.domain.model.HCSyncDataModel

object HCSyncDataFactory {
    fun createSyncData(
        recordId: String,
        recordType: String,
        localId: String,
        userId: String,
        isDeleted: Boolean,
        packageName: String
    ): HCSyncDataModel = HCSyncDataModel(
        recordId,
        userId,
        recordType,
        localId,
        if (isDeleted) 1 else 0,
        packageName,
        TimeUtils.currentTimeMillis(),
        TimeUtils.currentTimeMillis()
    )
}
