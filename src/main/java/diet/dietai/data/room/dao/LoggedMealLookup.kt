/*
 * Maps rows of UserLoggedMealEntity into entity objects for one of three fixed queries, picked by
 * kind when invoke receives a connection object. Kind 0 looks up a single meal by randomId. Kind 1
 * fetches a user's most recent meal. Every other kind gathers up to five of a user's incomplete
 * meals that have fewer than five retries. All three branches skip soft-deleted rows, read the
 * same fifteen columns, rebuild the meal type through findMealType and the ingredients through
 * parseLoggedMeals, and close the statement in a finally block; the single key fills the query's
 * only placeholder, so it is a randomId for kind 0 and a userId otherwise.
 */
package diet.dietai.data.room.dao

import diet.dietai.data.room.Converters as DietTypeConverters
import diet.dietai.data.room.tables.UserLoggedMealEntity
import W3.Z
import W3.u0
import W3.y
import W3.y0

// kind selects which UserLoggedMealEntity query this callback runs
class LoggedMealLookup(
    val key: String,
    val converters: AppDatabase,
    val kind: Int
) : t9.k_2 {
    /**
     * Returns a UserLoggedMealEntity or null for kinds 0 and 1, and an ArrayList of them for any
     * other kind, so callers must cast according to the kind they built. Each branch casts m to
     * W3.a_2 before any statement exists, so an argument of another type throws ClassCastException
     * with nothing to close.
     */
    override fun invoke(m: Any?): Any? {
        // Only 0 and 1 are matched explicitly; kind 2, 7 or -1 all fall through to the
        // incomplete-meals query.
        return when (this.kind) {
            0 -> {
                val connection = m as W3.a_2
                // The randomId match is combined with "not isDeleted", so a soft-deleted meal is
                // reported as absent (null) rather than returned with isDeleted set to true.
                val statement = connection.y0("\n        SELECT * from UserLoggedMealEntity where randomId = ? and not isDeleted;\n        ")
                // The try begins right after the statement is obtained so that every exit below
                // reaches the close in finally: returns, conversion exceptions and failures while
                // passing the key.
                try {
                    statement.y(1, this.key)
                    // Each column name is passed to androidx.room.util.a_2.i once, before any row
                    // values are read, and the results are reused for every read below. Renaming a
                    // table column means changing the matching string here and in the other two
                    // branches.
                    val columnIndex = androidx.room.util.a_2.i(statement, "randomId")
                    val columnIndex2 = androidx.room.util.a_2.i(statement, "userId")
                    val columnIndex3 = androidx.room.util.a_2.i(statement, "text")
                    val columnIndex4 = androidx.room.util.a_2.i(statement, "image")
                    val columnIndex5 = androidx.room.util.a_2.i(statement, "name")
                    val columnIndex6 = androidx.room.util.a_2.i(statement, "date")
                    val columnIndex7 = androidx.room.util.a_2.i(statement, "portion")
                    val columnIndex8 = androidx.room.util.a_2.i(statement, "mealTypeEnum")
                    val columnIndex9 = androidx.room.util.a_2.i(statement, "ingredients")
                    val columnIndex10 = androidx.room.util.a_2.i(statement, "retryCount")
                    val columnIndex11 = androidx.room.util.a_2.i(statement, "dataComplete")
                    val columnIndex12 = androidx.room.util.a_2.i(statement, "isFavorite")
                    val columnIndex13 = androidx.room.util.a_2.i(statement, "isDeleted")
                    val columnIndex14 = androidx.room.util.a_2.i(statement, "creationTime")
                    val columnIndex15 = androidx.room.util.a_2.i(statement, "updateTime")
                    // The if reads at most one row. When u0 returns true, the current values are
                    // mapped and returned, otherwise the result is null. If randomId matched
                    // several undeleted rows, only the first would be used.
                    return if (statement.u0()) {
                        val string = statement.Z(columnIndex)
                        val string2 = statement.Z(columnIndex2)
                        // text and image are the only string columns checked with isNull, so they
                        // alone may come back as null; randomId, userId and name are read without
                        // a check.
                        val string3 = if (statement.isNull(columnIndex3)) {
                            null
                        } else {
                            statement.Z(columnIndex3)
                        }
                        val string4 = if (statement.isNull(columnIndex4)) {
                            null
                        } else {
                            statement.Z(columnIndex4)
                        }
                        val string5 = statement.Z(columnIndex5)
                        // date and portion come back as a Long and a Double and pass unchanged
                        // into constructor positions six and seven.
                        val j8 = statement.getLong(columnIndex6)
                        val d8 = statement.getDouble(columnIndex7)
                        // A NULL mealTypeEnum column leaves str as null, and that null is what
                        // findMealType receives.
                        val z7 = statement.isNull(columnIndex8)
                        var str: String? = null
                        if (!z7) {
                            str = statement.Z(columnIndex8)
                        }
                        val typeConverters = this.converters.typeConverters
                        // A null result from findMealType throws IllegalStateException, which
                        // aborts the whole call instead of returning a partial entity; the finally
                        // block still closes the statement.
                        val mteConverter = DietTypeConverters.findMealType(str)
                            ?: throw IllegalStateException("Expected NON-NULL 'diet.dietai.core.common.enums.MealTypeEnum', but it was NULL.")
                        var mealTypeEnum2 = mteConverter
                        // The ingredients column is read and handed to parseLoggedMeals, whose
                        // result fills the constructor slot after the meal type.
                        val loggedMeals = DietTypeConverters.parseLoggedMeals(statement.Z(columnIndex9))
                        // Stored integers become booleans by comparing against zero, so a
                        // dataComplete of 1 gives true and 0 gives false. retryCount stays numeric
                        // through toInt, and creationTime and updateTime pass through as longs.
                        // The argument order must match the constructor's.
                        return diet.dietai.data.room.tables.UserLoggedMealEntity(
                            string, string2, string3, string4, string5, j8, d8,
                            mealTypeEnum2,
                            loggedMeals,
                            statement.getLong(columnIndex10).toInt(),
                            statement.getLong(columnIndex11).toInt() != 0,
                            statement.getLong(columnIndex12).toInt() != 0,
                            statement.getLong(columnIndex13).toInt() != 0,
                            statement.getLong(columnIndex14),
                            statement.getLong(columnIndex15)
                        )
                    } else {
                        // No matching row yields null, not an exception, so callers must handle an
                        // absent meal.
                        null
                    }
                } finally {
                    // Runs on success, on the null path and on any exception, so no statement
                    // outlives the call.
                    statement.close()
                }
            }

            1 -> {
                val connection = m as W3.a_2
                // Here the placeholder is a userId. Ordering by creationTime descending with limit
                // 1 picks the newest undeleted meal: for creation times 100, 300 and 200, the row
                // with 300 is chosen.
                val statement = connection.y0("\n        SELECT * from UserLoggedMealEntity where userId = ? and not isDeleted order by creationTime desc limit 1;\n        ")
                try {
                    statement.y(1, this.key)
                    val columnIndex = androidx.room.util.a_2.i(statement, "randomId")
                    val columnIndex2 = androidx.room.util.a_2.i(statement, "userId")
                    val columnIndex3 = androidx.room.util.a_2.i(statement, "text")
                    val columnIndex4 = androidx.room.util.a_2.i(statement, "image")
                    val columnIndex5 = androidx.room.util.a_2.i(statement, "name")
                    val columnIndex6 = androidx.room.util.a_2.i(statement, "date")
                    val columnIndex7 = androidx.room.util.a_2.i(statement, "portion")
                    val columnIndex8 = androidx.room.util.a_2.i(statement, "mealTypeEnum")
                    val columnIndex9 = androidx.room.util.a_2.i(statement, "ingredients")
                    val columnIndex10 = androidx.room.util.a_2.i(statement, "retryCount")
                    val columnIndex11 = androidx.room.util.a_2.i(statement, "dataComplete")
                    val columnIndex12 = androidx.room.util.a_2.i(statement, "isFavorite")
                    val columnIndex13 = androidx.room.util.a_2.i(statement, "isDeleted")
                    val columnIndex14 = androidx.room.util.a_2.i(statement, "creationTime")
                    val columnIndex15 = androidx.room.util.a_2.i(statement, "updateTime")
                    // As in kind 0, at most one row is read, and a user with no undeleted meals
                    // gets null.
                    return if (statement.u0()) {
                        val string = statement.Z(columnIndex)
                        val string2 = statement.Z(columnIndex2)
                        val string3 = if (statement.isNull(columnIndex3)) {
                            null
                        } else {
                            statement.Z(columnIndex3)
                        }
                        val string4 = if (statement.isNull(columnIndex4)) {
                            null
                        } else {
                            statement.Z(columnIndex4)
                        }
                        val string5 = statement.Z(columnIndex5)
                        val j8 = statement.getLong(columnIndex6)
                        val d8 = statement.getDouble(columnIndex7)
                        val z7 = statement.isNull(columnIndex8)
                        var str: String? = null
                        if (!z7) {
                            str = statement.Z(columnIndex8)
                        }
                        val typeConverters = this.converters.typeConverters
                        // Uses the same meal type rule as kind 0: a null from findMealType throws
                        // IllegalStateException, and the row is discarded.
                        val mteConverter2 = DietTypeConverters.findMealType(str)
                            ?: throw IllegalStateException("Expected NON-NULL 'diet.dietai.core.common.enums.MealTypeEnum', but it was NULL.")
                        var mealTypeEnum3 = mteConverter2
                        val loggedMeals2 = DietTypeConverters.parseLoggedMeals(statement.Z(columnIndex9))
                        return diet.dietai.data.room.tables.UserLoggedMealEntity(
                            string, string2, string3, string4, string5, j8, d8,
                            mealTypeEnum3,
                            loggedMeals2,
                            statement.getLong(columnIndex10).toInt(),
                            statement.getLong(columnIndex11).toInt() != 0,
                            statement.getLong(columnIndex12).toInt() != 0,
                            statement.getLong(columnIndex13).toInt() != 0,
                            statement.getLong(columnIndex14),
                            statement.getLong(columnIndex15)
                        )
                    } else {
                        // Null here means the user has no undeleted meal at all.
                        null
                    }
                } finally {
                    // Closes the statement on every path out of this branch, including thrown
                    // conversion errors.
                    statement.close()
                }
            }

            else -> {
                val connection = m as W3.a_2
                // Selects a user's rows still flagged dataComplete = 0 whose retryCount is below
                // 5, newest first, at most five. A row with retryCount 4 qualifies while one with
                // 5 is excluded, and a sixth qualifying row is left out by the limit.
                val statement = connection.y0("\n        SELECT * from UserLoggedMealEntity where userId = ? and dataComplete = 0 and retryCount < 5 and not isDeleted order by creationTime desc limit 5;\n        ")
                try {
                    statement.y(1, this.key)
                    val columnIndex = androidx.room.util.a_2.i(statement, "randomId")
                    val columnIndex2 = androidx.room.util.a_2.i(statement, "userId")
                    val columnIndex3 = androidx.room.util.a_2.i(statement, "text")
                    val columnIndex4 = androidx.room.util.a_2.i(statement, "image")
                    val columnIndex5 = androidx.room.util.a_2.i(statement, "name")
                    val columnIndex6 = androidx.room.util.a_2.i(statement, "date")
                    val columnIndex7 = androidx.room.util.a_2.i(statement, "portion")
                    val columnIndex8 = androidx.room.util.a_2.i(statement, "mealTypeEnum")
                    val columnIndex9 = androidx.room.util.a_2.i(statement, "ingredients")
                    val columnIndex10 = androidx.room.util.a_2.i(statement, "retryCount")
                    val columnIndex11 = androidx.room.util.a_2.i(statement, "dataComplete")
                    val columnIndex12 = androidx.room.util.a_2.i(statement, "isFavorite")
                    val columnIndex13 = androidx.room.util.a_2.i(statement, "isDeleted")
                    val columnIndex14 = androidx.room.util.a_2.i(statement, "creationTime")
                    val columnIndex15 = androidx.room.util.a_2.i(statement, "updateTime")
                    // The list starts empty, so a user with no matching rows gets an empty
                    // ArrayList rather than null.
                    val arrayList = ArrayList<UserLoggedMealEntity>()
                    // Unlike the single-row branches, this loop maps one entity per pass for as
                    // long as u0 returns true. It appends them in the query's newest-first order,
                    // and the query's limit caps the list at five.
                    while (statement.u0()) {
                        val string = statement.Z(columnIndex)
                        val string2 = statement.Z(columnIndex2)
                        val string3 = if (statement.isNull(columnIndex3)) {
                            null
                        } else {
                            statement.Z(columnIndex3)
                        }
                        val string4 = if (statement.isNull(columnIndex4)) {
                            null
                        } else {
                            statement.Z(columnIndex4)
                        }
                        val string5 = statement.Z(columnIndex5)
                        val j8 = statement.getLong(columnIndex6)
                        val d8 = statement.getDouble(columnIndex7)
                        val z7 = statement.isNull(columnIndex8)
                        var str: String? = null
                        if (!z7) {
                            str = statement.Z(columnIndex8)
                        }
                        val typeConverters = this.converters.typeConverters
                        // If any row's meal type maps to null, the exception ends the call and the
                        // entities already collected are dropped, because the list is returned
                        // only after the loop finishes.
                        val mteConverter3 = DietTypeConverters.findMealType(str)
                            ?: throw IllegalStateException("Expected NON-NULL 'diet.dietai.core.common.enums.MealTypeEnum', but it was NULL.")
                        var mealTypeEnum5 = mteConverter3
                        val loggedMeals3 = DietTypeConverters.parseLoggedMeals(statement.Z(columnIndex9))
                        // The constructor arguments follow the same column order as in the other
                        // two branches, so list elements are shaped exactly like the entities from
                        // kinds 0 and 1.
                        arrayList.add(
                            diet.dietai.data.room.tables.UserLoggedMealEntity(
                                string, string2, string3, string4, string5, j8, d8,
                                mealTypeEnum5,
                                loggedMeals3,
                                statement.getLong(columnIndex10).toInt(),
                                statement.getLong(columnIndex11).toInt() != 0,
                                statement.getLong(columnIndex12).toInt() != 0,
                                statement.getLong(columnIndex13).toInt() != 0,
                                statement.getLong(columnIndex14),
                                statement.getLong(columnIndex15)
                            )
                        )
                    }
                    // Returned typed as Any?, so the caller must cast it to the list type.
                    return arrayList
                } finally {
                    // Closes the statement whether the loop finished or a row's conversion threw.
                    statement.close()
                }
            }
        }
    }
}
