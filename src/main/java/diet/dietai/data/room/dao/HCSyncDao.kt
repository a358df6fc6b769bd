package diet.dietai.data.room.dao

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import diet.dietai.data.room.tables.HCSyncEntity
import diet.dietai.domain.model.HCSyncDataModel

/** The Health Connect sync DAO under the name the database getter and HCSyncRepository use. */
typealias EmbeddingDao = HCSyncDao

/**
 * DAO over HCSyncEntity (which app records stand for which Health Connect records), the
 * generated implementation merged in. The database hands it out as embeddingDao() (index 3);
 * HCSyncRepository is built on it.
 */
class HCSyncDao(@JvmField val database: RoomDatabase) {
    val db: RoomDatabase get() = database

    /** Upsert keyed by (hcRecordId, userId). */
    @JvmField
    val entityAdapter: EntityUpsertAdapter<Any> =
        EntityUpsertAdapter(DaoInsertAdapter(this, 0), EntityUpdateAdapter(this, 0))

    suspend fun insertAll(list: List<HCSyncEntity>) {
        performSuspending(database, false, true) { entityAdapter.upsert(it, list) }
    }

    /** The sync rows of [recordType] for this user whose clientId is one of [clientIds]. */
    suspend fun syncClientRecords(userId: String, recordType: String, clientIds: List<String>): List<HCSyncDataModel> {
        if (clientIds.isEmpty()) return emptyList()
        return performSuspending(database, true, false) { connection ->
            val marks = clientIds.joinToString(",") { "?" }
            val stmt = connection.prepare(
                "SELECT * FROM HCSyncEntity WHERE userId = ? AND recordType = ? AND clientId IN ($marks)"
            )
            try {
                stmt.bindText(1, userId)
                stmt.bindText(2, recordType)
                clientIds.forEachIndexed { i, id -> stmt.bindText(i + 3, id) }
                val result = ArrayList<HCSyncDataModel>()
                while (stmt.step()) {
                    result.add(
                        HCSyncDataModel(
                            hcRecordId = stmt.getText(getColumnIndexOrThrow(stmt, "hcRecordId")),
                            userId = stmt.getText(getColumnIndexOrThrow(stmt, "userId")),
                            recordType = stmt.getText(getColumnIndexOrThrow(stmt, "recordType")),
                            clientId = stmt.getText(getColumnIndexOrThrow(stmt, "clientId")),
                            isDeletion = stmt.getLong(getColumnIndexOrThrow(stmt, "isDeletion")).toInt(),
                            packageName = stmt.getText(getColumnIndexOrThrow(stmt, "packageName")),
                            creationTime = stmt.getLong(getColumnIndexOrThrow(stmt, "creationTime")),
                            updateTime = stmt.getLong(getColumnIndexOrThrow(stmt, "updateTime"))
                        )
                    )
                }
                result
            } finally {
                stmt.close()
            }
        }
    }

    /** The sync row of one Health Connect record, or null. */
    suspend fun getRecord(userId: String, recordId: String): HCSyncDataModel? =
        performSuspending(database, true, false, DaoQueryCallable(userId, recordId, 0)) as HCSyncDataModel?
}
