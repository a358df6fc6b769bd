/*
 * Turns one fixed string, argument, into a function whose behaviour is picked by selector when the
 * object is built. Selectors 0 to 5 cast the input to T_2 and apply one or two calls to it that
 * use argument, then return Unit. Selector 6 runs a DELETE against the input connection. Selectors
 * 7 to 13 each run one SELECT, fill its single ? with argument, and return an ArrayList of mapped
 * rows. Any other selector treats the input as a String and merges it with argument, returning the
 * text. The result is typed Any?, so a caller must know which selector it built in order to cast
 * the result.
 */
package androidx.compose.foundation

import androidx.compose.ui.semantics.K_2
import androidx.compose.ui.semantics.P_2
import androidx.compose.ui.semantics.T_2
import androidx.compose.ui.semantics.e_2
import androidx.compose.ui.semantics.a
import W3.y0
import W3.y
import W3.u0
import W3.Z
import androidx.room.util.a_2
import diet.dietai.data.room.Converters as DietTypeConverters
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.data.room.tables.UserCustomExerciseEntity
import diet.dietai.data.room.tables.UserLoggedMealEntity
import diet.dietai.data.room.tables.UserMeasurementLogEntity
import diet.dietai.data.room.tables.UserProfileEntity
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.UserDietPlan
import util.HashCombiner

/**
 * Shared lambda body: [selector] picks a semantics update, a Room query bound to [argument],
 * or a text merge step that starts from [argument].
 */
class j0_2(val argument: String, val selector: Int) : (Any?) -> Any? {

    /**
     * Takes selector before argument, the reverse of the primary constructor, and passes only
     * those two on, so j0_2(x, 7, id) builds the same object as j0_2(id, 7).
     */
    constructor(owner: Any?, selector: Int, argument: String) : this(argument, selector)

    /**
     * Each branch casts input to the type it needs (T_2, the connection type W3.a_2, or String),
     * so passing the wrong kind of input for the stored selector fails with a ClassCastException
     * before any work is done.
     */
    override fun invoke(input: Any?): Any? {
        // selector never changes after construction, so a given instance always takes the same
        // branch on every call.
        when (selector) {
            // Branches 0 and 3 make the same two calls in the same order with the same constant,
            // so a change to one is not seen through the other.
            0 -> {
                val receiver = input as T_2
                P_2.b(receiver, argument)
                P_2.d(receiver, 5)
                return Unit
            }

            // Makes only the first call of the branch-0 pair and leaves out the second call with
            // the constant 5.
            1 -> {
                P_2.b(input as T_2, argument)
                return Unit
            }

            // Uses the d member of K_2 rather than P_2, with argument as the only value passed.
            2 -> {
                val receiver = input as T_2
                K_2.d.a(receiver, argument)
                return Unit
            }

            3 -> {
                val receiver = input as T_2
                P_2.b(receiver, argument)
                P_2.d(receiver, 5)
                return Unit
            }

            // Same K_2.d call as branch 2, followed by a second call on K_2.s that passes the
            // float 0.0F.
            4 -> {
                val receiver = input as T_2
                K_2.d.a(receiver, argument)
                K_2.s.a(receiver, 0.0F)
                return Unit
            }

            // A new e_2 instance is created on each invocation and passed before the K_2.d call,
            // so no e_2 object is shared between calls.
            5 -> {
                val receiver = input as T_2
                K_2.j.a(receiver, e_2())
                K_2.d.a(receiver, argument)
                return Unit
            }

            // The SQL holds one placeholder, and argument is bound to position 1 to fill it, so
            // only GPTMessageEntity rows whose userId equals argument are affected.
            6 -> {
                val connection = input as W3.a_2
                val statement = connection.y0("\n        DELETE FROM GPTMessageEntity\n        where userId = ?\n    ")
                // The try/finally closes the statement whether binding or running it throws, and
                // any exception still reaches the caller after the close.
                try {
                    statement.y(1, argument)
                    statement.u0()
                } finally {
                    statement.close()
                }
                // Returns Unit and not a row count, so the caller cannot tell from the result how
                // many rows were removed.
                return Unit
            }

            // Builds UserLoggedMealEntity objects for one user, leaving out soft-deleted rows,
            // with the most recently updated first. A user with no matching rows gets an empty
            // list.
            7 -> {
                val connection = input as W3.a_2
                // The where clause keeps only rows whose isDeleted is 0, so the isDeleted value
                // read further down is false for every row this query returns.
                val statement = connection.y0("\n        SELECT * from UserLoggedMealEntity where userId = ? and not isDeleted order by updateTime desc;\n        ")
                // The try block's last expression becomes list, and the finally block closes the
                // statement before that value is returned. A throw while mapping a row also closes
                // it, and the partly filled list is discarded.
                val list = try {
                    statement.y(1, argument)
                    // Every column position is looked up by name once, before the loop, and reused
                    // for each row. Because the lookup is by name, a change in column order in the
                    // table does not break the mapping.
                    val randomIdIndex = a_2.i(statement, "randomId")
                    val userIdIndex = a_2.i(statement, "userId")
                    val textIndex = a_2.i(statement, "text")
                    val imageIndex = a_2.i(statement, "image")
                    val nameIndex = a_2.i(statement, "name")
                    val dateIndex = a_2.i(statement, "date")
                    val portionIndex = a_2.i(statement, "portion")
                    val mealTypeIndex = a_2.i(statement, "mealTypeEnum")
                    val ingredientsIndex = a_2.i(statement, "ingredients")
                    val retryCountIndex = a_2.i(statement, "retryCount")
                    val dataCompleteIndex = a_2.i(statement, "dataComplete")
                    val isFavoriteIndex = a_2.i(statement, "isFavorite")
                    val isDeletedIndex = a_2.i(statement, "isDeleted")
                    val creationTimeIndex = a_2.i(statement, "creationTime")
                    val updateTimeIndex = a_2.i(statement, "updateTime")
                    // Rows are appended in the order the query returns them, so the list keeps the
                    // updateTime descending order.
                    val entities = ArrayList<UserLoggedMealEntity>()

                    while (statement.u0()) {
                        val randomId = statement.Z(randomIdIndex)
                        val userId = statement.Z(userIdIndex)
                        // text and image are the only nullable strings here. Reading them without
                        // the isNull check would not give null for a SQL NULL.
                        val text = if (statement.isNull(textIndex)) null else statement.Z(textIndex)
                        val image = if (statement.isNull(imageIndex)) null else statement.Z(imageIndex)
                        val name = statement.Z(nameIndex)
                        val date = statement.getLong(dateIndex)
                        val portion = statement.getDouble(portionIndex)
                        // A NULL mealTypeEnum column, or a value that findMealType maps to null,
                        // stops the whole read with IllegalStateException, and no list is
                        // returned.
                        val mealType: MealTypeEnum = DietTypeConverters.findMealType(
                            if (statement.isNull(mealTypeIndex)) null else statement.Z(mealTypeIndex)
                        ) ?: throw IllegalStateException("Expected NON-NULL 'diet.dietai.core.common.enums.MealTypeEnum', but it was NULL.")
                        // The ingredients column is passed straight to the converter without a
                        // null check, so the column is expected to be non-null in every row.
                        val ingredients = DietTypeConverters.parseLoggedMeals(statement.Z(ingredientsIndex))
                        // retryCount is stored as a 64-bit integer and narrowed with toInt, which
                        // keeps only the low 32 bits: a stored 5 stays 5.
                        val retryCount = statement.getLong(retryCountIndex).toInt()
                        // A flag is true for any nonzero value, so stored values of 1 and 2 both
                        // read as true. Because toInt runs first, only the low 32 bits are tested.
                        val dataComplete = statement.getLong(dataCompleteIndex).toInt() != 0
                        val isFavorite = statement.getLong(isFavoriteIndex).toInt() != 0
                        val isDeleted = statement.getLong(isDeletedIndex).toInt() != 0
                        val creationTime = statement.getLong(creationTimeIndex)
                        val updateTime = statement.getLong(updateTimeIndex)
                        entities.add(
                            UserLoggedMealEntity(
                                randomId,
                                userId,
                                text,
                                image,
                                name,
                                date,
                                portion,
                                mealType,
                                ingredients,
                                retryCount,
                                dataComplete,
                                isFavorite,
                                isDeleted,
                                creationTime,
                                updateTime
                            )
                        )
                    }
                    // Returning the ArrayList itself hands the caller a mutable list that this
                    // object no longer touches.
                    entities
                } finally {
                    // Closing here frees the statement on both the normal and the exception path,
                    // so a connection that is reused does not keep open statements.
                    statement.close()
                }
                return list
            }

            // Reads a user's custom exercises that are not soft-deleted, newest updateTime first,
            // into UserCustomExerciseEntity objects.
            8 -> {
                val connection = input as W3.a_2
                val statement = connection.y0("\n        SELECT * from UserCustomExerciseEntity where userId = ? and not isDeleted order by updateTime desc;\n        ")
                val list = try {
                    statement.y(1, argument)
                    // userId comes before randomId in both the lookups and the constructor call,
                    // the opposite of branch 7. The constructor order has to follow
                    // UserCustomExerciseEntity's parameter list.
                    val userIdIndex = a_2.i(statement, "userId")
                    val randomIdIndex = a_2.i(statement, "randomId")
                    val titleIndex = a_2.i(statement, "title")
                    val descriptionIndex = a_2.i(statement, "description")
                    val descriptionLowIndex = a_2.i(statement, "descriptionLow")
                    val descriptionMediumIndex = a_2.i(statement, "descriptionMedium")
                    val descriptionHighIndex = a_2.i(statement, "descriptionHigh")
                    val descriptionVeryHighIndex = a_2.i(statement, "descriptionVeryHigh")
                    val metLowIndex = a_2.i(statement, "metLow")
                    val metMediumIndex = a_2.i(statement, "metMedium")
                    val metHighIndex = a_2.i(statement, "metHigh")
                    val metVeryHighIndex = a_2.i(statement, "metVeryHigh")
                    val defaultTimeMinIndex = a_2.i(statement, "defaultTimeMin")
                    val isDeletedIndex = a_2.i(statement, "isDeleted")
                    val creationTimeIndex = a_2.i(statement, "creationTime")
                    val updateTimeIndex = a_2.i(statement, "updateTime")
                    val entities = ArrayList<UserCustomExerciseEntity>()

                    while (statement.u0()) {
                        // None of the string columns in this branch are null-checked, so each one
                        // is expected to be non-null.
                        val userId = statement.Z(userIdIndex)
                        val randomId = statement.Z(randomIdIndex)
                        val title = statement.Z(titleIndex)
                        val description = statement.Z(descriptionIndex)
                        val descriptionLow = statement.Z(descriptionLowIndex)
                        val descriptionMedium = statement.Z(descriptionMediumIndex)
                        val descriptionHigh = statement.Z(descriptionHighIndex)
                        val descriptionVeryHigh = statement.Z(descriptionVeryHighIndex)
                        // The MET values are read as double and narrowed to Float. For example,
                        // 3.3 stored as a double becomes the nearest float, about 3.3000002, when
                        // widened again.
                        val metLow = statement.getDouble(metLowIndex).toFloat()
                        val metMedium = statement.getDouble(metMediumIndex).toFloat()
                        val metHigh = statement.getDouble(metHighIndex).toFloat()
                        val metVeryHigh = statement.getDouble(metVeryHighIndex).toFloat()
                        // defaultTimeMin is narrowed with toInt. A stored 30 stays 30, but a value
                        // outside the Int range would wrap.
                        val defaultTimeMin = statement.getLong(defaultTimeMinIndex).toInt()
                        val isDeleted = statement.getLong(isDeletedIndex).toInt() != 0
                        val creationTime = statement.getLong(creationTimeIndex)
                        val updateTime = statement.getLong(updateTimeIndex)
                        entities.add(
                            UserCustomExerciseEntity(
                                userId,
                                randomId,
                                title,
                                description,
                                descriptionLow,
                                descriptionMedium,
                                descriptionHigh,
                                descriptionVeryHigh,
                                metLow,
                                metMedium,
                                metHigh,
                                metVeryHigh,
                                defaultTimeMin,
                                isDeleted,
                                creationTime,
                                updateTime
                            )
                        )
                    }
                    entities
                } finally {
                    statement.close()
                }
                return list
            }

            // Runs the same SQL and the same column mapping as branch 8, so an edit to one branch
            // is not reflected in the other unless both are changed.
            9 -> {
                val connection = input as W3.a_2
                val statement = connection.y0("\n        SELECT * from UserCustomExerciseEntity where userId = ? and not isDeleted order by updateTime desc;\n        ")
                val list = try {
                    statement.y(1, argument)
                    val userIdIndex = a_2.i(statement, "userId")
                    val randomIdIndex = a_2.i(statement, "randomId")
                    val titleIndex = a_2.i(statement, "title")
                    val descriptionIndex = a_2.i(statement, "description")
                    val descriptionLowIndex = a_2.i(statement, "descriptionLow")
                    val descriptionMediumIndex = a_2.i(statement, "descriptionMedium")
                    val descriptionHighIndex = a_2.i(statement, "descriptionHigh")
                    val descriptionVeryHighIndex = a_2.i(statement, "descriptionVeryHigh")
                    val metLowIndex = a_2.i(statement, "metLow")
                    val metMediumIndex = a_2.i(statement, "metMedium")
                    val metHighIndex = a_2.i(statement, "metHigh")
                    val metVeryHighIndex = a_2.i(statement, "metVeryHigh")
                    val defaultTimeMinIndex = a_2.i(statement, "defaultTimeMin")
                    val isDeletedIndex = a_2.i(statement, "isDeleted")
                    val creationTimeIndex = a_2.i(statement, "creationTime")
                    val updateTimeIndex = a_2.i(statement, "updateTime")
                    val entities = ArrayList<UserCustomExerciseEntity>()

                    while (statement.u0()) {
                        val userId = statement.Z(userIdIndex)
                        val randomId = statement.Z(randomIdIndex)
                        val title = statement.Z(titleIndex)
                        val description = statement.Z(descriptionIndex)
                        val descriptionLow = statement.Z(descriptionLowIndex)
                        val descriptionMedium = statement.Z(descriptionMediumIndex)
                        val descriptionHigh = statement.Z(descriptionHighIndex)
                        val descriptionVeryHigh = statement.Z(descriptionVeryHighIndex)
                        val metLow = statement.getDouble(metLowIndex).toFloat()
                        val metMedium = statement.getDouble(metMediumIndex).toFloat()
                        val metHigh = statement.getDouble(metHighIndex).toFloat()
                        val metVeryHigh = statement.getDouble(metVeryHighIndex).toFloat()
                        val defaultTimeMin = statement.getLong(defaultTimeMinIndex).toInt()
                        val isDeleted = statement.getLong(isDeletedIndex).toInt() != 0
                        val creationTime = statement.getLong(creationTimeIndex)
                        val updateTime = statement.getLong(updateTimeIndex)
                        entities.add(
                            UserCustomExerciseEntity(
                                userId,
                                randomId,
                                title,
                                description,
                                descriptionLow,
                                descriptionMedium,
                                descriptionHigh,
                                descriptionVeryHigh,
                                metLow,
                                metMedium,
                                metHigh,
                                metVeryHigh,
                                defaultTimeMin,
                                isDeleted,
                                creationTime,
                                updateTime
                            )
                        )
                    }
                    entities
                } finally {
                    statement.close()
                }
                return list
            }

            // Reads a user's diet plans that are not soft-deleted, newest updateTime first, and
            // returns domain UserDietPlan objects instead of table entities.
            10 -> {
                val connection = input as W3.a_2
                // The table queried is UserDietaryPlanEntity, but each row is turned into
                // UserDietPlan by the loop below.
                val statement = connection.y0("\n        SELECT * from UserDietaryPlanEntity where userId = ? and not isDeleted order by updateTime desc;\n        ")
                val list = try {
                    statement.y(1, argument)
                    val userIdIndex = a_2.i(statement, "userId")
                    val randomIdIndex = a_2.i(statement, "randomId")
                    val dataIndex = a_2.i(statement, "data")
                    val isDeletedIndex = a_2.i(statement, "isDeleted")
                    val creationTimeIndex = a_2.i(statement, "creationTime")
                    val updateTimeIndex = a_2.i(statement, "updateTime")
                    // The list holds UserDietPlan, so callers of this branch get domain objects
                    // directly.
                    val plans = ArrayList<UserDietPlan>()

                    while (statement.u0()) {
                        val userId = statement.Z(userIdIndex)
                        val randomId = statement.Z(randomIdIndex)
                        // The serialized data column is turned into a DietPlan by parseDietPlan. A
                        // NULL column, or a value the converter rejects as null, ends the read
                        // with IllegalStateException.
                        val plan: DietPlan = DietTypeConverters.parseDietPlan(
                            if (statement.isNull(dataIndex)) null else statement.Z(dataIndex)
                        ) ?: throw IllegalStateException("Expected NON-NULL 'diet.dietai.domain.model.DietPlan', but it was NULL.")
                        val isDeleted = statement.getLong(isDeletedIndex).toInt() != 0
                        val creationTime = statement.getLong(creationTimeIndex)
                        val updateTime = statement.getLong(updateTimeIndex)
                        // Only six columns feed each plan: userId, randomId, the parsed plan,
                        // isDeleted, creationTime and updateTime.
                        plans.add(UserDietPlan(userId, randomId, plan, isDeleted, creationTime, updateTime))
                    }
                    plans
                } finally {
                    statement.close()
                }
                // An empty result gives an empty list, not null.
                return list
            }

            // Reads every measurement log row for the user that is not soft-deleted, ordered by
            // updateTime rather than by the yyyymmdd column.
            11 -> {
                val connection = input as W3.a_2
                // There is no limit here, unlike branch 12, so the list grows with the user's
                // whole history.
                val statement = connection.y0("\n        SELECT * from UserMeasurementLogEntity where userId = ? and not isDeleted order by updateTime desc;\n        ")
                val list = try {
                    statement.y(1, argument)
                    val userIdIndex = a_2.i(statement, "userId")
                    val yyyymmddIndex = a_2.i(statement, "yyyymmdd")
                    val weightKgIndex = a_2.i(statement, "weightKg")
                    val isDeletedIndex = a_2.i(statement, "isDeleted")
                    val creationTimeIndex = a_2.i(statement, "creationTime")
                    val updateTimeIndex = a_2.i(statement, "updateTime")
                    val entities = ArrayList<UserMeasurementLogEntity>()

                    while (statement.u0()) {
                        val userId = statement.Z(userIdIndex)
                        val yyyymmdd = statement.Z(yyyymmddIndex)
                        // weightKg is the only nullable column in this mapping. A SQL NULL gives a
                        // null Double, not 0.0, so an entry with no weight stays distinguishable
                        // from a zero weight.
                        val weightKg: Double? =
                            if (statement.isNull(weightKgIndex)) null else statement.getDouble(weightKgIndex)
                        // The filter only admits rows with isDeleted 0, so this reads false for
                        // each returned entry.
                        val isDeleted = statement.getLong(isDeletedIndex).toInt() != 0
                        val creationTime = statement.getLong(creationTimeIndex)
                        val updateTime = statement.getLong(updateTimeIndex)
                        entities.add(
                            UserMeasurementLogEntity(userId, yyyymmdd, weightKg, isDeleted, creationTime, updateTime)
                        )
                    }
                    // The ArrayList is returned in updateTime descending order.
                    entities
                } finally {
                    statement.close()
                }
                return list
            }

            // Reads the same columns and builds the same entity as branch 11, but it sorts and
            // caps the rows differently.
            12 -> {
                val connection = input as W3.a_2
                // Sorting is by yyyymmdd descending, so the order compares the stored yyyymmdd
                // values and not updateTime. limit 90 caps the list at 90 entries: a user with 200
                // matching rows gets the 90 that sort first, and a user with 10 gets all 10.
                val statement = connection.y0("\n        SELECT *\n        FROM UserMeasurementLogEntity uw\n        where uw.userId = ? and not isDeleted\n        order by uw.yyyymmdd desc\n        limit 90\n    ")
                val list = try {
                    statement.y(1, argument)
                    val userIdIndex = a_2.i(statement, "userId")
                    val yyyymmddIndex = a_2.i(statement, "yyyymmdd")
                    val weightKgIndex = a_2.i(statement, "weightKg")
                    val isDeletedIndex = a_2.i(statement, "isDeleted")
                    val creationTimeIndex = a_2.i(statement, "creationTime")
                    val updateTimeIndex = a_2.i(statement, "updateTime")
                    val entities = ArrayList<UserMeasurementLogEntity>()

                    // Row mapping matches branch 11 exactly. A column change has to be made in
                    // both loops.
                    while (statement.u0()) {
                        val userId = statement.Z(userIdIndex)
                        val yyyymmdd = statement.Z(yyyymmddIndex)
                        val weightKg: Double? =
                            if (statement.isNull(weightKgIndex)) null else statement.getDouble(weightKgIndex)
                        val isDeleted = statement.getLong(isDeletedIndex).toInt() != 0
                        val creationTime = statement.getLong(creationTimeIndex)
                        val updateTime = statement.getLong(updateTimeIndex)
                        entities.add(
                            UserMeasurementLogEntity(userId, yyyymmdd, weightKg, isDeleted, creationTime, updateTime)
                        )
                    }
                    entities
                } finally {
                    statement.close()
                }
                return list
            }

            // Reads UserProfileEntity rows for the user that are not soft-deleted, newest
            // updateTime first. The SQL has no limit, so every matching profile row is returned.
            13 -> {
                val connection = input as W3.a_2
                val statement = connection.y0("\n        SELECT * from UserProfileEntity where userId = ? and not isDeleted order by updateTime desc;\n        ")
                val list = try {
                    statement.y(1, argument)
                    // Thirty-three columns are looked up, and each must appear in the constructor
                    // call below in the order UserProfileEntity declares its parameters.
                    val userIdIndex = a_2.i(statement, "userId")
                    val yyyymmddIndex = a_2.i(statement, "yyyymmdd")
                    val genderIndex = a_2.i(statement, "gender")
                    val heightCmIndex = a_2.i(statement, "heightCm")
                    val metricSystemIndex = a_2.i(statement, "metricSystem")
                    val weightKgIndex = a_2.i(statement, "weightKg")
                    val dietGoalIndex = a_2.i(statement, "dietGoal")
                    val targetStartDateIndex = a_2.i(statement, "targetStartDate")
                    val targetStartDateWeightKgIndex = a_2.i(statement, "targetStartDateWeightKg")
                    val targetEndWeightKgIndex = a_2.i(statement, "targetEndWeightKg")
                    val ageIndex = a_2.i(statement, "age")
                    val eventIndex = a_2.i(statement, "event")
                    val eventFreeTextIndex = a_2.i(statement, "eventFreeText")
                    val eventTimeIndex = a_2.i(statement, "eventTime")
                    val weightSpeedIndex = a_2.i(statement, "weightSpeed")
                    val activityTypeIndex = a_2.i(statement, "activityType")
                    val restrictionIndex = a_2.i(statement, "restriction")
                    val restrictionFreeTextIndex = a_2.i(statement, "restrictionFreeText")
                    val dietPreferIndex = a_2.i(statement, "dietPrefer")
                    val healthConditionIndex = a_2.i(statement, "healthCondition")
                    val healthConditionFreeTextIndex = a_2.i(statement, "healthConditionFreeText")
                    val nutrientTargetIndex = a_2.i(statement, "nutrientTarget")
                    val nameIndex = a_2.i(statement, "name")
                    val stepsCompletedIndex = a_2.i(statement, "stepsCompleted")
                    val activePlanIndex = a_2.i(statement, "activePlan")
                    val burnToggleIndex = a_2.i(statement, "burnToggle")
                    val extraTextIndex = a_2.i(statement, "extraText")
                    val remindersIndex = a_2.i(statement, "reminders")
                    val otherAppIndex = a_2.i(statement, "otherApp")
                    val holdingReasonIndex = a_2.i(statement, "holdingReason")
                    val isDeletedIndex = a_2.i(statement, "isDeleted")
                    val creationTimeIndex = a_2.i(statement, "creationTime")
                    val updateTimeIndex = a_2.i(statement, "updateTime")
                    val profiles = ArrayList<UserProfileEntity>()

                    while (statement.u0()) {
                        val userId = statement.Z(userIdIndex)
                        val yyyymmdd = statement.Z(yyyymmddIndex)
                        val gender = statement.Z(genderIndex)
                        // Measurements such as height, weights and weightSpeed are read as double
                        // and narrowed to Float. age is read as long and narrowed to Int.
                        val heightCm = statement.getDouble(heightCmIndex).toFloat()
                        val metricSystem = statement.Z(metricSystemIndex)
                        val weightKg = statement.getDouble(weightKgIndex).toFloat()
                        val dietGoal = statement.Z(dietGoalIndex)
                        val targetStartDate = statement.Z(targetStartDateIndex)
                        val targetStartDateWeightKg = statement.getDouble(targetStartDateWeightKgIndex).toFloat()
                        val targetEndWeightKg = statement.getDouble(targetEndWeightKgIndex).toFloat()
                        val age = statement.getLong(ageIndex).toInt()
                        val event = statement.Z(eventIndex)
                        // eventFreeText, restrictionFreeText and healthConditionFreeText are
                        // stored as text and decoded into maps by parseStringMap, with no null
                        // check before the call.
                        val eventFreeText = DietTypeConverters.parseStringMap(statement.Z(eventFreeTextIndex))
                        val eventTime = statement.Z(eventTimeIndex)
                        val weightSpeed = statement.getDouble(weightSpeedIndex).toFloat()
                        val activityType = statement.Z(activityTypeIndex)
                        // restriction and healthCondition are decoded into sets by parseStringSet,
                        // straight from the column text.
                        val restriction = DietTypeConverters.parseStringSet(statement.Z(restrictionIndex))
                        val restrictionFreeText = DietTypeConverters.parseStringMap(statement.Z(restrictionFreeTextIndex))
                        val dietPrefer = statement.Z(dietPreferIndex)
                        val healthCondition = DietTypeConverters.parseStringSet(statement.Z(healthConditionIndex))
                        val healthConditionFreeText =
                            DietTypeConverters.parseStringMap(statement.Z(healthConditionFreeTextIndex))
                        // nutrientTarget is the only column decoded by parseFloatMap, a map with
                        // float values.
                        val nutrientTarget = DietTypeConverters.parseFloatMap(statement.Z(nutrientTargetIndex))
                        val name = statement.Z(nameIndex)
                        val stepsCompleted = statement.getLong(stepsCompletedIndex).toInt() != 0
                        // activePlan, reminders, otherApp and holdingReason are the profile's
                        // nullable columns, and each is checked with isNull before it is read.
                        val activePlan = if (statement.isNull(activePlanIndex)) null else statement.Z(activePlanIndex)
                        val burnToggle = statement.getLong(burnToggleIndex).toInt() != 0
                        val extraText = statement.Z(extraTextIndex)
                        val reminders = if (statement.isNull(remindersIndex)) null else statement.Z(remindersIndex)
                        // The nullable integer is read first and turned into a Boolean next, so
                        // that NULL is kept apart from 0.
                        val otherAppValue: Int? =
                            if (statement.isNull(otherAppIndex)) null else statement.getLong(otherAppIndex).toInt()
                        // Three outcomes: NULL gives null, 0 gives false, and any nonzero value,
                        // for example 1 or 7, gives true.
                        val otherApp: Boolean? = if (otherAppValue != null) otherAppValue != 0 else null
                        val holdingReason =
                            if (statement.isNull(holdingReasonIndex)) null else statement.Z(holdingReasonIndex)
                        val isDeleted = statement.getLong(isDeletedIndex).toInt() != 0
                        val creationTime = statement.getLong(creationTimeIndex)
                        val updateTime = statement.getLong(updateTimeIndex)
                        // The argument list is positional with no names, so swapping two columns
                        // of the same type, such as two Float weights, would still compile but
                        // store values in the wrong fields.
                        profiles.add(
                            UserProfileEntity(
                                userId, yyyymmdd, gender, heightCm, metricSystem, weightKg, dietGoal,
                                targetStartDate, targetStartDateWeightKg, targetEndWeightKg, age, event,
                                eventFreeText, eventTime, weightSpeed, activityType, restriction,
                                restrictionFreeText, dietPrefer, healthCondition, healthConditionFreeText,
                                nutrientTarget, name, stepsCompleted, activePlan, burnToggle, extraText,
                                reminders, otherApp, holdingReason, isDeleted, creationTime, updateTime
                            )
                        )
                    }
                    // Returned in updateTime descending order, so when a user has several profile
                    // rows the most recently updated one is first.
                    profiles
                } finally {
                    statement.close()
                }
                return list
            }

            else -> {
                // Merge step: a blank part keeps the longer text, anything else is combined onto it.
                var text = argument
                // Cast to String, so a null or non-String input throws ClassCastException.
                // argument is the starting text.
                val part = input as String
                // isBlank is true for a string that is empty or holds only whitespace.
                if (part.isBlank()) {
                    // A blank part replaces the text only when it is at least as long. For
                    // example, with argument "ab", a part of three spaces gives three spaces,
                    // while a single space keeps "ab".
                    if (part.length >= text.length) {
                        text = part
                    }
                } else {
                    // Any part that is not blank goes through HashCombiner.combine with the
                    // current text first and the part second, and the result of that call is what
                    // gets returned.
                    text = HashCombiner.combine(text, part)
                }
                // The text comes back as the Any? result, so a caller that wants it as text has to
                // cast it to String.
                return text
            }
        }
    }
}
