/*
 * Runs one of three fixed SQL reads on the connection passed to invoke and maps the rows to app
 * models, with queryId picking the read. The same two strings, userId and fromDate, feed every
 * query. converters.typeConverters turns stored column values into meal lists, string sets and
 * maps, float maps and meal types. Each branch opens its own statement and closes it in a finally
 * block, so the statement is released whether mapping finishes or throws. The result is typed
 * Any?, so callers must cast it to the list or entity that their queryId yields.
 */
package diet.dietai.data.room.dao

import androidx.room.util.a_2
import diet.dietai.data.room.models.UserConsumptionListCore
import diet.dietai.data.room.tables.UserLoggedMealEntity
import diet.dietai.data.room.tables.UserProfileEntity
import W3.Z
import W3.u0
import W3.y
import W3.y0

// Query 0 reads consumption rows from a date on, query 1 reads profiles from a date on plus the
// latest one before it, any other query reads one logged meal by its randomId.
class RoomQueryAction(
    val userId: String,
    val fromDate: String,
    val converters: AppDatabase2,
    val queryId: Int
) : (W3.a_2) -> Any? {
    override fun invoke(connection: W3.a_2): Any? {
        // Only 0 and 1 are matched. Every other value, negative ones included, runs the
        // single-meal read, so a new query needs its own branch above else.
        when (queryId) {
            0 -> {
                // The stored date is in milliseconds, and dividing by 1000 gives Unix seconds,
                // which strftime formats in UTC as eight digits; for example, a date of 86,400,000
                // becomes 86,400 seconds, one day after the epoch. The >= test is a text
                // comparison, which orders correctly only because both sides use the same
                // eight-digit layout, so fromDate must be written that way too. Deleted rows and
                // rows not yet dataComplete are left out.
                val sql = "\n        SELECT strftime('%Y%m%d', datetime(date / 1000, 'unixepoch')) AS yyyymmdd_, portion, ingredients\n        from UserLoggedMealEntity ul\n        where ul.userId = ? and not ul.isDeleted and ul.dataComplete and yyyymmdd_ >= ?;\n        "
                val stmt = connection.y0(sql)
                return try {
                    stmt.y(1, userId)
                    stmt.y(2, fromDate)
                    // The list starts empty and is returned as is when the loop adds nothing, so
                    // this branch never yields null.
                    val list = mutableListOf<UserConsumptionListCore>()
                    while (stmt.u0()) {
                        // Columns are read by position 0, 1 and 2, which must stay in the order of
                        // the SELECT list: the day string, then portion, then ingredients passed
                        // through parseLoggedMeals.
                        list.add(
                            UserConsumptionListCore(
                                stmt.Z(0),
                                stmt.getDouble(1),
                                converters.typeConverters.parseLoggedMeals(stmt.Z(2))
                            )
                        )
                    }
                    list
                } finally {
                    // Runs both on success and on any exception thrown while mapping rows.
                    stmt.close()
                }
            }

            1 -> {
                // The first half takes every profile dated on or after fromDate. The second adds
                // the single newest profile dated strictly before it, so the profile in force at
                // the start of the range is included even if it was saved earlier. The two halves
                // cannot overlap, since one uses >= and the other <. The inner ORDER BY and LIMIT
                // sit in a subselect because SQLite applies those clauses only to a whole compound
                // select, not to one arm. With no outer ORDER BY, the row order of the result is
                // not fixed.
                val sql = "\n            SELECT * \n            from UserProfileEntity upe \n            where upe.userId = ? and upe.yyyymmdd >= ?\n        union\n        select * from(\n            select *\n            from UserProfileEntity up\n            where up.userId = ? AND up.yyyymmdd < ?\n            order by up.yyyymmdd desc\n            limit 1\n        )\n        "
                val stmt = connection.y0(sql)
                return try {
                    stmt.y(1, userId)
                    stmt.y(2, fromDate)
                    stmt.y(3, userId)
                    stmt.y(4, fromDate)
                    val userIdIndex = a_2.i(stmt, "userId")
                    val yyyymmddIndex = a_2.i(stmt, "yyyymmdd")
                    val genderIndex = a_2.i(stmt, "gender")
                    val heightCmIndex = a_2.i(stmt, "heightCm")
                    val metricSystemIndex = a_2.i(stmt, "metricSystem")
                    val weightKgIndex = a_2.i(stmt, "weightKg")
                    val dietGoalIndex = a_2.i(stmt, "dietGoal")
                    val targetStartDateIndex = a_2.i(stmt, "targetStartDate")
                    val targetStartDateWeightKgIndex = a_2.i(stmt, "targetStartDateWeightKg")
                    val targetEndWeightKgIndex = a_2.i(stmt, "targetEndWeightKg")
                    val ageIndex = a_2.i(stmt, "age")
                    val eventIndex = a_2.i(stmt, "event")
                    val eventFreeTextIndex = a_2.i(stmt, "eventFreeText")
                    val eventTimeIndex = a_2.i(stmt, "eventTime")
                    val weightSpeedIndex = a_2.i(stmt, "weightSpeed")
                    val activityTypeIndex = a_2.i(stmt, "activityType")
                    val restrictionIndex = a_2.i(stmt, "restriction")
                    val restrictionFreeTextIndex = a_2.i(stmt, "restrictionFreeText")
                    val dietPreferIndex = a_2.i(stmt, "dietPrefer")
                    val healthConditionIndex = a_2.i(stmt, "healthCondition")
                    val healthConditionFreeTextIndex = a_2.i(stmt, "healthConditionFreeText")
                    val nutrientTargetIndex = a_2.i(stmt, "nutrientTarget")
                    val nameIndex = a_2.i(stmt, "name")
                    val stepsCompletedIndex = a_2.i(stmt, "stepsCompleted")
                    val activePlanIndex = a_2.i(stmt, "activePlan")
                    val burnToggleIndex = a_2.i(stmt, "burnToggle")
                    val extraTextIndex = a_2.i(stmt, "extraText")
                    val remindersIndex = a_2.i(stmt, "reminders")
                    val otherAppIndex = a_2.i(stmt, "otherApp")
                    val holdingReasonIndex = a_2.i(stmt, "holdingReason")
                    val isDeletedIndex = a_2.i(stmt, "isDeleted")
                    val creationTimeIndex = a_2.i(stmt, "creationTime")
                    val updateTimeIndex = a_2.i(stmt, "updateTime")
                    val list = mutableListOf<UserProfileEntity>()
                    while (stmt.u0()) {
                        val profileUserId = stmt.Z(userIdIndex)
                        val yyyymmdd = stmt.Z(yyyymmddIndex)
                        val gender = stmt.Z(genderIndex)
                        // Real columns come back as Double and are narrowed to Float, so they keep
                        // only about seven significant digits. The same holds for weightKg, both
                        // target weights and weightSpeed.
                        val heightCm = stmt.getDouble(heightCmIndex).toFloat()
                        val metricSystem = stmt.Z(metricSystemIndex)
                        val weightKg = stmt.getDouble(weightKgIndex).toFloat()
                        val dietGoal = stmt.Z(dietGoalIndex)
                        val targetStartDate = stmt.Z(targetStartDateIndex)
                        val targetStartDateWeightKg = stmt.getDouble(targetStartDateWeightKgIndex).toFloat()
                        val targetEndWeightKg = stmt.getDouble(targetEndWeightKgIndex).toFloat()
                        // age is read as a Long and cut to Int, so a value outside the Int range
                        // would wrap instead of failing.
                        val age = stmt.getLong(ageIndex).toInt()
                        val event = stmt.Z(eventIndex)
                        // Free-text columns go through parseStringMap, restriction and
                        // healthCondition through parseStringSet, and nutrientTarget through
                        // parseFloatMap, so their stored format must match what those converters
                        // expect.
                        val eventFreeText = converters.typeConverters.parseStringMap(stmt.Z(eventFreeTextIndex))
                        val eventTime = stmt.Z(eventTimeIndex)
                        val weightSpeed = stmt.getDouble(weightSpeedIndex).toFloat()
                        val activityType = stmt.Z(activityTypeIndex)
                        val restriction = converters.typeConverters.parseStringSet(stmt.Z(restrictionIndex))
                        val restrictionFreeText = converters.typeConverters.parseStringMap(stmt.Z(restrictionFreeTextIndex))
                        val dietPrefer = stmt.Z(dietPreferIndex)
                        val healthCondition = converters.typeConverters.parseStringSet(stmt.Z(healthConditionIndex))
                        val healthConditionFreeText = converters.typeConverters.parseStringMap(stmt.Z(healthConditionFreeTextIndex))
                        val nutrientTarget = converters.typeConverters.parseFloatMap(stmt.Z(nutrientTargetIndex))
                        val name = stmt.Z(nameIndex)
                        // Booleans are stored as integers: 0 maps to false and any other value,
                        // such as 2, maps to true.
                        val stepsCompleted = stmt.getLong(stepsCompletedIndex).toInt() != 0
                        // Nullable columns are tested with isNull first, so a SQL NULL becomes a
                        // Kotlin null instead of a default value. Non-nullable columns are read
                        // without that test.
                        val activePlan = if (stmt.isNull(activePlanIndex)) null else stmt.Z(activePlanIndex)
                        val burnToggle = stmt.getLong(burnToggleIndex).toInt() != 0
                        val extraText = stmt.Z(extraTextIndex)
                        val reminders = if (stmt.isNull(remindersIndex)) null else stmt.Z(remindersIndex)
                        // otherApp keeps three states: NULL stays null, 0 becomes false, and any
                        // other number becomes true.
                        val otherAppValue = if (!stmt.isNull(otherAppIndex)) stmt.getLong(otherAppIndex).toInt() else null
                        val otherApp = otherAppValue?.let { it != 0 }
                        val holdingReason = if (stmt.isNull(holdingReasonIndex)) null else stmt.Z(holdingReasonIndex)
                        val isDeleted = stmt.getLong(isDeletedIndex).toInt() != 0
                        val creationTime = stmt.getLong(creationTimeIndex)
                        val updateTime = stmt.getLong(updateTimeIndex)
                        // Named arguments bind each value to its field, so the order of the reads
                        // above does not have to follow the constructor.
                        list.add(
                            UserProfileEntity(
                                userId = profileUserId,
                                yyyymmdd = yyyymmdd,
                                gender = gender,
                                heightCm = heightCm,
                                metricSystem = metricSystem,
                                weightKg = weightKg,
                                dietGoal = dietGoal,
                                targetStartDate = targetStartDate,
                                targetStartDateWeightKg = targetStartDateWeightKg,
                                targetEndWeightKg = targetEndWeightKg,
                                age = age,
                                event = event,
                                eventFreeText = eventFreeText,
                                eventTime = eventTime,
                                weightSpeed = weightSpeed,
                                activityType = activityType,
                                restriction = restriction,
                                restrictionFreeText = restrictionFreeText,
                                dietPrefer = dietPrefer,
                                healthCondition = healthCondition,
                                healthConditionFreeText = healthConditionFreeText,
                                nutrientTarget = nutrientTarget,
                                name = name,
                                stepsCompleted = stepsCompleted,
                                activePlan = activePlan,
                                burnToggle = burnToggle,
                                extraText = extraText,
                                reminders = reminders,
                                otherApp = otherApp,
                                holdingReason = holdingReason,
                                isDeleted = isDeleted,
                                creationTime = creationTime,
                                updateTime = updateTime
                            )
                        )
                    }
                    list
                } finally {
                    stmt.close()
                }
            }

            else -> {
                // In this branch the fromDate field holds a meal's randomId, not a date, because
                // the SQL's second placeholder is randomId and fromDate is the second value given.
                // Deleted meals are excluded, so asking for one yields null.
                val sql = "\n        SELECT * from UserLoggedMealEntity where userId = ? and randomId = ? and not isDeleted;\n        "
                val stmt = connection.y0(sql)
                return try {
                    stmt.y(1, userId)
                    stmt.y(2, fromDate)
                    val randomIdIndex = a_2.i(stmt, "randomId")
                    val userIdIndex = a_2.i(stmt, "userId")
                    val textIndex = a_2.i(stmt, "text")
                    val imageIndex = a_2.i(stmt, "image")
                    val nameIndex = a_2.i(stmt, "name")
                    val dateIndex = a_2.i(stmt, "date")
                    val portionIndex = a_2.i(stmt, "portion")
                    val mealTypeEnumIndex = a_2.i(stmt, "mealTypeEnum")
                    val ingredientsIndex = a_2.i(stmt, "ingredients")
                    val retryCountIndex = a_2.i(stmt, "retryCount")
                    val dataCompleteIndex = a_2.i(stmt, "dataComplete")
                    val isFavoriteIndex = a_2.i(stmt, "isFavorite")
                    val isDeletedIndex = a_2.i(stmt, "isDeleted")
                    val creationTimeIndex = a_2.i(stmt, "creationTime")
                    val updateTimeIndex = a_2.i(stmt, "updateTime")
                    // At most one entity is built here. When this check fails, the branch returns
                    // null instead of throwing.
                    if (stmt.u0()) {
                        val randomId = stmt.Z(randomIdIndex)
                        val mealUserId = stmt.Z(userIdIndex)
                        // text and image may each be absent, while the name column is read with no
                        // null check.
                        val text = if (stmt.isNull(textIndex)) null else stmt.Z(textIndex)
                        val image = if (stmt.isNull(imageIndex)) null else stmt.Z(imageIndex)
                        val name = stmt.Z(nameIndex)
                        val date = stmt.getLong(dateIndex)
                        val portion = stmt.getDouble(portionIndex)
                        val mealTypeText = if (stmt.isNull(mealTypeEnumIndex)) null else stmt.Z(mealTypeEnumIndex)
                        // A NULL mealTypeEnum column, or a value that parseMealType maps to null,
                        // throws IllegalStateException. The finally block still closes the
                        // statement.
                        val mealTypeEnum = converters.typeConverters.parseMealType(mealTypeText)
                            ?: throw IllegalStateException("Expected NON-NULL 'diet.dietai.core.common.enums.MealTypeEnum', but it was NULL.")
                        val ingredients = converters.typeConverters.parseLoggedMeals(stmt.Z(ingredientsIndex))
                        // retryCount is cut from Long to Int, and the three flags follow the
                        // 0-is-false rule. isDeleted is always false here, because the query
                        // excludes deleted meals.
                        val retryCount = stmt.getLong(retryCountIndex).toInt()
                        val dataComplete = stmt.getLong(dataCompleteIndex).toInt() != 0
                        val isFavorite = stmt.getLong(isFavoriteIndex).toInt() != 0
                        val isDeleted = stmt.getLong(isDeletedIndex).toInt() != 0
                        val creationTime = stmt.getLong(creationTimeIndex)
                        val updateTime = stmt.getLong(updateTimeIndex)
                        UserLoggedMealEntity(
                            randomId = randomId,
                            userId = mealUserId,
                            text = text,
                            image = image,
                            name = name,
                            date = date,
                            portion = portion,
                            mealTypeEnum = mealTypeEnum,
                            ingredients = ingredients,
                            retryCount = retryCount,
                            dataComplete = dataComplete,
                            isFavorite = isFavorite,
                            isDeleted = isDeleted,
                            creationTime = creationTime,
                            updateTime = updateTime
                        )
                    } else null
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
