/*
 * Runs one of two filtered SELECT queries on an SQLite connection it is handed, and turns each
 * matching row into an entity. The constructor fixes four things: the branch (caseIndex 0 for
 * logged meals, any other value for the profile), the DAO whose converters decode structured
 * columns, and the two query arguments. Both branches follow the same path. Each prepares the
 * statement, binds since and then userId, looks up column positions by name, steps through the
 * rows building entities, and closes the statement in a finally block. The result is typed Any, so
 * the caller must know which list type its caseIndex yields.
 */
package diet.dietai.data.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.data.room.tables.UserLoggedMealEntity
import diet.dietai.data.room.tables.UserProfileEntity

/**
 * Reads the rows of one user changed after [since]: logged meals when [caseIndex] is 0,
 * the user profile otherwise.
 */
internal class RoomReadFunction(
    private val since: Long,
    private val userId: String,
    private val dao: Any,
    private val caseIndex: Int
) : (SQLiteConnection) -> Any {

    /**
     * Returns a MutableList of UserLoggedMealEntity when caseIndex is 0, and a MutableList of
     * UserProfileEntity for any other value, negatives included. The list may be empty but is
     * never null. Any exception from preparing, binding, column lookup or conversion propagates to
     * the caller.
     */
    override fun invoke(connection: SQLiteConnection): Any {
        when (caseIndex) {
            0 -> {
                // The cast ties dao to the branch. If caseIndex is 0 but dao is not a
                // LoggedMealDao_Impl, the as cast throws ClassCastException before any SQL runs.
                // Its converters field decodes the meal type and ingredients columns below.
                val mealDao = (dao as LoggedMealDao_Impl)
                // The filter is strictly greater-than. With since = 1000, a row whose updateTime
                // is 1000 is skipped and one at 1001 is returned, so passing the newest updateTime
                // already seen does not return that row again. There is no ORDER BY, so row order
                // is whatever SQLite yields.
                val _stmtSelect: SQLiteStatement = connection.prepare(
                    "\n        SELECT * from UserLoggedMealEntity where updateTime > ? and userId = ?;\n    "
                )
                // The value of the try expression, the finished list, becomes the return value.
                // The finally block closes the statement on every exit, including an exception
                // thrown partway through a row.
                return try {
                    // Bind positions are 1-based and follow the placeholder order in the SQL.
                    // Position 1 is the updateTime bound and position 2 is the userId, so swapping
                    // the two calls would compare updateTime against the user id.
                    var _argIndex = 1
                    _stmtSelect.bindLong(_argIndex, since)
                    _argIndex++
                    _stmtSelect.bindText(_argIndex, userId)
                    // Column positions are resolved by name once, before the loop, so the mapping
                    // does not depend on the order in which SELECT * returns columns. A missing
                    // column makes getColumnIndexOrThrow throw before any row is read.
                    val _columnIndexOfRandomId: Int =
                        getColumnIndexOrThrow(_stmtSelect, "randomId")
                    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmtSelect, "userId")
                    val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmtSelect, "text")
                    val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmtSelect, "image")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmtSelect, "name")
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmtSelect, "date")
                    val _columnIndexOfPortion: Int = getColumnIndexOrThrow(_stmtSelect, "portion")
                    val _columnIndexOfMealTypeEnum: Int =
                        getColumnIndexOrThrow(_stmtSelect, "mealTypeEnum")
                    val _columnIndexOfIngredients: Int =
                        getColumnIndexOrThrow(_stmtSelect, "ingredients")
                    val _columnIndexOfRetryCount: Int =
                        getColumnIndexOrThrow(_stmtSelect, "retryCount")
                    val _columnIndexOfDataComplete: Int =
                        getColumnIndexOrThrow(_stmtSelect, "dataComplete")
                    val _columnIndexOfIsFavorite: Int =
                        getColumnIndexOrThrow(_stmtSelect, "isFavorite")
                    val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmtSelect, "isDeleted")
                    val _columnIndexOfCreationTime: Int =
                        getColumnIndexOrThrow(_stmtSelect, "creationTime")
                    val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmtSelect, "updateTime")
                    val _result: MutableList<UserLoggedMealEntity> =
                        ArrayList<UserLoggedMealEntity>()
                    // Each call to step advances one row and returns false after the last one, so
                    // a user with no matching rows yields an empty list.
                    while (_stmtSelect.step()) {
                        val _item: UserLoggedMealEntity
                        val _tmpRandomId: String
                        _tmpRandomId = _stmtSelect.getText(_columnIndexOfRandomId)
                        val _tmpUserId: String
                        _tmpUserId = _stmtSelect.getText(_columnIndexOfUserId)
                        // Only text, image and mealTypeEnum are checked with isNull before
                        // reading. The other columns are read straight into non-null locals.
                        val _tmpText: String?
                        if (_stmtSelect.isNull(_columnIndexOfText)) {
                            _tmpText = null
                        } else {
                            _tmpText = _stmtSelect.getText(_columnIndexOfText)
                        }
                        val _tmpImage: String?
                        if (_stmtSelect.isNull(_columnIndexOfImage)) {
                            _tmpImage = null
                        } else {
                            _tmpImage = _stmtSelect.getText(_columnIndexOfImage)
                        }
                        val _tmpName: String
                        _tmpName = _stmtSelect.getText(_columnIndexOfName)
                        val _tmpDate: Long
                        // date is taken as the raw stored Long, with no conversion.
                        _tmpDate = _stmtSelect.getLong(_columnIndexOfDate)
                        val _tmpPortion: Double
                        // portion stays a Double here, unlike the real columns of the profile
                        // branch, which are narrowed to Float.
                        _tmpPortion = _stmtSelect.getDouble(_columnIndexOfPortion)
                        val _tmpMealTypeEnum: MealTypeEnum
                        val _tmp: String?
                        if (_stmtSelect.isNull(_columnIndexOfMealTypeEnum)) {
                            _tmp = null
                        } else {
                            _tmp = _stmtSelect.getText(_columnIndexOfMealTypeEnum)
                        }
                        // findMealType turns the stored text, possibly null, into a MealTypeEnum.
                        // A null result aborts the whole read with IllegalStateException and
                        // discards the rows already collected, though finally still closes the
                        // statement.
                        val _tmp_0: MealTypeEnum? = mealDao.converters.findMealType(_tmp)
                        if (_tmp_0 == null) {
                            throw IllegalStateException("Expected NON-NULL 'diet.dietai.core.common.enums.MealTypeEnum', but it was NULL.")
                        } else {
                            _tmpMealTypeEnum = _tmp_0
                        }
                        val _tmp_1: String
                        _tmp_1 = _stmtSelect.getText(_columnIndexOfIngredients)
                        // ingredients is read as non-null text, and the value parseLoggedMeals
                        // returns is passed to the entity unchanged.
                        val _tmpIngredients = mealDao.converters.parseLoggedMeals(_tmp_1)
                        val _tmpRetryCount: Int
                        // getLong returns a 64-bit value and toInt keeps only the low 32 bits, so
                        // a stored 4294967297 would come back as 1.
                        _tmpRetryCount = _stmtSelect.getLong(_columnIndexOfRetryCount).toInt()
                        val _tmpDataComplete: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmtSelect.getLong(_columnIndexOfDataComplete).toInt()
                        // Flags are stored as integers. 0 maps to false and any other value, for
                        // example 1 or 2, maps to true. isFavorite and isDeleted use the same
                        // rule.
                        _tmpDataComplete = _tmp_2 != 0
                        val _tmpIsFavorite: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmtSelect.getLong(_columnIndexOfIsFavorite).toInt()
                        _tmpIsFavorite = _tmp_3 != 0
                        // The query has no isDeleted condition, so rows flagged as deleted are
                        // returned as well, with isDeleted set to true.
                        val _tmpIsDeleted: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmtSelect.getLong(_columnIndexOfIsDeleted).toInt()
                        _tmpIsDeleted = _tmp_4 != 0
                        val _tmpCreationTime: Long
                        _tmpCreationTime = _stmtSelect.getLong(_columnIndexOfCreationTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = _stmtSelect.getLong(_columnIndexOfUpdateTime)
                        // Arguments are positional, so their order must match the parameter order
                        // of the UserLoggedMealEntity constructor. Adding or moving a column means
                        // changing the lookup, the read and this call together.
                        _item = UserLoggedMealEntity(
                            _tmpRandomId,
                            _tmpUserId,
                            _tmpText,
                            _tmpImage,
                            _tmpName,
                            _tmpDate,
                            _tmpPortion,
                            _tmpMealTypeEnum,
                            _tmpIngredients,
                            _tmpRetryCount,
                            _tmpDataComplete,
                            _tmpIsFavorite,
                            _tmpIsDeleted,
                            _tmpCreationTime,
                            _tmpUpdateTime
                        )
                        // Entities are appended in the order step visits the rows.
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmtSelect.close()
                }
            }
            else -> {
                // Any caseIndex other than 0 lands here, so dao must be a UserProfileDao_Impl or
                // the cast throws ClassCastException. Its converters decode the map, set and
                // float-map columns below.
                val profileDao = (dao as UserProfileDao_Impl)
                // This branch uses the same strict updateTime > since filter and the same binding
                // order as the meal query. The result is every profile row for userId changed
                // after since, as many as match.
                val _stmtSelect: SQLiteStatement = connection.prepare(
                    "\n        SELECT * from UserProfileEntity where updateTime > ? and userId = ?;\n    "
                )
                return try {
                    var _argIndex = 1
                    _stmtSelect.bindLong(_argIndex, since)
                    _argIndex++
                    _stmtSelect.bindText(_argIndex, userId)
                    // All 33 columns are resolved once before stepping. If any of them is absent,
                    // getColumnIndexOrThrow throws before a single row is mapped.
                    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmtSelect, "userId")
                    val _columnIndexOfYyyymmdd: Int = getColumnIndexOrThrow(_stmtSelect, "yyyymmdd")
                    val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmtSelect, "gender")
                    val _columnIndexOfHeightCm: Int = getColumnIndexOrThrow(_stmtSelect, "heightCm")
                    val _columnIndexOfMetricSystem: Int =
                        getColumnIndexOrThrow(_stmtSelect, "metricSystem")
                    val _columnIndexOfWeightKg: Int = getColumnIndexOrThrow(_stmtSelect, "weightKg")
                    val _columnIndexOfDietGoal: Int = getColumnIndexOrThrow(_stmtSelect, "dietGoal")
                    val _columnIndexOfTargetStartDate: Int =
                        getColumnIndexOrThrow(_stmtSelect, "targetStartDate")
                    val _columnIndexOfTargetStartDateWeightKg: Int =
                        getColumnIndexOrThrow(_stmtSelect, "targetStartDateWeightKg")
                    val _columnIndexOfTargetEndWeightKg: Int =
                        getColumnIndexOrThrow(_stmtSelect, "targetEndWeightKg")
                    val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmtSelect, "age")
                    val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmtSelect, "event")
                    val _columnIndexOfEventFreeText: Int =
                        getColumnIndexOrThrow(_stmtSelect, "eventFreeText")
                    val _columnIndexOfEventTime: Int = getColumnIndexOrThrow(_stmtSelect, "eventTime")
                    val _columnIndexOfWeightSpeed: Int =
                        getColumnIndexOrThrow(_stmtSelect, "weightSpeed")
                    val _columnIndexOfActivityType: Int =
                        getColumnIndexOrThrow(_stmtSelect, "activityType")
                    val _columnIndexOfRestriction: Int =
                        getColumnIndexOrThrow(_stmtSelect, "restriction")
                    val _columnIndexOfRestrictionFreeText: Int =
                        getColumnIndexOrThrow(_stmtSelect, "restrictionFreeText")
                    val _columnIndexOfDietPrefer: Int = getColumnIndexOrThrow(_stmtSelect, "dietPrefer")
                    val _columnIndexOfHealthCondition: Int =
                        getColumnIndexOrThrow(_stmtSelect, "healthCondition")
                    val _columnIndexOfHealthConditionFreeText: Int =
                        getColumnIndexOrThrow(_stmtSelect, "healthConditionFreeText")
                    val _columnIndexOfNutrientTarget: Int =
                        getColumnIndexOrThrow(_stmtSelect, "nutrientTarget")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmtSelect, "name")
                    val _columnIndexOfStepsCompleted: Int =
                        getColumnIndexOrThrow(_stmtSelect, "stepsCompleted")
                    val _columnIndexOfActivePlan: Int =
                        getColumnIndexOrThrow(_stmtSelect, "activePlan")
                    val _columnIndexOfBurnToggle: Int = getColumnIndexOrThrow(_stmtSelect, "burnToggle")
                    val _columnIndexOfExtraText: Int = getColumnIndexOrThrow(_stmtSelect, "extraText")
                    val _columnIndexOfReminders: Int = getColumnIndexOrThrow(_stmtSelect, "reminders")
                    val _columnIndexOfOtherApp: Int = getColumnIndexOrThrow(_stmtSelect, "otherApp")
                    val _columnIndexOfHoldingReason: Int =
                        getColumnIndexOrThrow(_stmtSelect, "holdingReason")
                    val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmtSelect, "isDeleted")
                    val _columnIndexOfCreationTime: Int =
                        getColumnIndexOrThrow(_stmtSelect, "creationTime")
                    val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmtSelect, "updateTime")
                    val _result: MutableList<UserProfileEntity> = ArrayList<UserProfileEntity>()
                    while (_stmtSelect.step()) {
                        val _item: UserProfileEntity
                        val _tmpUserId: String
                        _tmpUserId = _stmtSelect.getText(_columnIndexOfUserId)
                        val _tmpYyyymmdd: String
                        _tmpYyyymmdd = _stmtSelect.getText(_columnIndexOfYyyymmdd)
                        val _tmpGender: String
                        _tmpGender = _stmtSelect.getText(_columnIndexOfGender)
                        val _tmpHeightCm: Float
                        // Real columns come back as Double and are narrowed to Float, which keeps
                        // only about seven significant digits; 72.3 becomes roughly 72.30000305.
                        // weightKg, both target weights and weightSpeed go through the same
                        // narrowing.
                        _tmpHeightCm = _stmtSelect.getDouble(_columnIndexOfHeightCm).toFloat()
                        val _tmpMetricSystem: String
                        _tmpMetricSystem = _stmtSelect.getText(_columnIndexOfMetricSystem)
                        val _tmpWeightKg: Float
                        _tmpWeightKg = _stmtSelect.getDouble(_columnIndexOfWeightKg).toFloat()
                        val _tmpDietGoal: String
                        _tmpDietGoal = _stmtSelect.getText(_columnIndexOfDietGoal)
                        val _tmpTargetStartDate: String
                        _tmpTargetStartDate = _stmtSelect.getText(_columnIndexOfTargetStartDate)
                        val _tmpTargetStartDateWeightKg: Float
                        _tmpTargetStartDateWeightKg =
                            _stmtSelect.getDouble(_columnIndexOfTargetStartDateWeightKg).toFloat()
                        val _tmpTargetEndWeightKg: Float
                        _tmpTargetEndWeightKg =
                            _stmtSelect.getDouble(_columnIndexOfTargetEndWeightKg).toFloat()
                        val _tmpAge: Int
                        // age is read as a Long and cut to Int by keeping its low 32 bits, as
                        // retryCount is in the meal branch.
                        _tmpAge = _stmtSelect.getLong(_columnIndexOfAge).toInt()
                        val _tmpEvent: String
                        _tmpEvent = _stmtSelect.getText(_columnIndexOfEvent)
                        val _tmp: String
                        _tmp = _stmtSelect.getText(_columnIndexOfEventFreeText)
                        // eventFreeText is stored as a single text value and rebuilt by
                        // parseStringMap. restrictionFreeText and healthConditionFreeText pass
                        // through the same converter.
                        val _tmpEventFreeText = profileDao.converters.parseStringMap(_tmp)
                        val _tmpEventTime: String
                        _tmpEventTime = _stmtSelect.getText(_columnIndexOfEventTime)
                        val _tmpWeightSpeed: Float
                        _tmpWeightSpeed = _stmtSelect.getDouble(_columnIndexOfWeightSpeed).toFloat()
                        val _tmpActivityType: String
                        _tmpActivityType = _stmtSelect.getText(_columnIndexOfActivityType)
                        val _tmp_1: String
                        _tmp_1 = _stmtSelect.getText(_columnIndexOfRestriction)
                        // restriction and healthCondition are stored as text and rebuilt by
                        // parseStringSet. nutrientTarget goes through parseFloatMap instead.
                        val _tmpRestriction = profileDao.converters.parseStringSet(_tmp_1)
                        val _tmp_2: String
                        _tmp_2 = _stmtSelect.getText(_columnIndexOfRestrictionFreeText)
                        val _tmpRestrictionFreeText = profileDao.converters.parseStringMap(_tmp_2)
                        val _tmpDietPrefer: String
                        _tmpDietPrefer = _stmtSelect.getText(_columnIndexOfDietPrefer)
                        val _tmp_3: String
                        _tmp_3 = _stmtSelect.getText(_columnIndexOfHealthCondition)
                        val _tmpHealthCondition = profileDao.converters.parseStringSet(_tmp_3)
                        val _tmp_4: String
                        _tmp_4 = _stmtSelect.getText(_columnIndexOfHealthConditionFreeText)
                        val _tmpHealthConditionFreeText = profileDao.converters.parseStringMap(_tmp_4)
                        val _tmp_5: String
                        _tmp_5 = _stmtSelect.getText(_columnIndexOfNutrientTarget)
                        val _tmpNutrientTarget = profileDao.converters.parseFloatMap(_tmp_5)
                        val _tmpName: String
                        _tmpName = _stmtSelect.getText(_columnIndexOfName)
                        val _tmpStepsCompleted: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmtSelect.getLong(_columnIndexOfStepsCompleted).toInt()
                        // stepsCompleted follows the integer flag rule: 0 is false and anything
                        // else is true.
                        _tmpStepsCompleted = _tmp_6 != 0
                        // activePlan, reminders and holdingReason are the only text columns here
                        // checked with isNull. A stored NULL stays null in the entity.
                        val _tmpActivePlan: String?
                        if (_stmtSelect.isNull(_columnIndexOfActivePlan)) {
                            _tmpActivePlan = null
                        } else {
                            _tmpActivePlan = _stmtSelect.getText(_columnIndexOfActivePlan)
                        }
                        val _tmpBurnToggle: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _stmtSelect.getLong(_columnIndexOfBurnToggle).toInt()
                        // burnToggle uses the same integer flag rule as stepsCompleted.
                        _tmpBurnToggle = _tmp_7 != 0
                        val _tmpExtraText: String
                        // extraText is read without an isNull check, into a non-null local.
                        _tmpExtraText = _stmtSelect.getText(_columnIndexOfExtraText)
                        val _tmpReminders: String?
                        if (_stmtSelect.isNull(_columnIndexOfReminders)) {
                            _tmpReminders = null
                        } else {
                            _tmpReminders = _stmtSelect.getText(_columnIndexOfReminders)
                        }
                        // otherApp is a three-state flag. NULL gives null, 0 gives false and any
                        // other integer gives true, so an unset value stays distinct from false.
                        val _tmpOtherApp: Boolean?
                        val _tmp_8: Int?
                        if (_stmtSelect.isNull(_columnIndexOfOtherApp)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _stmtSelect.getLong(_columnIndexOfOtherApp).toInt()
                        }
                        _tmpOtherApp = if (_tmp_8 == null) null else _tmp_8 != 0
                        val _tmpHoldingReason: String?
                        if (_stmtSelect.isNull(_columnIndexOfHoldingReason)) {
                            _tmpHoldingReason = null
                        } else {
                            _tmpHoldingReason = _stmtSelect.getText(_columnIndexOfHoldingReason)
                        }
                        // Profile rows are not filtered on isDeleted either, so a row flagged as
                        // deleted is still returned, with the flag set to true.
                        val _tmpIsDeleted: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _stmtSelect.getLong(_columnIndexOfIsDeleted).toInt()
                        _tmpIsDeleted = _tmp_9 != 0
                        val _tmpCreationTime: Long
                        _tmpCreationTime = _stmtSelect.getLong(_columnIndexOfCreationTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = _stmtSelect.getLong(_columnIndexOfUpdateTime)
                        // The 33 arguments are positional and must follow the parameter order of
                        // the UserProfileEntity constructor. A column added to the table needs a
                        // lookup, a read and a slot here.
                        _item = UserProfileEntity(
                            _tmpUserId,
                            _tmpYyyymmdd,
                            _tmpGender,
                            _tmpHeightCm,
                            _tmpMetricSystem,
                            _tmpWeightKg,
                            _tmpDietGoal,
                            _tmpTargetStartDate,
                            _tmpTargetStartDateWeightKg,
                            _tmpTargetEndWeightKg,
                            _tmpAge,
                            _tmpEvent,
                            _tmpEventFreeText,
                            _tmpEventTime,
                            _tmpWeightSpeed,
                            _tmpActivityType,
                            _tmpRestriction,
                            _tmpRestrictionFreeText,
                            _tmpDietPrefer,
                            _tmpHealthCondition,
                            _tmpHealthConditionFreeText,
                            _tmpNutrientTarget,
                            _tmpName,
                            _tmpStepsCompleted,
                            _tmpActivePlan,
                            _tmpBurnToggle,
                            _tmpExtraText,
                            _tmpReminders,
                            _tmpOtherApp,
                            _tmpHoldingReason,
                            _tmpIsDeleted,
                            _tmpCreationTime,
                            _tmpUpdateTime
                        )
                        // Each matched row contributes exactly one entity, in step order.
                        _result.add(_item)
                    }
                    // The caller receives this ArrayList typed as Any and must cast it to a list
                    // of profiles.
                    _result
                } finally {
                    // Closing here releases the prepared statement whether the loop finished or
                    // threw partway.
                    _stmtSelect.close()
                }
            }

        }
    }
}
