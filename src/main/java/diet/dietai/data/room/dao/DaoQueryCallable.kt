/*
 * Looks up at most one row by user id and a second key, on a SQLiteConnection passed into
 * `invoke`. `queryType` chooses between an HC sync record by `hcRecordId`, a non-deleted diet plan
 * by `randomId`, or a non-deleted measurement log by `yyyymmdd`. Each branch prepares its SQL,
 * binds `userId` then `recordKey`, and resolves column indexes by name. It then steps once and
 * maps that row to a model, or returns null when nothing matches. The statement is closed in a
 * `finally` block on every path, including exceptions.
 */
package diet.dietai.data.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import coroutinefunctions.SelectionCallback
import diet.dietai.data.room.Converters as DietConverters
import diet.dietai.data.room.tables.UserMeasurementLogEntity
import diet.dietai.domain.model.HCSyncDataModel
import diet.dietai.domain.model.UserDietPlan

/**
 * `recordKey` is bound as the second parameter: an `hcRecordId` for type 0, a `randomId` for type
 * 1, and a `yyyymmdd` string for any other type.
 */
class DaoQueryCallable(
    val userId: String,
    val recordKey: String,
    val queryType: Int,
) : SelectionCallback {

    /**
     * This constructor ignores the DAO argument and fixes `queryType` to 1, the diet-plan lookup.
     */
    constructor(userId: String, recordKey: String, dao: DietaryPlanDaoImpl) : this(userId, recordKey, 1)

    /**
     * `value` must be a SQLiteConnection, and any other type throws ClassCastException at the
     * cast.
     */
    override fun invoke(value: Any?): Any? {
        when (queryType) {
            0 -> {
                // For HCSyncDataModel with lookup by hcRecordId
                val db = value as SQLiteConnection
                // Unlike the other two branches, this query has no deletion filter, so a row is
                // returned whatever its `isDeletion` value.
                val query = "\n        SELECT *\n        FROM HCSyncEntity uw\n        where uw.userId = ? and uw.hcRecordId = ?\n    "
                val statement = db.prepare(query)
                try {
                    statement.bindText(1, userId)
                    statement.bindText(2, recordKey)

                    // Indexes are looked up by name after prepare, so the column order of `SELECT
                    // *` does not matter. A renamed or missing column makes
                    // `getColumnIndexOrThrow` throw.
                    val hcRecordIdIdx = getColumnIndexOrThrow(statement, "hcRecordId")
                    val userIdIdx = getColumnIndexOrThrow(statement, "userId")
                    val recordTypeIdx = getColumnIndexOrThrow(statement, "recordType")
                    val clientIdIdx = getColumnIndexOrThrow(statement, "clientId")
                    val isDeletionIdx = getColumnIndexOrThrow(statement, "isDeletion")
                    val packageNameIdx = getColumnIndexOrThrow(statement, "packageName")
                    val creationTimeIdx = getColumnIndexOrThrow(statement, "creationTime")
                    val updateTimeIdx = getColumnIndexOrThrow(statement, "updateTime")

                    // Only one `step` is taken, so when several rows match only the first is
                    // returned, and no match yields null.
                    return if (statement.step()) {
                        HCSyncDataModel(
                            hcRecordId = statement.getText(hcRecordIdIdx),
                            userId = statement.getText(userIdIdx),
                            recordType = statement.getText(recordTypeIdx),
                            clientId = statement.getText(clientIdIdx),
                            isDeletion = statement.getLong(isDeletionIdx).toInt(),
                            packageName = statement.getText(packageNameIdx),
                            creationTime = statement.getLong(creationTimeIdx),
                            updateTime = statement.getLong(updateTimeIdx)
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            1 -> {
                // For UserDietPlan with lookup by randomId
                val db = value as SQLiteConnection
                // `not isDeleted` skips rows whose `isDeleted` flag is nonzero.
                val query = "\n        SELECT * from UserDietaryPlanEntity where userId = ? and randomId = ? and not isDeleted;\n        "
                val statement = db.prepare(query)
                try {
                    statement.bindText(1, userId)
                    statement.bindText(2, recordKey)

                    val userIdIdx = getColumnIndexOrThrow(statement, "userId")
                    val randomIdIdx = getColumnIndexOrThrow(statement, "randomId")
                    val dataIdx = getColumnIndexOrThrow(statement, "data")
                    val isDeletedIdx = getColumnIndexOrThrow(statement, "isDeleted")
                    val creationTimeIdx = getColumnIndexOrThrow(statement, "creationTime")
                    val updateTimeIdx = getColumnIndexOrThrow(statement, "updateTime")
                    return if (statement.step()) {
                        // If the data column is NULL or `parseDietPlan` yields null, an
                        // IllegalStateException is thrown instead of returning a plan. `isDeleted`
                        // is read as a long and any nonzero value counts as true.
                        val result = UserDietPlan(
                            userId = statement.getText(userIdIdx),
                            randomId = statement.getText(randomIdIdx),
                            data = DietConverters.parseDietPlan(if (statement.isNull(dataIdx)) null else statement.getText(dataIdx))
                                ?: throw IllegalStateException("Expected NON-NULL 'diet.dietai.domain.model.DietPlan', but it was NULL."),
                            isDeleted = statement.getLong(isDeletedIdx).toInt() != 0,
                            creationTime = statement.getLong(creationTimeIdx),
                            updateTime = statement.getLong(updateTimeIdx)
                        )
                        result
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            else -> {
                // For UserMeasurementLogEntity
                val db = value as SQLiteConnection
                // Matches the exact `yyyymmdd` text and excludes deleted rows, pairing with the
                // keys written by insert type 7.
                val query = "\n        SELECT *\n        FROM UserMeasurementLogEntity uw\n        where uw.userId = ? and not isDeleted and uw.yyyymmdd = ?\n    "
                val statement = db.prepare(query)
                try {
                    statement.bindText(1, userId)
                    statement.bindText(2, recordKey)

                    val userIdIdx = getColumnIndexOrThrow(statement, "userId")
                    val yyyymmddIdx = getColumnIndexOrThrow(statement, "yyyymmdd")
                    val weightKgIdx = getColumnIndexOrThrow(statement, "weightKg")
                    val isDeletedIdx = getColumnIndexOrThrow(statement, "isDeleted")
                    val creationTimeIdx = getColumnIndexOrThrow(statement, "creationTime")
                    val updateTimeIdx = getColumnIndexOrThrow(statement, "updateTime")

                    // A NULL `weightKg` column is kept as a null weight instead of being read as
                    // 0.0.
                    return if (statement.step()) {
                        UserMeasurementLogEntity(
                            userId = statement.getText(userIdIdx),
                            yyyymmdd = statement.getText(yyyymmddIdx),
                            weightKg = if (statement.isNull(weightKgIdx)) null else statement.getDouble(weightKgIdx),
                            isDeleted = statement.getLong(isDeletedIdx).toInt() != 0,
                            creationTime = statement.getLong(creationTimeIdx),
                            updateTime = statement.getLong(updateTimeIdx)
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
        }
    }
}
