/*
 * Runs one of two reads of a user's logged exercises on an SQLite connection, picked by queryKind,
 * and returns the rows as entity objects. Kind 0 joins each log with the profile in effect on the
 * log's day and with the package name of any matching sync record; every other kind adds only the
 * package name. Both paths prepare a statement, bind the constructor values by position, resolve
 * column indexes by name once, step through the rows building entities, and close the statement in
 * a finally block. Stored text is turned into enums, maps and sets through
 * converters.typeConverters, and a log whose exercise level cannot be resolved aborts the whole
 * read.
 */
package diet.dietai.data.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.data.room.models.UserLoggedExerciseEntityWithHCAppId
import diet.dietai.data.room.models.UserLoggedExerciseWithProfile
import diet.dietai.data.room.tables.UserLoggedExerciseEntity
import diet.dietai.data.room.tables.UserProfileEntity

/**
 * The constructor values are the query parameters: userId filters logs, profiles and sync records,
 * recordType narrows the sync-record join, updateTime is an exclusive lower bound on a log's
 * updateTime, and queryKind picks the query and the element type of the returned list.
 */
class LoggedExerciseQuery2(
    val userId: String,
    val recordType: String,
    val updateTime: Long,
    val converters: DbConverters,
    val queryKind: Int,
) : (Any?) -> Any? {
    /**
     * p1 has to be an SQLiteConnection, or the cast throws; the result is a List of
     * UserLoggedExerciseWithProfile for kind 0 and a List of UserLoggedExerciseEntityWithHCAppId
     * otherwise, so callers cast according to the kind they passed.
     */
    override fun invoke(p1: Any?): Any? {
        when (queryKind) {
            // Kind 0: logs with their effective profile and sync package name, newest creation
            // first.
            0 -> {
                val connection = p1 as SQLiteConnection
                // Log columns carry a log_ prefix because upe.* also returns userId, isDeleted,
                // creationTime and updateTime, which would otherwise be looked up by the same
                // names. The profile is the one dated on or before the log's day, converting the
                // millisecond date to seconds and then to a yyyymmdd string in UTC; when none is
                // that early, COALESCE falls back to the earliest later profile. A log whose day
                // falls between two profiles takes the earlier one, a log before every profile
                // takes the first, and a user with no profile gets all-NULL profile columns from
                // the left join.
                val sql = "\n        SELECT  \n            ule.randomId as 'log_randomId',\n            ule.userId as 'log_userId',\n            ule.date as 'log_date',\n            ule.exerciseId as 'log_exerciseId',\n            ule.exerciseLevel as 'log_exerciseLevel',\n            ule.minutes as 'log_minutes',\n            ule.calorie as 'log_calorie',\n            ule.isDeleted as 'log_isDeleted',\n            ule.creationTime as 'log_creationTime',\n            ule.updateTime as 'log_updateTime',\n            hc.packageName as 'hcAppId',\n            upe.*\n        from UserLoggedExerciseEntity ule\n        left join UserProfileEntity upe on upe.userId = ? and upe.yyyymmdd = COALESCE(\n            (\n                select up.yyyymmdd from UserProfileEntity up\n                where up.userId = ?\n                AND up.yyyymmdd <= strftime('%Y%m%d', datetime(ule.date / 1000, 'unixepoch'))\n                order by up.yyyymmdd desc\n                limit 1\n            ),\n            (\n                select up.yyyymmdd from UserProfileEntity up\n                where up.userId = ?\n                AND up.yyyymmdd > strftime('%Y%m%d', datetime(ule.date / 1000, 'unixepoch'))\n                order by up.yyyymmdd asc\n                limit 1\n            )\n        )\n        left join HCSyncEntity hc on hc.clientId = ule.randomId and hc.userId = ? and hc.recordType = ?\n        where ule.userId = ? and ule.updateTime > ?\n        order by ule.creationTime desc;\n        "
                // prepare runs outside the try, so a failure there leaves no statement to close.
                val stmt = connection.prepare(sql)
                var _result: List<UserLoggedExerciseWithProfile>
                try {
                    // Placeholders are bound in the order they appear in the SQL: 1 the profile
                    // join, 2 and 3 the two profile subqueries, 4 the sync join, 5 the sync record
                    // type, 6 the log owner, 7 the update-time bound. Reordering the SQL means
                    // renumbering these.
                    stmt.bindText(1, userId)
                    stmt.bindText(2, userId)
                    stmt.bindText(3, userId)
                    stmt.bindText(4, userId)
                    stmt.bindText(5, recordType)
                    stmt.bindText(6, userId)
                    stmt.bindLong(7, updateTime)
                    // Each index is resolved once before the loop, and a missing column name
                    // throws here rather than on some later row.
                    val _columnIndexOfRandomId: Int = getColumnIndexOrThrow(stmt, "log_randomId")
                    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(stmt, "log_userId")
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(stmt, "log_date")
                    val _columnIndexOfExerciseId: Int = getColumnIndexOrThrow(stmt, "log_exerciseId")
                    val _columnIndexOfExerciseLevel: Int = getColumnIndexOrThrow(stmt, "log_exerciseLevel")
                    val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(stmt, "log_minutes")
                    val _columnIndexOfCalorie: Int = getColumnIndexOrThrow(stmt, "log_calorie")
                    val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(stmt, "log_isDeleted")
                    val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(stmt, "log_creationTime")
                    val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(stmt, "log_updateTime")
                    val _columnIndexOfHcAppId: Int = getColumnIndexOrThrow(stmt, "hcAppId")
                    // These unprefixed names can only match the upe.* columns, because every log
                    // column has been renamed with log_.
                    val _columnIndexOfUserId_1: Int = getColumnIndexOrThrow(stmt, "userId")
                    val _columnIndexOfYyyymmdd: Int = getColumnIndexOrThrow(stmt, "yyyymmdd")
                    val _columnIndexOfGender: Int = getColumnIndexOrThrow(stmt, "gender")
                    val _columnIndexOfHeightCm: Int = getColumnIndexOrThrow(stmt, "heightCm")
                    val _columnIndexOfMetricSystem: Int = getColumnIndexOrThrow(stmt, "metricSystem")
                    val _columnIndexOfWeightKg: Int = getColumnIndexOrThrow(stmt, "weightKg")
                    val _columnIndexOfDietGoal: Int = getColumnIndexOrThrow(stmt, "dietGoal")
                    val _columnIndexOfTargetStartDate: Int = getColumnIndexOrThrow(stmt, "targetStartDate")
                    val _columnIndexOfTargetStartDateWeightKg: Int = getColumnIndexOrThrow(stmt, "targetStartDateWeightKg")
                    val _columnIndexOfTargetEndWeightKg: Int = getColumnIndexOrThrow(stmt, "targetEndWeightKg")
                    val _columnIndexOfAge: Int = getColumnIndexOrThrow(stmt, "age")
                    val _columnIndexOfEvent: Int = getColumnIndexOrThrow(stmt, "event")
                    val _columnIndexOfEventFreeText: Int = getColumnIndexOrThrow(stmt, "eventFreeText")
                    val _columnIndexOfEventTime: Int = getColumnIndexOrThrow(stmt, "eventTime")
                    val _columnIndexOfWeightSpeed: Int = getColumnIndexOrThrow(stmt, "weightSpeed")
                    val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(stmt, "activityType")
                    val _columnIndexOfRestriction: Int = getColumnIndexOrThrow(stmt, "restriction")
                    val _columnIndexOfRestrictionFreeText: Int = getColumnIndexOrThrow(stmt, "restrictionFreeText")
                    val _columnIndexOfDietPrefer: Int = getColumnIndexOrThrow(stmt, "dietPrefer")
                    val _columnIndexOfHealthCondition: Int = getColumnIndexOrThrow(stmt, "healthCondition")
                    val _columnIndexOfHealthConditionFreeText: Int = getColumnIndexOrThrow(stmt, "healthConditionFreeText")
                    val _columnIndexOfNutrientTarget: Int = getColumnIndexOrThrow(stmt, "nutrientTarget")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(stmt, "name")
                    val _columnIndexOfStepsCompleted: Int = getColumnIndexOrThrow(stmt, "stepsCompleted")
                    val _columnIndexOfActivePlan: Int = getColumnIndexOrThrow(stmt, "activePlan")
                    val _columnIndexOfBurnToggle: Int = getColumnIndexOrThrow(stmt, "burnToggle")
                    val _columnIndexOfExtraText: Int = getColumnIndexOrThrow(stmt, "extraText")
                    val _columnIndexOfReminders: Int = getColumnIndexOrThrow(stmt, "reminders")
                    val _columnIndexOfOtherApp: Int = getColumnIndexOrThrow(stmt, "otherApp")
                    val _columnIndexOfHoldingReason: Int = getColumnIndexOrThrow(stmt, "holdingReason")
                    val _columnIndexOfIsDeleted_1: Int = getColumnIndexOrThrow(stmt, "isDeleted")
                    val _columnIndexOfCreationTime_1: Int = getColumnIndexOrThrow(stmt, "creationTime")
                    val _columnIndexOfUpdateTime_1: Int = getColumnIndexOrThrow(stmt, "updateTime")
                    // Stays empty when no row matches, so an empty list rather than null is
                    // returned.
                    val _result_1: MutableList<UserLoggedExerciseWithProfile> = mutableListOf()
                    // step moves to the next row and returns false once the rows run out.
                    while (stmt.step()) {
                        val _nextItem: UserLoggedExerciseWithProfile
                        val _tmpHcAppId: String?
                        if (stmt.isNull(_columnIndexOfHcAppId)) {
                            _tmpHcAppId = null
                        } else {
                            _tmpHcAppId = stmt.getText(_columnIndexOfHcAppId)
                        }
                        val _tmpRandomId: String
                        // Columns read with getText or getLong without an isNull check are taken
                        // to be non-null in every stored log.
                        _tmpRandomId = stmt.getText(_columnIndexOfRandomId)
                        val _tmpUserId: String
                        _tmpUserId = stmt.getText(_columnIndexOfUserId)
                        val _tmpDate: Long
                        _tmpDate = stmt.getLong(_columnIndexOfDate)
                        val _tmpExerciseId: String
                        _tmpExerciseId = stmt.getText(_columnIndexOfExerciseId)
                        val _tmp: String?
                        if (stmt.isNull(_columnIndexOfExerciseLevel)) {
                            _tmp = null
                        } else {
                            _tmp = stmt.getText(_columnIndexOfExerciseLevel)
                        }
                        val _tmpExerciseLevel: ExerciseLevelEnums?
                        _tmpExerciseLevel = converters.typeConverters.findExerciseLevel(_tmp)
                        // An unresolved level throws IllegalStateException, which ends the whole
                        // read with no partial list; the finally block still closes the statement.
                        if (_tmpExerciseLevel == null) {
                            error("Expected NON-NULL 'diet.dietai.core.common.enums.ExerciseLevelEnums', but it was NULL.")
                        }
                        val _tmpMinutes: Int
                        // Integers come back as Long and are narrowed with toInt, which wraps
                        // values outside the Int range.
                        _tmpMinutes = stmt.getLong(_columnIndexOfMinutes).toInt()
                        val _tmpCalorie: Float
                        // Reals come back as Double and lose precision when narrowed to Float.
                        _tmpCalorie = stmt.getDouble(_columnIndexOfCalorie).toFloat()
                        val _tmpIsDeleted: Boolean
                        // Booleans are stored as integers, and any non-zero value reads as true.
                        _tmpIsDeleted = stmt.getLong(_columnIndexOfIsDeleted).toInt() != 0
                        val _tmpCreationTime: Long
                        _tmpCreationTime = stmt.getLong(_columnIndexOfCreationTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = stmt.getLong(_columnIndexOfUpdateTime)
                        val _tmpUserLoggedExerciseEntity: UserLoggedExerciseEntity =
                                UserLoggedExerciseEntity(_tmpRandomId, _tmpUserId, _tmpDate,
                        _tmpExerciseId, _tmpExerciseLevel, _tmpMinutes, _tmpCalorie, _tmpIsDeleted,
                        _tmpCreationTime, _tmpUpdateTime)
                        // The profile is taken as absent only when every profile column is NULL,
                        // which is what the left join yields when no profile row matched; if any
                        // column has a value, all non-nullable fields below are read as present.
                        val _tmpUserProfileEntity: UserProfileEntity?
                        if (stmt.isNull(_columnIndexOfUserId_1) &&
                                stmt.isNull(_columnIndexOfYyyymmdd) &&
                                stmt.isNull(_columnIndexOfGender) &&
                                stmt.isNull(_columnIndexOfHeightCm) &&
                                stmt.isNull(_columnIndexOfMetricSystem) &&
                                stmt.isNull(_columnIndexOfWeightKg) &&
                                stmt.isNull(_columnIndexOfDietGoal) &&
                                stmt.isNull(_columnIndexOfTargetStartDate) &&
                                stmt.isNull(_columnIndexOfTargetStartDateWeightKg) &&
                                stmt.isNull(_columnIndexOfTargetEndWeightKg) &&
                                stmt.isNull(_columnIndexOfAge) &&
                                stmt.isNull(_columnIndexOfEvent) &&
                                stmt.isNull(_columnIndexOfEventFreeText) &&
                                stmt.isNull(_columnIndexOfEventTime) &&
                                stmt.isNull(_columnIndexOfWeightSpeed) &&
                                stmt.isNull(_columnIndexOfActivityType) &&
                                stmt.isNull(_columnIndexOfRestriction) &&
                                stmt.isNull(_columnIndexOfRestrictionFreeText) &&
                                stmt.isNull(_columnIndexOfDietPrefer) &&
                                stmt.isNull(_columnIndexOfHealthCondition) &&
                                stmt.isNull(_columnIndexOfHealthConditionFreeText) &&
                                stmt.isNull(_columnIndexOfNutrientTarget) &&
                                stmt.isNull(_columnIndexOfName) &&
                                stmt.isNull(_columnIndexOfStepsCompleted) &&
                                stmt.isNull(_columnIndexOfActivePlan) &&
                                stmt.isNull(_columnIndexOfBurnToggle) &&
                                stmt.isNull(_columnIndexOfExtraText) &&
                                stmt.isNull(_columnIndexOfReminders) &&
                                stmt.isNull(_columnIndexOfOtherApp) &&
                                stmt.isNull(_columnIndexOfHoldingReason) &&
                                stmt.isNull(_columnIndexOfIsDeleted_1) &&
                                stmt.isNull(_columnIndexOfCreationTime_1) &&
                                stmt.isNull(_columnIndexOfUpdateTime_1)) {
                            _tmpUserProfileEntity = null
                        } else {
                            val
                                    _tmpUserId_1:
                                    String
                            // Profile fields read with getText or getLong without an isNull check
                            // are taken to be non-null whenever a profile row exists.
                            _tmpUserId_1 = stmt.getText(_columnIndexOfUserId_1)
                            val _tmpYyyymmdd: String
                            _tmpYyyymmdd = stmt.getText(_columnIndexOfYyyymmdd)
                            val _tmpGender: String
                            _tmpGender = stmt.getText(_columnIndexOfGender)
                            val _tmpHeightCm: Float
                            _tmpHeightCm = stmt.getDouble(_columnIndexOfHeightCm).toFloat()
                            val _tmpMetricSystem: String
                            _tmpMetricSystem = stmt.getText(_columnIndexOfMetricSystem)
                            val _tmpWeightKg: Float
                            _tmpWeightKg = stmt.getDouble(_columnIndexOfWeightKg).toFloat()
                            val _tmpDietGoal: String
                            _tmpDietGoal = stmt.getText(_columnIndexOfDietGoal)
                            val _tmpTargetStartDate: String
                            _tmpTargetStartDate = stmt.getText(_columnIndexOfTargetStartDate)
                            val _tmpTargetStartDateWeightKg: Float
                            _tmpTargetStartDateWeightKg =
                                    stmt.getDouble(_columnIndexOfTargetStartDateWeightKg).toFloat()
                            val _tmpTargetEndWeightKg: Float
                            _tmpTargetEndWeightKg = stmt.getDouble(_columnIndexOfTargetEndWeightKg).toFloat()
                            val _tmpAge: Int
                            _tmpAge = stmt.getLong(_columnIndexOfAge).toInt()
                            val _tmpEvent: String
                            _tmpEvent = stmt.getText(_columnIndexOfEvent)
                            val _tmpEventFreeText: Map<String, String>?
                            val _tmp_1: String
                            _tmp_1 = stmt.getText(_columnIndexOfEventFreeText)
                            // The stored text is turned into a string map by parseStringMap, and
                            // the same pattern is used for the other free-text maps.
                            _tmpEventFreeText = converters.typeConverters.parseStringMap(_tmp_1)
                            val _tmpEventTime: String
                            _tmpEventTime = stmt.getText(_columnIndexOfEventTime)
                            val _tmpWeightSpeed: Float
                            _tmpWeightSpeed = stmt.getDouble(_columnIndexOfWeightSpeed).toFloat()
                            val _tmpActivityType: String
                            _tmpActivityType = stmt.getText(_columnIndexOfActivityType)
                            val _tmpRestriction: MutableSet<String>?
                            val _tmp_2: String
                            _tmp_2 = stmt.getText(_columnIndexOfRestriction)
                            // Restriction and health-condition text become mutable sets through
                            // parseStringSet.
                            _tmpRestriction = converters.typeConverters.parseStringSet(_tmp_2)
                            val _tmpRestrictionFreeText: Map<String, String>?
                            val _tmp_3: String
                            _tmp_3 = stmt.getText(_columnIndexOfRestrictionFreeText)
                            _tmpRestrictionFreeText = converters.typeConverters.parseStringMap(_tmp_3)
                            val _tmpDietPrefer: String
                            _tmpDietPrefer = stmt.getText(_columnIndexOfDietPrefer)
                            val _tmpHealthCondition: MutableSet<String>?
                            val _tmp_4: String
                            _tmp_4 = stmt.getText(_columnIndexOfHealthCondition)
                            _tmpHealthCondition = converters.typeConverters.parseStringSet(_tmp_4)
                            val _tmpHealthConditionFreeText: Map<String, String>?
                            val _tmp_5: String
                            _tmp_5 = stmt.getText(_columnIndexOfHealthConditionFreeText)
                            _tmpHealthConditionFreeText = converters.typeConverters.parseStringMap(_tmp_5)
                            val _tmpNutrientTarget: Map<String, Float>?
                            val _tmp_6: String
                            _tmp_6 = stmt.getText(_columnIndexOfNutrientTarget)
                            // Nutrient targets are parsed into a map of floats by parseFloatMap.
                            _tmpNutrientTarget = converters.typeConverters.parseFloatMap(_tmp_6)
                            val _tmpName: String
                            _tmpName = stmt.getText(_columnIndexOfName)
                            val _tmpStepsCompleted: Boolean
                            _tmpStepsCompleted = stmt.getLong(_columnIndexOfStepsCompleted).toInt() != 0
                            val _tmpActivePlan: String?
                            if (stmt.isNull(_columnIndexOfActivePlan)) {
                                _tmpActivePlan = null
                            } else {
                                _tmpActivePlan = stmt.getText(_columnIndexOfActivePlan)
                            }
                            val _tmpBurnToggle: Boolean
                            _tmpBurnToggle = stmt.getLong(_columnIndexOfBurnToggle).toInt() != 0
                            val _tmpExtraText: String
                            _tmpExtraText = stmt.getText(_columnIndexOfExtraText)
                            val _tmpReminders: String?
                            if (stmt.isNull(_columnIndexOfReminders)) {
                                _tmpReminders = null
                            } else {
                                _tmpReminders = stmt.getText(_columnIndexOfReminders)
                            }
                            val _tmpOtherApp: Boolean?
                            val _tmp_7: Int?
                            if (stmt.isNull(_columnIndexOfOtherApp)) {
                                _tmp_7 = null
                            } else {
                                _tmp_7 = stmt.getLong(_columnIndexOfOtherApp).toInt()
                            }
                            _tmpOtherApp = _tmp_7?.let{ _tmp_7 -> _tmp_7 != 0 }
                            val _tmpHoldingReason: String?
                            if (stmt.isNull(_columnIndexOfHoldingReason)) {
                                _tmpHoldingReason = null
                            } else {
                                _tmpHoldingReason = stmt.getText(_columnIndexOfHoldingReason)
                            }
                            val _tmpIsDeleted_1: Boolean
                            // These three fields belong to the profile row and are separate from
                            // the log's own isDeleted, creationTime and updateTime read earlier.
                            _tmpIsDeleted_1 = stmt.getLong(_columnIndexOfIsDeleted_1).toInt() != 0
                            val _tmpCreationTime_1: Long
                            _tmpCreationTime_1 = stmt.getLong(_columnIndexOfCreationTime_1)
                            val _tmpUpdateTime_1: Long
                            _tmpUpdateTime_1 = stmt.getLong(_columnIndexOfUpdateTime_1)
                            _tmpUserProfileEntity = UserProfileEntity(_tmpUserId_1, _tmpYyyymmdd,
                                    _tmpGender, _tmpHeightCm, _tmpMetricSystem, _tmpWeightKg, _tmpDietGoal,
                                    _tmpTargetStartDate, _tmpTargetStartDateWeightKg, _tmpTargetEndWeightKg, _tmpAge, _tmpEvent,
                                    _tmpEventFreeText, _tmpEventTime, _tmpWeightSpeed, _tmpActivityType, _tmpRestriction,
                                    _tmpRestrictionFreeText, _tmpDietPrefer, _tmpHealthCondition, _tmpHealthConditionFreeText,
                                    _tmpNutrientTarget, _tmpName, _tmpStepsCompleted, _tmpActivePlan, _tmpBurnToggle,
                                    _tmpExtraText, _tmpReminders, _tmpOtherApp, _tmpHoldingReason, _tmpIsDeleted_1,
                                    _tmpCreationTime_1, _tmpUpdateTime_1)
                        }
                        // Each row gives one item, so a log joined to more than one matching sync
                        // or profile row appears once per match.
                        _nextItem = UserLoggedExerciseWithProfile(_tmpUserLoggedExerciseEntity,
                                _tmpUserProfileEntity, _tmpHcAppId)
                        _result_1.add(_nextItem)
                    }
                    _result = _result_1
                } finally {
                    // Closing in finally releases the statement whether the loop finishes or a
                    // read or conversion throws.
                    stmt.close()
                }
                return _result
            }
            else -> {
                // Every queryKind other than 0 lands here: logs with only the sync package name,
                // and no profile join.
                val connection = p1 as SQLiteConnection
                // ule.* keeps the plain column names because no profile columns share the result.
                // There is no ORDER BY, so row order is whatever SQLite returns.
                val sql = "\n        SELECT ule.*, hc.packageName as 'hcAppId' from UserLoggedExerciseEntity  ule\n        left join HCSyncEntity hc on hc.clientId = ule.randomId and hc.userId = ? and hc.recordType = ?\n        where ule.updateTime > ? and ule.userId = ?;\n    "
                val stmt = connection.prepare(sql)
                var _result: List<UserLoggedExerciseEntityWithHCAppId>
                try {
                    // Binding order follows this SQL: 1 the sync-join user, 2 the record type, 3
                    // the update-time bound, 4 the log owner, unlike the kind-0 order.
                    stmt.bindText(1, userId)
                    stmt.bindText(2, recordType)
                    stmt.bindLong(3, updateTime)
                    stmt.bindText(4, userId)
                    // Resolved once before the loop, and a missing name throws before any row is
                    // read.
                    val _columnIndexOfRandomId: Int = getColumnIndexOrThrow(stmt, "randomId")
                    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(stmt, "userId")
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(stmt, "date")
                    val _columnIndexOfExerciseId: Int = getColumnIndexOrThrow(stmt, "exerciseId")
                    val _columnIndexOfExerciseLevel: Int = getColumnIndexOrThrow(stmt, "exerciseLevel")
                    val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(stmt, "minutes")
                    val _columnIndexOfCalorie: Int = getColumnIndexOrThrow(stmt, "calorie")
                    val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(stmt, "isDeleted")
                    val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(stmt, "creationTime")
                    val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(stmt, "updateTime")
                    val _columnIndexOfHcAppId: Int = getColumnIndexOrThrow(stmt, "hcAppId")
                    val _result_1: MutableList<UserLoggedExerciseEntityWithHCAppId> = mutableListOf()
                    while (stmt.step()) {
                        val _nextItem: UserLoggedExerciseEntityWithHCAppId
                        val _tmpHcAppId: String?
                        if (stmt.isNull(_columnIndexOfHcAppId)) {
                            _tmpHcAppId = null
                        } else {
                            _tmpHcAppId = stmt.getText(_columnIndexOfHcAppId)
                        }
                        val _tmpRandomId: String
                        _tmpRandomId = stmt.getText(_columnIndexOfRandomId)
                        val _tmpUserId: String
                        _tmpUserId = stmt.getText(_columnIndexOfUserId)
                        val _tmpDate: Long
                        _tmpDate = stmt.getLong(_columnIndexOfDate)
                        val _tmpExerciseId: String
                        _tmpExerciseId = stmt.getText(_columnIndexOfExerciseId)
                        val _tmp: String?
                        if (stmt.isNull(_columnIndexOfExerciseLevel)) {
                            _tmp = null
                        } else {
                            _tmp = stmt.getText(_columnIndexOfExerciseLevel)
                        }
                        val _tmpExerciseLevel: ExerciseLevelEnums?
                        _tmpExerciseLevel = converters.typeConverters.findExerciseLevel(_tmp)
                        // Throws and ends the read with no partial list, and the statement is
                        // still closed in finally.
                        if (_tmpExerciseLevel == null) {
                            error("Expected NON-NULL 'diet.dietai.core.common.enums.ExerciseLevelEnums', but it was NULL.")
                        }
                        val _tmpMinutes: Int
                        // Same narrowing as in kind 0: toInt wraps, the Float loses precision, and
                        // a non-zero integer means true.
                        _tmpMinutes = stmt.getLong(_columnIndexOfMinutes).toInt()
                        val _tmpCalorie: Float
                        _tmpCalorie = stmt.getDouble(_columnIndexOfCalorie).toFloat()
                        val _tmpIsDeleted: Boolean
                        _tmpIsDeleted = stmt.getLong(_columnIndexOfIsDeleted).toInt() != 0
                        val _tmpCreationTime: Long
                        _tmpCreationTime = stmt.getLong(_columnIndexOfCreationTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = stmt.getLong(_columnIndexOfUpdateTime)
                        val _tmpUserLoggedExerciseEntity: UserLoggedExerciseEntity =
                                UserLoggedExerciseEntity(_tmpRandomId, _tmpUserId, _tmpDate,
                        _tmpExerciseId, _tmpExerciseLevel, _tmpMinutes, _tmpCalorie, _tmpIsDeleted,
                        _tmpCreationTime, _tmpUpdateTime)
                        // Pairs the log with its package name, or with null when no sync record
                        // matched.
                        _nextItem =
                                UserLoggedExerciseEntityWithHCAppId(_tmpUserLoggedExerciseEntity,
                                _tmpHcAppId)
                        _result_1.add(_nextItem)
                    }
                    _result = _result_1
                } finally {
                    // Runs on success and on failure, so the statement is never left open after
                    // this call.
                    stmt.close()
                }
                return _result
            }
        }
    }
}
