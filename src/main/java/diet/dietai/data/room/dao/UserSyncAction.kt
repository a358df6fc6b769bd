/*
 * Runs one of several fixed SQL statements on a SQLite connection passed in, with the statement
 * chosen by mode, so the object can be handed to any code that takes a function from connection to
 * result. Each branch prepares its statement, binds since as parameter 1 and key as parameter 2,
 * and closes the statement in a finally block. Update branches step once and fall through to
 * return Unit. Query branches look up column positions by name, step row by row building an object
 * per row, and return the list. Diet plan and weekly plan rows also decode a stored text column
 * before the row object is built.
 */
package diet.dietai.data.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import converters.DietPlanConverter
import diet.dietai.data.room.tables.UserCustomExerciseEntity
import diet.dietai.data.room.tables.UserMeasurementLogEntity
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.UserDietPlan
import diet.dietai.domain.model.UserWeeklyPlan

// Modes 0-2 run an update keyed by randomId and return Unit; the other modes return the rows changed after `since` for the user `key`.
class UserSyncAction(val key: String, val mode: Int, val since: Long) : (SQLiteConnection) -> Any {

    /**
     * Takes since first and mode last, then passes key, mode and since to the primary constructor
     * in that order; callers of this form must supply arguments in this order, not the primary
     * one's.
     */
    constructor(since: Long, key: String, unused: Any?, mode: Int) : this(key, mode, since)

    /**
     * Dispatches on mode: 0, 1 and 2 are updates, 3, 4 and 5 read exercises, diet plans and
     * measurements, and any other value, such as 7 or -1, falls to the weekly plan query in the
     * else branch. The result is either Unit or a MutableList whose element type depends on mode,
     * so callers must cast by the mode they passed.
     */
    override fun invoke(connection: SQLiteConnection): Any {
        when (mode) {
            // In the update branches since is the new updateTime written to the row and key is the
            // randomId of the row to change, not a user id; a randomId that matches no row changes
            // nothing and still returns Unit.
            0 -> {
                val st = connection.prepare("""
        UPDATE UserLoggedExerciseEntity set isDeleted = 1, updateTime = ? where randomId = ?;
    """)
                try {
                    // Placeholders are numbered from 1 in the order they appear, so the timestamp
                    // fills the SET clause and the key fills the WHERE clause; the binds must keep
                    // that order.
                    st.bindLong(1, since)
                    st.bindText(2, key)
                    // A single step runs the whole UPDATE; its Boolean result is not checked
                    // because an UPDATE yields no rows.
                    st.step()
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws.
                    st.close()
                }
            }

            1 -> {
                // Toggles the favorite flag rather than setting it: a stored 0 becomes 1 and a
                // stored 1 becomes 0, so running this action twice restores the first value while
                // moving updateTime forward both times.
                val st = connection.prepare("""
        UPDATE UserLoggedMealEntity set isFavorite = 1 - isFavorite, updateTime = ? where randomId = ?;
    """)
                try {
                    st.bindLong(1, since)
                    st.bindText(2, key)
                    st.step()
                } finally {
                    st.close()
                }
            }

            2 -> {
                // Marks the meal deleted rather than removing it, so the row stays in the table;
                // repeating the call keeps isDeleted at 1 and only changes updateTime.
                val st = connection.prepare("""
        UPDATE UserLoggedMealEntity set isDeleted = 1, updateTime = ? where randomId = ?;
    """)
                try {
                    st.bindLong(1, since)
                    st.bindText(2, key)
                    st.step()
                } finally {
                    st.close()
                }
            }

            3 -> {
                // Selects the user's custom exercises whose updateTime is strictly greater than
                // since: with since 1000, a row stamped 1000 is left out and a row stamped 1001 is
                // returned.
                val st = connection.prepare("""
        SELECT * from UserCustomExerciseEntity where updateTime > ? and userId = ?;
    """)
                try {
                    st.bindLong(1, since)
                    st.bindText(2, key)
                    // Column positions are found by name once, before the loop, so the column
                    // order of SELECT * does not matter; a missing column throws here before any
                    // row is read.
                    val columnIndexOfCursorUserId = getColumnIndexOrThrow(st, "userId")
                    val columnIndexOfCursorRandomId = getColumnIndexOrThrow(st, "randomId")
                    val columnIndexOfCursorTitle = getColumnIndexOrThrow(st, "title")
                    val columnIndexOfCursorDescription = getColumnIndexOrThrow(st, "description")
                    val columnIndexOfCursorDescriptionLow = getColumnIndexOrThrow(st, "descriptionLow")
                    val columnIndexOfCursorDescriptionMedium = getColumnIndexOrThrow(st, "descriptionMedium")
                    val columnIndexOfCursorDescriptionHigh = getColumnIndexOrThrow(st, "descriptionHigh")
                    val columnIndexOfCursorDescriptionVeryHigh = getColumnIndexOrThrow(st, "descriptionVeryHigh")
                    val columnIndexOfCursorMetLow = getColumnIndexOrThrow(st, "metLow")
                    val columnIndexOfCursorMetMedium = getColumnIndexOrThrow(st, "metMedium")
                    val columnIndexOfCursorMetHigh = getColumnIndexOrThrow(st, "metHigh")
                    val columnIndexOfCursorMetVeryHigh = getColumnIndexOrThrow(st, "metVeryHigh")
                    val columnIndexOfCursorDefaultTimeMin = getColumnIndexOrThrow(st, "defaultTimeMin")
                    val columnIndexOfCursorIsDeleted = getColumnIndexOrThrow(st, "isDeleted")
                    val columnIndexOfCursorCreationTime = getColumnIndexOrThrow(st, "creationTime")
                    val columnIndexOfCursorUpdateTime = getColumnIndexOrThrow(st, "updateTime")
                    val _result = mutableListOf<UserCustomExerciseEntity>()
                    // Each step moves to the next matching row and returns false after the last;
                    // with no matching rows the loop never runs and an empty list is returned.
                    while (st.step()) {
                        val _tmpUserId: String
                        _tmpUserId = st.getText(columnIndexOfCursorUserId)
                        val _tmpRandomId: String
                        _tmpRandomId = st.getText(columnIndexOfCursorRandomId)
                        val _tmpTitle: String
                        _tmpTitle = st.getText(columnIndexOfCursorTitle)
                        val _tmpDescription: String
                        _tmpDescription = st.getText(columnIndexOfCursorDescription)
                        val _tmpDescriptionLow: String
                        _tmpDescriptionLow = st.getText(columnIndexOfCursorDescriptionLow)
                        val _tmpDescriptionMedium: String
                        _tmpDescriptionMedium = st.getText(columnIndexOfCursorDescriptionMedium)
                        val _tmpDescriptionHigh: String
                        _tmpDescriptionHigh = st.getText(columnIndexOfCursorDescriptionHigh)
                        val _tmpDescriptionVeryHigh: String
                        _tmpDescriptionVeryHigh = st.getText(columnIndexOfCursorDescriptionVeryHigh)
                        val _tmpMetLow: Float
                        // The MET values are read as Double and narrowed to Float, which keeps
                        // only about seven significant digits.
                        _tmpMetLow = st.getDouble(columnIndexOfCursorMetLow).toFloat()
                        val _tmpMetMedium: Float
                        _tmpMetMedium = st.getDouble(columnIndexOfCursorMetMedium).toFloat()
                        val _tmpMetHigh: Float
                        _tmpMetHigh = st.getDouble(columnIndexOfCursorMetHigh).toFloat()
                        val _tmpMetVeryHigh: Float
                        _tmpMetVeryHigh = st.getDouble(columnIndexOfCursorMetVeryHigh).toFloat()
                        val _tmpDefaultTimeMin: Int
                        // defaultTimeMin is read as a 64-bit value and cut to Int, so only values
                        // within the Int range come through unchanged.
                        _tmpDefaultTimeMin = st.getLong(columnIndexOfCursorDefaultTimeMin).toInt()
                        val _tmpIsDeleted: Boolean
                        // Any nonzero integer counts as deleted, so both 1 and 2 read as true and
                        // only 0 reads as false.
                        _tmpIsDeleted = st.getLong(columnIndexOfCursorIsDeleted).toInt() != 0
                        val _tmpCreationTime: Long
                        _tmpCreationTime = st.getLong(columnIndexOfCursorCreationTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = st.getLong(columnIndexOfCursorUpdateTime)
                        _result +=
                            UserCustomExerciseEntity(
                                userId = _tmpUserId,
                                randomId = _tmpRandomId,
                                title = _tmpTitle,
                                description = _tmpDescription,
                                descriptionLow = _tmpDescriptionLow,
                                descriptionMedium = _tmpDescriptionMedium,
                                descriptionHigh = _tmpDescriptionHigh,
                                descriptionVeryHigh = _tmpDescriptionVeryHigh,
                                metLow = _tmpMetLow,
                                metMedium = _tmpMetMedium,
                                metHigh = _tmpMetHigh,
                                metVeryHigh = _tmpMetVeryHigh,
                                defaultTimeMin = _tmpDefaultTimeMin,
                                isDeleted = _tmpIsDeleted,
                                creationTime = _tmpCreationTime,
                                updateTime = _tmpUpdateTime,
                            )
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed before the list reaches the caller.
                    return _result
                } finally {
                    st.close()
                }
            }

            4 -> {
                // Same strict time filter and user match as the exercise query, applied to stored
                // diet plans.
                val st = connection.prepare("""
        SELECT * from UserDietaryPlanEntity where updateTime > ? and userId = ?;
    """)
                try {
                    st.bindLong(1, since)
                    st.bindText(2, key)
                    val columnIndexOfCursorUserId = getColumnIndexOrThrow(st, "userId")
                    val columnIndexOfCursorRandomId = getColumnIndexOrThrow(st, "randomId")
                    val columnIndexOfCursorData = getColumnIndexOrThrow(st, "data")
                    val columnIndexOfCursorIsDeleted = getColumnIndexOrThrow(st, "isDeleted")
                    val columnIndexOfCursorCreationTime = getColumnIndexOrThrow(st, "creationTime")
                    val columnIndexOfCursorUpdateTime = getColumnIndexOrThrow(st, "updateTime")
                    val _result = mutableListOf<UserDietPlan>()
                    while (st.step()) {
                        val _tmpUserId: String
                        _tmpUserId = st.getText(columnIndexOfCursorUserId)
                        val _tmpRandomId: String
                        _tmpRandomId = st.getText(columnIndexOfCursorRandomId)
                        // The data column holds the plan as text; a NULL column is passed on as a
                        // null string instead of being read with getText, and DietPlanConverter
                        // decides what either becomes.
                        val _tmpData: DietPlan
                        val _tmp_1: kotlin.String?
                        if (st.isNull(columnIndexOfCursorData)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = st.getText(columnIndexOfCursorData)
                        }
                        val _tmp_2: DietPlan? = DietPlanConverter.toDietPlan(_tmp_1)
                        // A null from the converter throws IllegalStateException through error,
                        // which ends the whole query: rows already built are dropped and the
                        // finally block still closes the statement.
                        if (_tmp_2 == null) {
                            error("Expected NON-NULL 'diet.dietai.domain.model.DietPlan', but it was NULL.")
                        } else {
                            _tmpData = _tmp_2
                        }
                        val _tmpIsDeleted: Boolean
                        _tmpIsDeleted = st.getLong(columnIndexOfCursorIsDeleted).toInt() != 0
                        val _tmpCreationTime: Long
                        _tmpCreationTime = st.getLong(columnIndexOfCursorCreationTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = st.getLong(columnIndexOfCursorUpdateTime)
                        _result +=
                            UserDietPlan(
                                userId = _tmpUserId,
                                randomId = _tmpRandomId,
                                data = _tmpData,
                                isDeleted = _tmpIsDeleted,
                                creationTime = _tmpCreationTime,
                                updateTime = _tmpUpdateTime,
                            )
                    }
                    return _result
                } finally {
                    st.close()
                }
            }

            5 -> {
                // Measurement rows have no randomId column; each is told apart here by userId and
                // the yyyymmdd text.
                val st = connection.prepare("""
        SELECT * from UserMeasurementLogEntity where updateTime > ? and userId = ?;
    """)
                try {
                    st.bindLong(1, since)
                    st.bindText(2, key)
                    val columnIndexOfCursorUserId = getColumnIndexOrThrow(st, "userId")
                    val columnIndexOfCursorYyyymmdd = getColumnIndexOrThrow(st, "yyyymmdd")
                    val columnIndexOfCursorWeightKg = getColumnIndexOrThrow(st, "weightKg")
                    val columnIndexOfCursorIsDeleted = getColumnIndexOrThrow(st, "isDeleted")
                    val columnIndexOfCursorCreationTime = getColumnIndexOrThrow(st, "creationTime")
                    val columnIndexOfCursorUpdateTime = getColumnIndexOrThrow(st, "updateTime")
                    val _result = mutableListOf<UserMeasurementLogEntity>()
                    while (st.step()) {
                        val _tmpUserId: String
                        _tmpUserId = st.getText(columnIndexOfCursorUserId)
                        val _tmpYyyymmdd: String
                        _tmpYyyymmdd = st.getText(columnIndexOfCursorYyyymmdd)
                        // weightKg is the only nullable field in this branch: a NULL column stays
                        // null instead of reading as 0.0.
                        val _tmpWeightKg: Double?
                        if (st.isNull(columnIndexOfCursorWeightKg)) {
                            _tmpWeightKg = null
                        } else {
                            _tmpWeightKg = st.getDouble(columnIndexOfCursorWeightKg)
                        }
                        val _tmpIsDeleted: Boolean
                        _tmpIsDeleted = st.getLong(columnIndexOfCursorIsDeleted).toInt() != 0
                        val _tmpCreationTime: Long
                        _tmpCreationTime = st.getLong(columnIndexOfCursorCreationTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = st.getLong(columnIndexOfCursorUpdateTime)
                        _result +=
                            UserMeasurementLogEntity(
                                userId = _tmpUserId,
                                yyyymmdd = _tmpYyyymmdd,
                                weightKg = _tmpWeightKg,
                                isDeleted = _tmpIsDeleted,
                                creationTime = _tmpCreationTime,
                                updateTime = _tmpUpdateTime,
                            )
                    }
                    return _result
                } finally {
                    st.close()
                }
            }

            else -> {
                // Reached by every mode not matched above, not only by 6.
                val st = connection.prepare("""
        SELECT * from UserWeeklyDietaryPlanEntity where updateTime > ? and userId = ?;
    """)
                try {
                    st.bindLong(1, since)
                    st.bindText(2, key)
                    val columnIndexOfCursorUserId = getColumnIndexOrThrow(st, "userId")
                    val columnIndexOfCursorRandomId = getColumnIndexOrThrow(st, "randomId")
                    val columnIndexOfCursorName = getColumnIndexOrThrow(st, "name")
                    val columnIndexOfCursorPlanIds = getColumnIndexOrThrow(st, "planIds")
                    val columnIndexOfCursorIsDeleted = getColumnIndexOrThrow(st, "isDeleted")
                    val columnIndexOfCursorCreationTime = getColumnIndexOrThrow(st, "creationTime")
                    val columnIndexOfCursorUpdateTime = getColumnIndexOrThrow(st, "updateTime")
                    val _result = mutableListOf<UserWeeklyPlan>()
                    while (st.step()) {
                        val _tmpUserId: String
                        _tmpUserId = st.getText(columnIndexOfCursorUserId)
                        val _tmpRandomId: String
                        _tmpRandomId = st.getText(columnIndexOfCursorRandomId)
                        val _tmpName: String
                        _tmpName = st.getText(columnIndexOfCursorName)
                        val _tmpPlanIds: MutableList<kotlin.String?>
                        val _tmp_1: kotlin.String?
                        if (st.isNull(columnIndexOfCursorPlanIds)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = st.getText(columnIndexOfCursorPlanIds)
                        }
                        val _tmp_2: java.lang.reflect.Type
                        // The anonymous TypeToken subclass keeps the full ArrayList<String?> type
                        // at runtime, so Gson knows to build a list of strings.
                        _tmp_2 = object : TypeToken<ArrayList<kotlin.String?>>() {}.type
                        // planIds is stored as JSON text; for example the text ["a","b"] parses to
                        // a two-element list. A new Gson instance is made for each row, and a null
                        // string passed in from a NULL column gives a null result.
                        val _tmp_3: ArrayList<kotlin.String?>? = Gson().fromJson(_tmp_1, _tmp_2)
                        // A null parse result, from a NULL column or the JSON literal null, throws
                        // and aborts the query the same way as the diet plan check.
                        if (_tmp_3 == null) {
                            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String?>', but it was NULL.")
                        } else {
                            // The ArrayList from Gson is stored directly as the MutableList field,
                            // so the built object holds that same list.
                            _tmpPlanIds = _tmp_3
                        }
                        val _tmpIsDeleted: Boolean
                        _tmpIsDeleted = st.getLong(columnIndexOfCursorIsDeleted).toInt() != 0
                        val _tmpCreationTime: Long
                        _tmpCreationTime = st.getLong(columnIndexOfCursorCreationTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = st.getLong(columnIndexOfCursorUpdateTime)
                        _result +=
                            UserWeeklyPlan(
                                userId = _tmpUserId,
                                randomId = _tmpRandomId,
                                name = _tmpName,
                                planIds = _tmpPlanIds,
                                isDeleted = _tmpIsDeleted,
                                creationTime = _tmpCreationTime,
                                updateTime = _tmpUpdateTime,
                            )
                    }
                    return _result
                } finally {
                    st.close()
                }
            }
        }
        // Only the update branches reach this line, since every query branch returns its list from
        // inside its try block.
        return Unit
    }
}
