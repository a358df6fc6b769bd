/*
 * Finds one UserProfileEntity row for a user relative to a yyyymmdd date string, running raw SQL
 * on a SQLite connection and mapping every column into the entity. The caseIndex given at
 * construction picks the lookup. Cases 0 and 1 fetch the earliest non-deleted profile dated
 * strictly after date. Case 2 and every other value fetch the latest non-deleted profile dated on
 * or before date, with case 2 routed through queryLatestOnOrBefore. Each path binds userId and
 * date, finds column positions by name, steps at most once, converts flags and encoded text
 * through owner.converters, and closes its statement in a finally block. The result is a
 * UserProfileEntity, or null when no row matches.
 */
package diet.dietai.data.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import coroutinefunctions.SelectionCallback
import diet.dietai.data.room.tables.UserProfileEntity

/**
 * Holds the arguments for one lookup. Every property is a read-only val, so an instance runs the
 * same query with the same bound values each time invoke is called. Nothing has to be called
 * before invoke.
 */
class UserProfileQuery(
    @JvmField val userId: String,
    @JvmField val date: String,
    @JvmField val owner: ProfileStore,
    @JvmField val caseIndex: Int
) : SelectionCallback {
    /**
     * The connection is cast to SQLiteConnection in every branch, so passing null or any other
     * type throws before any SQL runs. The declared return type is Any?, so callers have to cast
     * the result back to UserProfileEntity?.
     */
    override fun invoke(connection: Any?): Any? {
        // caseIndex picks which profile query runs on the connection
        return when (caseIndex) {
            // Earliest profile strictly after date. For rows dated 20240101, 20240110 and 20240120
            // with date 20240110, the row dated 20240110 is excluded by the strict '>', the
            // ascending order puts 20240120 first, and LIMIT 1 returns only that row.
            0 -> {
                // "not isDeleted" leaves out rows whose flag is nonzero, ascending order puts the
                // nearest later date first, and LIMIT 1 caps the result at one row. The newlines
                // and indentation inside the string are whitespace to SQLite and do not change the
                // query.
                val _sql = "\n        SELECT * from UserProfileEntity \n        where userId = ? and not isDeleted and yyyymmdd > ? \n        order by yyyymmdd asc \n        limit 1\n        "
                // This branch owns the prepared statement from here on. The try that follows makes
                // sure it is closed on every exit, including exceptions thrown while binding or
                // converting.
                val _stmt = (connection as SQLiteConnection).prepare(_sql)
                try {
                    // SQLite parameters are numbered from 1, in the order the '?' marks appear.
                    // userId must go to 1 and date to 2; swapping them would compare the user
                    // column against the date string, and the query would return nothing.
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, userId)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, date)
                    // Column positions are looked up by name, so the column order produced by
                    // SELECT * does not matter. A column missing from the result makes this call
                    // throw before any row is read, for example after an entity field is renamed
                    // without renaming the matching string here.
                    val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
                    val _columnIndexOfYyyymmdd = getColumnIndexOrThrow(_stmt, "yyyymmdd")
                    val _columnIndexOfGender = getColumnIndexOrThrow(_stmt, "gender")
                    val _columnIndexOfHeightCm = getColumnIndexOrThrow(_stmt, "heightCm")
                    val _columnIndexOfMetricSystem = getColumnIndexOrThrow(_stmt, "metricSystem")
                    val _columnIndexOfWeightKg = getColumnIndexOrThrow(_stmt, "weightKg")
                    val _columnIndexOfDietGoal = getColumnIndexOrThrow(_stmt, "dietGoal")
                    val _columnIndexOfTargetStartDate = getColumnIndexOrThrow(_stmt, "targetStartDate")
                    val _columnIndexOfTargetStartDateWeightKg = getColumnIndexOrThrow(_stmt, "targetStartDateWeightKg")
                    val _columnIndexOfTargetEndWeightKg = getColumnIndexOrThrow(_stmt, "targetEndWeightKg")
                    val _columnIndexOfAge = getColumnIndexOrThrow(_stmt, "age")
                    val _columnIndexOfEvent = getColumnIndexOrThrow(_stmt, "event")
                    val _columnIndexOfEventFreeText = getColumnIndexOrThrow(_stmt, "eventFreeText")
                    val _columnIndexOfEventTime = getColumnIndexOrThrow(_stmt, "eventTime")
                    val _columnIndexOfWeightSpeed = getColumnIndexOrThrow(_stmt, "weightSpeed")
                    val _columnIndexOfActivityType = getColumnIndexOrThrow(_stmt, "activityType")
                    val _columnIndexOfRestriction = getColumnIndexOrThrow(_stmt, "restriction")
                    val _columnIndexOfRestrictionFreeText = getColumnIndexOrThrow(_stmt, "restrictionFreeText")
                    val _columnIndexOfDietPrefer = getColumnIndexOrThrow(_stmt, "dietPrefer")
                    val _columnIndexOfHealthCondition = getColumnIndexOrThrow(_stmt, "healthCondition")
                    val _columnIndexOfHealthConditionFreeText = getColumnIndexOrThrow(_stmt, "healthConditionFreeText")
                    val _columnIndexOfNutrientTarget = getColumnIndexOrThrow(_stmt, "nutrientTarget")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfStepsCompleted = getColumnIndexOrThrow(_stmt, "stepsCompleted")
                    val _columnIndexOfActivePlan = getColumnIndexOrThrow(_stmt, "activePlan")
                    val _columnIndexOfBurnToggle = getColumnIndexOrThrow(_stmt, "burnToggle")
                    val _columnIndexOfExtraText = getColumnIndexOrThrow(_stmt, "extraText")
                    val _columnIndexOfReminders = getColumnIndexOrThrow(_stmt, "reminders")
                    val _columnIndexOfOtherApp = getColumnIndexOrThrow(_stmt, "otherApp")
                    val _columnIndexOfHoldingReason = getColumnIndexOrThrow(_stmt, "holdingReason")
                    val _columnIndexOfIsDeleted = getColumnIndexOrThrow(_stmt, "isDeleted")
                    val _columnIndexOfCreationTime = getColumnIndexOrThrow(_stmt, "creationTime")
                    val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "updateTime")
                    // Declared without a value. Each arm of the step() test assigns it exactly
                    // once, which lets it stay a val.
                    val _result: UserProfileEntity?
                    if (_stmt.step()) {
                        // step() is true only when a row is available. With LIMIT 1 a single call
                        // is enough, and a false result leads straight to the null result.
                        val _tmpUserId: String
                        // Columns mapped to non-nullable String fields are read without an isNull
                        // check. Only activePlan, reminders, otherApp and holdingReason are
                        // checked for NULL.
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                        val _tmpYyyymmdd: String
                        _tmpYyyymmdd = _stmt.getText(_columnIndexOfYyyymmdd)
                        val _tmpGender: String
                        _tmpGender = _stmt.getText(_columnIndexOfGender)
                        val _tmpHeightCm: Float
                        // REAL values are read as Double and narrowed to Float, which keeps about
                        // seven significant digits. For example, 72.123456789 becomes roughly
                        // 72.12346.
                        _tmpHeightCm = _stmt.getDouble(_columnIndexOfHeightCm).toFloat()
                        val _tmpMetricSystem: String
                        _tmpMetricSystem = _stmt.getText(_columnIndexOfMetricSystem)
                        val _tmpWeightKg: Float
                        _tmpWeightKg = _stmt.getDouble(_columnIndexOfWeightKg).toFloat()
                        val _tmpDietGoal: String
                        _tmpDietGoal = _stmt.getText(_columnIndexOfDietGoal)
                        val _tmpTargetStartDate: String
                        _tmpTargetStartDate = _stmt.getText(_columnIndexOfTargetStartDate)
                        val _tmpTargetStartDateWeightKg: Float
                        _tmpTargetStartDateWeightKg = _stmt.getDouble(_columnIndexOfTargetStartDateWeightKg).toFloat()
                        val _tmpTargetEndWeightKg: Float
                        _tmpTargetEndWeightKg = _stmt.getDouble(_columnIndexOfTargetEndWeightKg).toFloat()
                        val _tmpAge: Int
                        // The integer column is read as Long and narrowed with toInt(), which
                        // keeps the low 32 bits. Ordinary ages pass through unchanged.
                        _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
                        val _tmpEvent: String
                        _tmpEvent = _stmt.getText(_columnIndexOfEvent)
                        val _tmpEventFreeText: String
                        _tmpEventFreeText = _stmt.getText(_columnIndexOfEventFreeText)
                        // _tmp holds the map parsed from eventFreeText. It is the value passed to
                        // the entity constructor, so the raw text in _tmpEventFreeText is never
                        // stored in the entity.
                        val _tmp: Map<String, String>
                        val _converters = owner.converters
                        // The stored text is turned into a Map<String, String> by the converter.
                        // What this does on empty or malformed text depends on parseStringMap.
                        _tmp = _converters.parseStringMap(_tmpEventFreeText)
                        val _tmpEventTime: String
                        _tmpEventTime = _stmt.getText(_columnIndexOfEventTime)
                        val _tmpWeightSpeed: Float
                        _tmpWeightSpeed = _stmt.getDouble(_columnIndexOfWeightSpeed).toFloat()
                        val _tmpActivityType: String
                        _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfRestriction)
                        val _converters_1 = owner.converters
                        // restriction is stored as one text value and expanded into a Set<String>,
                        // so repeated entries in the stored form end up as a single set element.
                        val _tmpRestriction: Set<String> = _converters_1.parseStringSet(_tmp_1)
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfRestrictionFreeText)
                        val _converters_2 = owner.converters
                        // restrictionFreeText, healthConditionFreeText and eventFreeText all go
                        // through the same parseStringMap converter.
                        val _tmpRestrictionFreeText: Map<String, String> = _converters_2.parseStringMap(_tmp_2)
                        val _tmpDietPrefer: String
                        _tmpDietPrefer = _stmt.getText(_columnIndexOfDietPrefer)
                        val _tmp_3: String
                        _tmp_3 = _stmt.getText(_columnIndexOfHealthCondition)
                        val _converters_3 = owner.converters
                        // healthCondition is decoded the same way as restriction, through
                        // parseStringSet.
                        val _tmpHealthCondition: Set<String> = _converters_3.parseStringSet(_tmp_3)
                        val _tmp_4: String
                        _tmp_4 = _stmt.getText(_columnIndexOfHealthConditionFreeText)
                        val _converters_4 = owner.converters
                        val _tmpHealthConditionFreeText: Map<String, String> = _converters_4.parseStringMap(_tmp_4)
                        val _tmp_5: String
                        _tmp_5 = _stmt.getText(_columnIndexOfNutrientTarget)
                        val _converters_5 = owner.converters
                        // nutrientTarget is the only column decoded into Float values, through
                        // parseFloatMap rather than parseStringMap.
                        val _tmpNutrientTarget: Map<String, Float> = _converters_5.parseFloatMap(_tmp_5)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpStepsCompleted: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfStepsCompleted).toInt()
                        // Booleans are stored as integers, and any nonzero value counts as true.
                        // So 1 and -1 both become true, and only 0 becomes false.
                        _tmpStepsCompleted = _tmp_6 != 0
                        // activePlan may be NULL. The isNull check comes first so that NULL
                        // becomes a Kotlin null rather than being read as text.
                        val _tmpActivePlan: String?
                        if (_stmt.isNull(_columnIndexOfActivePlan)) {
                            _tmpActivePlan = null
                        } else {
                            _tmpActivePlan = _stmt.getText(_columnIndexOfActivePlan)
                        }
                        val _tmpBurnToggle: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _stmt.getLong(_columnIndexOfBurnToggle).toInt()
                        // burnToggle follows the same rule as stepsCompleted: 0 is false and
                        // anything else is true.
                        _tmpBurnToggle = _tmp_7 != 0
                        val _tmpExtraText: String
                        _tmpExtraText = _stmt.getText(_columnIndexOfExtraText)
                        val _tmpReminders: String?
                        if (_stmt.isNull(_columnIndexOfReminders)) {
                            _tmpReminders = null
                        } else {
                            _tmpReminders = _stmt.getText(_columnIndexOfReminders)
                        }
                        // otherApp has three states. A NULL column gives null, 0 gives false, and
                        // any other integer gives true.
                        val _tmpOtherApp: Boolean?
                        val _tmp_8: Int?
                        if (_stmt.isNull(_columnIndexOfOtherApp)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _stmt.getLong(_columnIndexOfOtherApp).toInt()
                        }
                        // ?.let keeps a null as null and only applies the nonzero test to a value
                        // that is present.
                        _tmpOtherApp = _tmp_8?.let { it != 0 }
                        val _tmpHoldingReason: String?
                        if (_stmt.isNull(_columnIndexOfHoldingReason)) {
                            _tmpHoldingReason = null
                        } else {
                            _tmpHoldingReason = _stmt.getText(_columnIndexOfHoldingReason)
                        }
                        // The WHERE clause keeps only rows with isDeleted equal to 0, so this
                        // value is false for every row this query returns. It is still read so the
                        // entity is fully built.
                        val _tmpIsDeleted: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
                        _tmpIsDeleted = _tmp_9 != 0
                        val _tmpCreationTime: Long
                        // The two timestamps are copied as raw Long values, with no unit
                        // conversion.
                        _tmpCreationTime = _stmt.getLong(_columnIndexOfCreationTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                        // Arguments are passed by position and must follow the parameter order of
                        // the UserProfileEntity constructor. Several neighbours share a type, such
                        // as the Float weights and the String fields, so swapping two of them
                        // still compiles but puts values in the wrong fields.
                        _result = UserProfileEntity(_tmpUserId,_tmpYyyymmdd,_tmpGender,_tmpHeightCm,_tmpMetricSystem,_tmpWeightKg,_tmpDietGoal,_tmpTargetStartDate,_tmpTargetStartDateWeightKg,_tmpTargetEndWeightKg,_tmpAge,_tmpEvent,_tmp,_tmpEventTime,_tmpWeightSpeed,_tmpActivityType,_tmpRestriction,_tmpRestrictionFreeText,_tmpDietPrefer,_tmpHealthCondition,_tmpHealthConditionFreeText,_tmpNutrientTarget,_tmpName,_tmpStepsCompleted,_tmpActivePlan,_tmpBurnToggle,_tmpExtraText,_tmpReminders,_tmpOtherApp,_tmpHoldingReason,_tmpIsDeleted,_tmpCreationTime,_tmpUpdateTime)
                    } else {
                        // No row matched the filter. Null is returned as the value of this branch,
                        // and nothing is thrown.
                        _result = null
                    }
                    // This expression is the value of the try block and so of the when branch. The
                    // finally block closes the statement before the value reaches the caller.
                    _result
                } finally {
                    // Runs on both success and failure, so the statement is released even if a
                    // converter or a column lookup throws.
                    _stmt.close()
                }
            }
            // Case 1 runs the same SQL and the same row mapping as case 0. Changing the filter or
            // a column in one of them leaves the other unchanged, so both have to be edited
            // together.
            1 -> {
                // Same strictly-after, ascending, LIMIT 1 filter as case 0. A row dated exactly on
                // date is excluded here too.
                val _sql = "\n        SELECT * from UserProfileEntity \n        where userId = ? and not isDeleted and yyyymmdd > ? \n        order by yyyymmdd asc \n        limit 1\n        "
                // The cast and prepare happen before the try, so a failing cast leaves no
                // statement to close.
                val _stmt = (connection as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex = 1
                    // Parameter 1 receives userId and parameter 2 receives date, in the same
                    // positions as in case 0.
                    _stmt.bindText(_argIndex, userId)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, date)
                    // As in case 0, these name lookups throw if the result has no column of that
                    // name. That happens before step() is called.
                    val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
                    val _columnIndexOfYyyymmdd = getColumnIndexOrThrow(_stmt, "yyyymmdd")
                    val _columnIndexOfGender = getColumnIndexOrThrow(_stmt, "gender")
                    val _columnIndexOfHeightCm = getColumnIndexOrThrow(_stmt, "heightCm")
                    val _columnIndexOfMetricSystem = getColumnIndexOrThrow(_stmt, "metricSystem")
                    val _columnIndexOfWeightKg = getColumnIndexOrThrow(_stmt, "weightKg")
                    val _columnIndexOfDietGoal = getColumnIndexOrThrow(_stmt, "dietGoal")
                    val _columnIndexOfTargetStartDate = getColumnIndexOrThrow(_stmt, "targetStartDate")
                    val _columnIndexOfTargetStartDateWeightKg = getColumnIndexOrThrow(_stmt, "targetStartDateWeightKg")
                    val _columnIndexOfTargetEndWeightKg = getColumnIndexOrThrow(_stmt, "targetEndWeightKg")
                    val _columnIndexOfAge = getColumnIndexOrThrow(_stmt, "age")
                    val _columnIndexOfEvent = getColumnIndexOrThrow(_stmt, "event")
                    val _columnIndexOfEventFreeText = getColumnIndexOrThrow(_stmt, "eventFreeText")
                    val _columnIndexOfEventTime = getColumnIndexOrThrow(_stmt, "eventTime")
                    val _columnIndexOfWeightSpeed = getColumnIndexOrThrow(_stmt, "weightSpeed")
                    val _columnIndexOfActivityType = getColumnIndexOrThrow(_stmt, "activityType")
                    val _columnIndexOfRestriction = getColumnIndexOrThrow(_stmt, "restriction")
                    val _columnIndexOfRestrictionFreeText = getColumnIndexOrThrow(_stmt, "restrictionFreeText")
                    val _columnIndexOfDietPrefer = getColumnIndexOrThrow(_stmt, "dietPrefer")
                    val _columnIndexOfHealthCondition = getColumnIndexOrThrow(_stmt, "healthCondition")
                    val _columnIndexOfHealthConditionFreeText = getColumnIndexOrThrow(_stmt, "healthConditionFreeText")
                    val _columnIndexOfNutrientTarget = getColumnIndexOrThrow(_stmt, "nutrientTarget")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfStepsCompleted = getColumnIndexOrThrow(_stmt, "stepsCompleted")
                    val _columnIndexOfActivePlan = getColumnIndexOrThrow(_stmt, "activePlan")
                    val _columnIndexOfBurnToggle = getColumnIndexOrThrow(_stmt, "burnToggle")
                    val _columnIndexOfExtraText = getColumnIndexOrThrow(_stmt, "extraText")
                    val _columnIndexOfReminders = getColumnIndexOrThrow(_stmt, "reminders")
                    val _columnIndexOfOtherApp = getColumnIndexOrThrow(_stmt, "otherApp")
                    val _columnIndexOfHoldingReason = getColumnIndexOrThrow(_stmt, "holdingReason")
                    val _columnIndexOfIsDeleted = getColumnIndexOrThrow(_stmt, "isDeleted")
                    val _columnIndexOfCreationTime = getColumnIndexOrThrow(_stmt, "creationTime")
                    val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "updateTime")
                    val _result: UserProfileEntity?
                    if (_stmt.step()) {
                        val _tmpUserId: String
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                        val _tmpYyyymmdd: String
                        _tmpYyyymmdd = _stmt.getText(_columnIndexOfYyyymmdd)
                        val _tmpGender: String
                        _tmpGender = _stmt.getText(_columnIndexOfGender)
                        val _tmpHeightCm: Float
                        // The same Double-to-Float narrowing as in case 0 applies to height,
                        // weight and the target weights.
                        _tmpHeightCm = _stmt.getDouble(_columnIndexOfHeightCm).toFloat()
                        val _tmpMetricSystem: String
                        _tmpMetricSystem = _stmt.getText(_columnIndexOfMetricSystem)
                        val _tmpWeightKg: Float
                        _tmpWeightKg = _stmt.getDouble(_columnIndexOfWeightKg).toFloat()
                        val _tmpDietGoal: String
                        _tmpDietGoal = _stmt.getText(_columnIndexOfDietGoal)
                        val _tmpTargetStartDate: String
                        _tmpTargetStartDate = _stmt.getText(_columnIndexOfTargetStartDate)
                        val _tmpTargetStartDateWeightKg: Float
                        _tmpTargetStartDateWeightKg = _stmt.getDouble(_columnIndexOfTargetStartDateWeightKg).toFloat()
                        val _tmpTargetEndWeightKg: Float
                        _tmpTargetEndWeightKg = _stmt.getDouble(_columnIndexOfTargetEndWeightKg).toFloat()
                        val _tmpAge: Int
                        _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
                        val _tmpEvent: String
                        _tmpEvent = _stmt.getText(_columnIndexOfEvent)
                        val _tmpEventFreeText: String
                        _tmpEventFreeText = _stmt.getText(_columnIndexOfEventFreeText)
                        val _tmp: Map<String, String>
                        val _converters = owner.converters
                        // The eventFreeText map is decoded through owner.converters, the same
                        // converter instance read for the other encoded columns.
                        _tmp = _converters.parseStringMap(_tmpEventFreeText)
                        val _tmpEventTime: String
                        _tmpEventTime = _stmt.getText(_columnIndexOfEventTime)
                        val _tmpWeightSpeed: Float
                        _tmpWeightSpeed = _stmt.getDouble(_columnIndexOfWeightSpeed).toFloat()
                        val _tmpActivityType: String
                        _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfRestriction)
                        val _converters_1 = owner.converters
                        // The restriction and healthCondition columns become sets, while the
                        // free-text and nutrient columns become maps.
                        val _tmpRestriction: Set<String> = _converters_1.parseStringSet(_tmp_1)
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfRestrictionFreeText)
                        val _converters_2 = owner.converters
                        val _tmpRestrictionFreeText: Map<String, String> = _converters_2.parseStringMap(_tmp_2)
                        val _tmpDietPrefer: String
                        _tmpDietPrefer = _stmt.getText(_columnIndexOfDietPrefer)
                        val _tmp_3: String
                        _tmp_3 = _stmt.getText(_columnIndexOfHealthCondition)
                        val _converters_3 = owner.converters
                        val _tmpHealthCondition: Set<String> = _converters_3.parseStringSet(_tmp_3)
                        val _tmp_4: String
                        _tmp_4 = _stmt.getText(_columnIndexOfHealthConditionFreeText)
                        val _converters_4 = owner.converters
                        val _tmpHealthConditionFreeText: Map<String, String> = _converters_4.parseStringMap(_tmp_4)
                        val _tmp_5: String
                        _tmp_5 = _stmt.getText(_columnIndexOfNutrientTarget)
                        val _converters_5 = owner.converters
                        val _tmpNutrientTarget: Map<String, Float> = _converters_5.parseFloatMap(_tmp_5)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpStepsCompleted: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfStepsCompleted).toInt()
                        // Only 0 counts as false, as in the other branches.
                        _tmpStepsCompleted = _tmp_6 != 0
                        val _tmpActivePlan: String?
                        if (_stmt.isNull(_columnIndexOfActivePlan)) {
                            _tmpActivePlan = null
                        } else {
                            _tmpActivePlan = _stmt.getText(_columnIndexOfActivePlan)
                        }
                        val _tmpBurnToggle: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _stmt.getLong(_columnIndexOfBurnToggle).toInt()
                        _tmpBurnToggle = _tmp_7 != 0
                        val _tmpExtraText: String
                        _tmpExtraText = _stmt.getText(_columnIndexOfExtraText)
                        val _tmpReminders: String?
                        if (_stmt.isNull(_columnIndexOfReminders)) {
                            _tmpReminders = null
                        } else {
                            _tmpReminders = _stmt.getText(_columnIndexOfReminders)
                        }
                        val _tmpOtherApp: Boolean?
                        val _tmp_8: Int?
                        if (_stmt.isNull(_columnIndexOfOtherApp)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _stmt.getLong(_columnIndexOfOtherApp).toInt()
                        }
                        // NULL stays null, 0 becomes false and any other value becomes true, as in
                        // case 0.
                        _tmpOtherApp = _tmp_8?.let { it != 0 }
                        val _tmpHoldingReason: String?
                        if (_stmt.isNull(_columnIndexOfHoldingReason)) {
                            _tmpHoldingReason = null
                        } else {
                            _tmpHoldingReason = _stmt.getText(_columnIndexOfHoldingReason)
                        }
                        val _tmpIsDeleted: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
                        // This is false for any returned row because of the "not isDeleted"
                        // filter.
                        _tmpIsDeleted = _tmp_9 != 0
                        val _tmpCreationTime: Long
                        _tmpCreationTime = _stmt.getLong(_columnIndexOfCreationTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                        // The argument order here must match the one in case 0, and both must
                        // match the entity constructor.
                        _result = UserProfileEntity(_tmpUserId,_tmpYyyymmdd,_tmpGender,_tmpHeightCm,_tmpMetricSystem,_tmpWeightKg,_tmpDietGoal,_tmpTargetStartDate,_tmpTargetStartDateWeightKg,_tmpTargetEndWeightKg,_tmpAge,_tmpEvent,_tmp,_tmpEventTime,_tmpWeightSpeed,_tmpActivityType,_tmpRestriction,_tmpRestrictionFreeText,_tmpDietPrefer,_tmpHealthCondition,_tmpHealthConditionFreeText,_tmpNutrientTarget,_tmpName,_tmpStepsCompleted,_tmpActivePlan,_tmpBurnToggle,_tmpExtraText,_tmpReminders,_tmpOtherApp,_tmpHoldingReason,_tmpIsDeleted,_tmpCreationTime,_tmpUpdateTime)
                    } else {
                        _result = null
                    }
                    // The value of the branch. It is a UserProfileEntity when a row was found and
                    // null otherwise.
                    _result
                } finally {
                    // Closes the statement from this branch whether mapping succeeded or threw.
                    _stmt.close()
                }
            }
            // Case 2 delegates to the helper. It returns the latest non-deleted profile dated on
            // or before date, the same filter as the else branch below.
            2 -> queryLatestOnOrBefore(connection)
            else -> {
                // Reached for 3 and any other value not listed, including negatives. '<=' includes
                // a row dated exactly on date, and descending order with LIMIT 1 picks the newest
                // of those. For rows 20240101 and 20240110 with date 20240110, the 20240110 row is
                // returned.
                val _sql = "\n        SELECT * from UserProfileEntity \n        where userId = ? and not isDeleted and yyyymmdd <= ? \n        order by yyyymmdd desc \n        limit 1\n        "
                // The statement is prepared outside the try, as in the other branches.
                val _stmt = (connection as SQLiteConnection).prepare(_sql)
                try {
                    var _argIndex = 1
                    // The binding order matches the '?' order: the user first, then the date upper
                    // bound.
                    _stmt.bindText(_argIndex, userId)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, date)
                    // Positions are looked up by name, so this branch does not depend on the
                    // column order of the table.
                    val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
                    val _columnIndexOfYyyymmdd = getColumnIndexOrThrow(_stmt, "yyyymmdd")
                    val _columnIndexOfGender = getColumnIndexOrThrow(_stmt, "gender")
                    val _columnIndexOfHeightCm = getColumnIndexOrThrow(_stmt, "heightCm")
                    val _columnIndexOfMetricSystem = getColumnIndexOrThrow(_stmt, "metricSystem")
                    val _columnIndexOfWeightKg = getColumnIndexOrThrow(_stmt, "weightKg")
                    val _columnIndexOfDietGoal = getColumnIndexOrThrow(_stmt, "dietGoal")
                    val _columnIndexOfTargetStartDate = getColumnIndexOrThrow(_stmt, "targetStartDate")
                    val _columnIndexOfTargetStartDateWeightKg = getColumnIndexOrThrow(_stmt, "targetStartDateWeightKg")
                    val _columnIndexOfTargetEndWeightKg = getColumnIndexOrThrow(_stmt, "targetEndWeightKg")
                    val _columnIndexOfAge = getColumnIndexOrThrow(_stmt, "age")
                    val _columnIndexOfEvent = getColumnIndexOrThrow(_stmt, "event")
                    val _columnIndexOfEventFreeText = getColumnIndexOrThrow(_stmt, "eventFreeText")
                    val _columnIndexOfEventTime = getColumnIndexOrThrow(_stmt, "eventTime")
                    val _columnIndexOfWeightSpeed = getColumnIndexOrThrow(_stmt, "weightSpeed")
                    val _columnIndexOfActivityType = getColumnIndexOrThrow(_stmt, "activityType")
                    val _columnIndexOfRestriction = getColumnIndexOrThrow(_stmt, "restriction")
                    val _columnIndexOfRestrictionFreeText = getColumnIndexOrThrow(_stmt, "restrictionFreeText")
                    val _columnIndexOfDietPrefer = getColumnIndexOrThrow(_stmt, "dietPrefer")
                    val _columnIndexOfHealthCondition = getColumnIndexOrThrow(_stmt, "healthCondition")
                    val _columnIndexOfHealthConditionFreeText = getColumnIndexOrThrow(_stmt, "healthConditionFreeText")
                    val _columnIndexOfNutrientTarget = getColumnIndexOrThrow(_stmt, "nutrientTarget")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfStepsCompleted = getColumnIndexOrThrow(_stmt, "stepsCompleted")
                    val _columnIndexOfActivePlan = getColumnIndexOrThrow(_stmt, "activePlan")
                    val _columnIndexOfBurnToggle = getColumnIndexOrThrow(_stmt, "burnToggle")
                    val _columnIndexOfExtraText = getColumnIndexOrThrow(_stmt, "extraText")
                    val _columnIndexOfReminders = getColumnIndexOrThrow(_stmt, "reminders")
                    val _columnIndexOfOtherApp = getColumnIndexOrThrow(_stmt, "otherApp")
                    val _columnIndexOfHoldingReason = getColumnIndexOrThrow(_stmt, "holdingReason")
                    val _columnIndexOfIsDeleted = getColumnIndexOrThrow(_stmt, "isDeleted")
                    val _columnIndexOfCreationTime = getColumnIndexOrThrow(_stmt, "creationTime")
                    val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "updateTime")
                    val _result: UserProfileEntity?
                    if (_stmt.step()) {
                        val _tmpUserId: String
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                        val _tmpYyyymmdd: String
                        _tmpYyyymmdd = _stmt.getText(_columnIndexOfYyyymmdd)
                        val _tmpGender: String
                        _tmpGender = _stmt.getText(_columnIndexOfGender)
                        val _tmpHeightCm: Float
                        // REAL columns become Float through toFloat(), which can drop digits
                        // beyond Float precision.
                        _tmpHeightCm = _stmt.getDouble(_columnIndexOfHeightCm).toFloat()
                        val _tmpMetricSystem: String
                        _tmpMetricSystem = _stmt.getText(_columnIndexOfMetricSystem)
                        val _tmpWeightKg: Float
                        _tmpWeightKg = _stmt.getDouble(_columnIndexOfWeightKg).toFloat()
                        val _tmpDietGoal: String
                        _tmpDietGoal = _stmt.getText(_columnIndexOfDietGoal)
                        val _tmpTargetStartDate: String
                        _tmpTargetStartDate = _stmt.getText(_columnIndexOfTargetStartDate)
                        val _tmpTargetStartDateWeightKg: Float
                        _tmpTargetStartDateWeightKg = _stmt.getDouble(_columnIndexOfTargetStartDateWeightKg).toFloat()
                        val _tmpTargetEndWeightKg: Float
                        _tmpTargetEndWeightKg = _stmt.getDouble(_columnIndexOfTargetEndWeightKg).toFloat()
                        val _tmpAge: Int
                        _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
                        val _tmpEvent: String
                        _tmpEvent = _stmt.getText(_columnIndexOfEvent)
                        val _tmpEventFreeText: String
                        _tmpEventFreeText = _stmt.getText(_columnIndexOfEventFreeText)
                        val _tmp: Map<String, String>
                        val _converters = owner.converters
                        // The decoded eventFreeText map, not the raw text, is what the entity
                        // receives.
                        _tmp = _converters.parseStringMap(_tmpEventFreeText)
                        val _tmpEventTime: String
                        _tmpEventTime = _stmt.getText(_columnIndexOfEventTime)
                        val _tmpWeightSpeed: Float
                        _tmpWeightSpeed = _stmt.getDouble(_columnIndexOfWeightSpeed).toFloat()
                        val _tmpActivityType: String
                        _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfRestriction)
                        val _converters_1 = owner.converters
                        val _tmpRestriction: Set<String> = _converters_1.parseStringSet(_tmp_1)
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfRestrictionFreeText)
                        val _converters_2 = owner.converters
                        val _tmpRestrictionFreeText: Map<String, String> = _converters_2.parseStringMap(_tmp_2)
                        val _tmpDietPrefer: String
                        _tmpDietPrefer = _stmt.getText(_columnIndexOfDietPrefer)
                        val _tmp_3: String
                        _tmp_3 = _stmt.getText(_columnIndexOfHealthCondition)
                        val _converters_3 = owner.converters
                        val _tmpHealthCondition: Set<String> = _converters_3.parseStringSet(_tmp_3)
                        val _tmp_4: String
                        _tmp_4 = _stmt.getText(_columnIndexOfHealthConditionFreeText)
                        val _converters_4 = owner.converters
                        val _tmpHealthConditionFreeText: Map<String, String> = _converters_4.parseStringMap(_tmp_4)
                        val _tmp_5: String
                        _tmp_5 = _stmt.getText(_columnIndexOfNutrientTarget)
                        val _converters_5 = owner.converters
                        // The nutrient target text is decoded into Map<String, Float>.
                        val _tmpNutrientTarget: Map<String, Float> = _converters_5.parseFloatMap(_tmp_5)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpStepsCompleted: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfStepsCompleted).toInt()
                        // The integer flag is true for any nonzero value.
                        _tmpStepsCompleted = _tmp_6 != 0
                        val _tmpActivePlan: String?
                        if (_stmt.isNull(_columnIndexOfActivePlan)) {
                            _tmpActivePlan = null
                        } else {
                            _tmpActivePlan = _stmt.getText(_columnIndexOfActivePlan)
                        }
                        val _tmpBurnToggle: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _stmt.getLong(_columnIndexOfBurnToggle).toInt()
                        _tmpBurnToggle = _tmp_7 != 0
                        val _tmpExtraText: String
                        _tmpExtraText = _stmt.getText(_columnIndexOfExtraText)
                        val _tmpReminders: String?
                        if (_stmt.isNull(_columnIndexOfReminders)) {
                            _tmpReminders = null
                        } else {
                            _tmpReminders = _stmt.getText(_columnIndexOfReminders)
                        }
                        val _tmpOtherApp: Boolean?
                        val _tmp_8: Int?
                        if (_stmt.isNull(_columnIndexOfOtherApp)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _stmt.getLong(_columnIndexOfOtherApp).toInt()
                        }
                        // The nullable flag keeps NULL as null instead of treating it as false.
                        _tmpOtherApp = _tmp_8?.let { it != 0 }
                        val _tmpHoldingReason: String?
                        if (_stmt.isNull(_columnIndexOfHoldingReason)) {
                            _tmpHoldingReason = null
                        } else {
                            _tmpHoldingReason = _stmt.getText(_columnIndexOfHoldingReason)
                        }
                        val _tmpIsDeleted: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
                        _tmpIsDeleted = _tmp_9 != 0
                        val _tmpCreationTime: Long
                        _tmpCreationTime = _stmt.getLong(_columnIndexOfCreationTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                        // The same positional argument list as in cases 0 and 1.
                        _result = UserProfileEntity(_tmpUserId,_tmpYyyymmdd,_tmpGender,_tmpHeightCm,_tmpMetricSystem,_tmpWeightKg,_tmpDietGoal,_tmpTargetStartDate,_tmpTargetStartDateWeightKg,_tmpTargetEndWeightKg,_tmpAge,_tmpEvent,_tmp,_tmpEventTime,_tmpWeightSpeed,_tmpActivityType,_tmpRestriction,_tmpRestrictionFreeText,_tmpDietPrefer,_tmpHealthCondition,_tmpHealthConditionFreeText,_tmpNutrientTarget,_tmpName,_tmpStepsCompleted,_tmpActivePlan,_tmpBurnToggle,_tmpExtraText,_tmpReminders,_tmpOtherApp,_tmpHoldingReason,_tmpIsDeleted,_tmpCreationTime,_tmpUpdateTime)
                    } else {
                        _result = null
                    }
                    // Null is returned when step() found no row.
                    _result
                } finally {
                    // Releases the statement on every exit from this branch.
                    _stmt.close()
                }
            }
        }
    }

    /**
     * Runs the on-or-before lookup for case 2. It returns the newest non-deleted row for userId
     * whose yyyymmdd is at most date, or null. The connection has to be a SQLiteConnection, and
     * the method owns and closes the statement it prepares.
     */
    private fun queryLatestOnOrBefore(connection: Any?): UserProfileEntity? {
        // The same filter as the else branch in invoke, with the conditions written in a different
        // order and a trailing semicolon. Neither change affects which row is chosen.
        val _sql: String = "\n        SELECT * from UserProfileEntity where userId = ? and yyyymmdd <= ? and not isDeleted order by yyyymmdd desc limit 1;\n        "
        // The cast throws before any statement exists when connection is null or of another type.
        val _stmt: SQLiteStatement = (connection as SQLiteConnection).prepare(_sql)
        try {
            var _argIndex: Int = 1
            // Parameter 1 is the user id and parameter 2 is the upper date bound, following the
            // order of the '?' marks in the SQL above.
            _stmt.bindText(_argIndex, userId)
            _argIndex = 2
            _stmt.bindText(_argIndex, date)
            // Any column absent from the result makes this throw before step(). The finally block
            // still closes the statement.
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
            val _columnIndexOfYyyymmdd: Int = getColumnIndexOrThrow(_stmt, "yyyymmdd")
            val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
            val _columnIndexOfHeightCm: Int = getColumnIndexOrThrow(_stmt, "heightCm")
            val _columnIndexOfMetricSystem: Int = getColumnIndexOrThrow(_stmt, "metricSystem")
            val _columnIndexOfWeightKg: Int = getColumnIndexOrThrow(_stmt, "weightKg")
            val _columnIndexOfDietGoal: Int = getColumnIndexOrThrow(_stmt, "dietGoal")
            val _columnIndexOfTargetStartDate: Int = getColumnIndexOrThrow(_stmt, "targetStartDate")
            val _columnIndexOfTargetStartDateWeightKg: Int = getColumnIndexOrThrow(_stmt, "targetStartDateWeightKg")
            val _columnIndexOfTargetEndWeightKg: Int = getColumnIndexOrThrow(_stmt, "targetEndWeightKg")
            val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "age")
            val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmt, "event")
            val _columnIndexOfEventFreeText: Int = getColumnIndexOrThrow(_stmt, "eventFreeText")
            val _columnIndexOfEventTime: Int = getColumnIndexOrThrow(_stmt, "eventTime")
            val _columnIndexOfWeightSpeed: Int = getColumnIndexOrThrow(_stmt, "weightSpeed")
            val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activityType")
            val _columnIndexOfRestriction: Int = getColumnIndexOrThrow(_stmt, "restriction")
            val _columnIndexOfRestrictionFreeText: Int = getColumnIndexOrThrow(_stmt, "restrictionFreeText")
            val _columnIndexOfDietPrefer: Int = getColumnIndexOrThrow(_stmt, "dietPrefer")
            val _columnIndexOfHealthCondition: Int = getColumnIndexOrThrow(_stmt, "healthCondition")
            val _columnIndexOfHealthConditionFreeText: Int = getColumnIndexOrThrow(_stmt, "healthConditionFreeText")
            val _columnIndexOfNutrientTarget: Int = getColumnIndexOrThrow(_stmt, "nutrientTarget")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfStepsCompleted: Int = getColumnIndexOrThrow(_stmt, "stepsCompleted")
            val _columnIndexOfActivePlan: Int = getColumnIndexOrThrow(_stmt, "activePlan")
            val _columnIndexOfBurnToggle: Int = getColumnIndexOrThrow(_stmt, "burnToggle")
            val _columnIndexOfExtraText: Int = getColumnIndexOrThrow(_stmt, "extraText")
            val _columnIndexOfReminders: Int = getColumnIndexOrThrow(_stmt, "reminders")
            val _columnIndexOfOtherApp: Int = getColumnIndexOrThrow(_stmt, "otherApp")
            val _columnIndexOfHoldingReason: Int = getColumnIndexOrThrow(_stmt, "holdingReason")
            val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
            val _columnIndexOfCreationTime: Int = getColumnIndexOrThrow(_stmt, "creationTime")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _result: UserProfileEntity?
            if (_stmt.step()) {
                val _tmpUserId: String
                _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                val _tmpYyyymmdd: String
                _tmpYyyymmdd = _stmt.getText(_columnIndexOfYyyymmdd)
                val _tmpGender: String
                _tmpGender = _stmt.getText(_columnIndexOfGender)
                val _tmpHeightCm: Float
                // Parentheses aside, this is the same Double-to-Float narrowing used in invoke.
                _tmpHeightCm = (_stmt.getDouble(_columnIndexOfHeightCm)).toFloat()
                val _tmpMetricSystem: String
                _tmpMetricSystem = _stmt.getText(_columnIndexOfMetricSystem)
                val _tmpWeightKg: Float
                _tmpWeightKg = (_stmt.getDouble(_columnIndexOfWeightKg)).toFloat()
                val _tmpDietGoal: String
                _tmpDietGoal = _stmt.getText(_columnIndexOfDietGoal)
                val _tmpTargetStartDate: String
                _tmpTargetStartDate = _stmt.getText(_columnIndexOfTargetStartDate)
                val _tmpTargetStartDateWeightKg: Float
                _tmpTargetStartDateWeightKg = (_stmt.getDouble(_columnIndexOfTargetStartDateWeightKg)).toFloat()
                val _tmpTargetEndWeightKg: Float
                _tmpTargetEndWeightKg = (_stmt.getDouble(_columnIndexOfTargetEndWeightKg)).toFloat()
                val _tmpAge: Int
                _tmpAge = (_stmt.getLong(_columnIndexOfAge)).toInt()
                val _tmpEvent: String
                _tmpEvent = _stmt.getText(_columnIndexOfEvent)
                val _tmpEventFreeText: String
                _tmpEventFreeText = _stmt.getText(_columnIndexOfEventFreeText)
                val _tmp: Map<String, String>
                val _converters = owner.converters
                // owner.converters supplies the map decoding for the event free text.
                _tmp = _converters.parseStringMap(_tmpEventFreeText)
                val _tmpEventTime: String
                _tmpEventTime = _stmt.getText(_columnIndexOfEventTime)
                val _tmpWeightSpeed: Float
                _tmpWeightSpeed = (_stmt.getDouble(_columnIndexOfWeightSpeed)).toFloat()
                val _tmpActivityType: String
                _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfRestriction)
                val _converters_1 = owner.converters
                val _tmpRestriction: Set<String> = _converters_1.parseStringSet(_tmp_1)
                val _tmp_2: String
                _tmp_2 = _stmt.getText(_columnIndexOfRestrictionFreeText)
                val _converters_2 = owner.converters
                val _tmpRestrictionFreeText: Map<String, String> = _converters_2.parseStringMap(_tmp_2)
                val _tmpDietPrefer: String
                _tmpDietPrefer = _stmt.getText(_columnIndexOfDietPrefer)
                val _tmp_3: String
                _tmp_3 = _stmt.getText(_columnIndexOfHealthCondition)
                val _converters_3 = owner.converters
                val _tmpHealthCondition: Set<String> = _converters_3.parseStringSet(_tmp_3)
                val _tmp_4: String
                _tmp_4 = _stmt.getText(_columnIndexOfHealthConditionFreeText)
                val _converters_4 = owner.converters
                val _tmpHealthConditionFreeText: Map<String, String> = _converters_4.parseStringMap(_tmp_4)
                val _tmp_5: String
                _tmp_5 = _stmt.getText(_columnIndexOfNutrientTarget)
                val _converters_5 = owner.converters
                // Nutrient targets are decoded into Float values.
                val _tmpNutrientTarget: Map<String, Float> = _converters_5.parseFloatMap(_tmp_5)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpStepsCompleted: Boolean
                val _tmp_6: Int
                _tmp_6 = (_stmt.getLong(_columnIndexOfStepsCompleted)).toInt()
                // A stored 0 gives false, and any other integer gives true.
                _tmpStepsCompleted = _tmp_6 != 0
                val _tmpActivePlan: String?
                if (_stmt.isNull(_columnIndexOfActivePlan)) {
                    _tmpActivePlan = null
                } else {
                    _tmpActivePlan = _stmt.getText(_columnIndexOfActivePlan)
                }
                val _tmpBurnToggle: Boolean
                val _tmp_7: Int
                _tmp_7 = (_stmt.getLong(_columnIndexOfBurnToggle)).toInt()
                _tmpBurnToggle = _tmp_7 != 0
                val _tmpExtraText: String
                _tmpExtraText = _stmt.getText(_columnIndexOfExtraText)
                val _tmpReminders: String?
                if (_stmt.isNull(_columnIndexOfReminders)) {
                    _tmpReminders = null
                } else {
                    _tmpReminders = _stmt.getText(_columnIndexOfReminders)
                }
                val _tmpOtherApp: Boolean?
                val _tmp_8: Int?
                if (_stmt.isNull(_columnIndexOfOtherApp)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = (_stmt.getLong(_columnIndexOfOtherApp)).toInt()
                }
                // The tri-state otherApp mapping is the same as in invoke: null, false or true.
                _tmpOtherApp = _tmp_8?.let { it != 0 }
                val _tmpHoldingReason: String?
                if (_stmt.isNull(_columnIndexOfHoldingReason)) {
                    _tmpHoldingReason = null
                } else {
                    _tmpHoldingReason = _stmt.getText(_columnIndexOfHoldingReason)
                }
                val _tmpIsDeleted: Boolean
                val _tmp_9: Int
                _tmp_9 = (_stmt.getLong(_columnIndexOfIsDeleted)).toInt()
                // This is false for any row this query returns, because of the WHERE filter.
                _tmpIsDeleted = _tmp_9 != 0
                val _tmpCreationTime: Long
                _tmpCreationTime = _stmt.getLong(_columnIndexOfCreationTime)
                val _tmpUpdateTime: Long
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                // The same positional order as the entity constructor. Keep it in step with the
                // three copies in invoke.
                _result = UserProfileEntity(_tmpUserId, _tmpYyyymmdd, _tmpGender, _tmpHeightCm, _tmpMetricSystem, _tmpWeightKg, _tmpDietGoal, _tmpTargetStartDate, _tmpTargetStartDateWeightKg, _tmpTargetEndWeightKg, _tmpAge, _tmpEvent, _tmp, _tmpEventTime, _tmpWeightSpeed, _tmpActivityType, _tmpRestriction, _tmpRestrictionFreeText, _tmpDietPrefer, _tmpHealthCondition, _tmpHealthConditionFreeText, _tmpNutrientTarget, _tmpName, _tmpStepsCompleted, _tmpActivePlan, _tmpBurnToggle, _tmpExtraText, _tmpReminders, _tmpOtherApp, _tmpHoldingReason, _tmpIsDeleted, _tmpCreationTime, _tmpUpdateTime)
            } else {
                // No qualifying profile exists on or before date for this user.
                _result = null
            }
            // The finally block runs after this value is computed and before it reaches invoke.
            return _result
        } finally {
            // Guarantees the statement is closed even when mapping throws.
            _stmt.close()
        }
    }
}
