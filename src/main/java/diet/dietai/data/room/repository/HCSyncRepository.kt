/*
 * Persists and reads Health Connect sync records through EmbeddingDao, running each DAO call on
 * Dispatchers.IO. insertAll converts every HCSyncDataModel to an HCSyncEntity before one batch
 * insert, and the reads pass user and record identifiers straight through. The last three methods
 * forward to these under other names. getByClientIds copies its list because syncClientRecords
 * takes an ArrayList.
 */
package diet.dietai.data.room.repository

import diet.dietai.data.room.dao.EmbeddingDao
import diet.dietai.data.room.tables.HCSyncEntity
import diet.dietai.domain.model.HCSyncDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HCSyncRepository(val dao: EmbeddingDao) {
    suspend fun insertAll(list: List<HCSyncDataModel>) {
        withContext(Dispatchers.IO) {
            // The arguments are positional, so their order must match the order of HCSyncEntity's
            // constructor parameters.
            dao.insertAll(list.map { model ->
                HCSyncEntity(
                    model.hcRecordId, model.userId, model.recordType, model.clientId,
                    model.isDeletion, model.packageName, model.creationTime, model.updateTime
                )
            })
        }
    }

    suspend fun syncClientRecords(userId: String, recordClass: String, clientIds: ArrayList<String>) =
        withContext(Dispatchers.IO) {
            dao.syncClientRecords(userId, recordClass, clientIds)
        }

    suspend fun getRecord(userId: String, recordId: String) = withContext(Dispatchers.IO) {
        dao.getRecord(userId, recordId)
    }

    // The names the Health Connect syncer calls them by.
    suspend fun insertHCSyncList(list: List<HCSyncDataModel>) = insertAll(list)

    suspend fun getSyncData(userId: String, recordId: String) = getRecord(userId, recordId)

    suspend fun getByClientIds(userId: String, recordClass: String, clientIds: List<String>) =
        syncClientRecords(userId, recordClass, ArrayList(clientIds))
}
