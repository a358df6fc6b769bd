/*
 * Runs a date-range query over UserLoggedMealEntity for one user and maps every matching row into
 * a UserLoggedMealEntity list. Kinds 0 and 1 cast userId to String and converters to AppDatabase,
 * then pass the user, startDate and endDate for the query's three placeholders. The results come
 * back in creationTime order from oldest to newest. Each row goes through the same column mapping
 * as LoggedMealLookup: nullable text and image, the meal type through findMealType, ingredients
 * through parseLoggedMeals, and integer flags compared with zero, with the statement closed in a
 * finally block.
 */
package diet.dietai.data.room.dao

import diet.dietai.data.room.Converters as DietTypeConverters
import diet.dietai.data.room.tables.UserLoggedMealEntity
import O0.a
import O0.b
import O0.c
import O0.e
import O0.h
import O0.i
import O0.j
import O0.k
import O0.g0
import O0.l0
import O0.c0
import O0.Q
import q0.e
import q0.Z
import q0.U
import q0.P
import q0.o0
import W3.Z
import W3.f
import W3.u0
import W3.y
import W3.y0

// kind 0 and 1 query logged meals in a date range; any other kind was a library draw case (the library runs its own copy)
class LoggedMealRangeQuery(
    val userId: Any,
    val startDate: Long,
    val endDate: Long,
    val converters: Any,
    val kind: Int
) : t9.k_2 {
    /**
     * Kinds 0 and 1 run the same query and return an ArrayList of UserLoggedMealEntity. Any other
     * kind throws. The fields are typed Any, so each branch casts them.
     */
    override fun invoke(m: Any?): Any? {
        // Only 0 and 1 match. Kind 2, for example, reaches the else branch and throws
        // UnsupportedOperationException with the kind in its message, without touching the
        // connection.
        return when (this.kind) {
            0 -> {
                // Both casts run before any statement exists, so a userId that is not a String or
                // a converters value that is not an AppDatabase throws ClassCastException with
                // nothing left to close.
                val userIdText = this.userId as String
                val database = this.converters as AppDatabase
                val connection = m as W3.a_2
                // Both date bounds are inclusive. With startDate 100 and endDate 200, rows dated
                // 100, 150 and 200 match while 99 and 201 do not. If startDate exceeds endDate, no
                // row can match and the list comes back empty. No limit is applied, so every
                // undeleted row in the range is returned.
                val statement = connection.y0("\n        SELECT * from UserLoggedMealEntity where userId = ? and date >= ? and date <= ? and not isDeleted order by creationTime asc;\n        ")
                try {
                    // The numbers 1, 2 and 3 paired with the user text, startDate and endDate
                    // follow the order of the query's ? marks: userId, lower date, upper date.
                    // Exchanging the two dates would turn an ordinary range into an empty one.
                    statement.y(1, userIdText)
                    statement.f(2, this.startDate)
                    statement.f(3, this.endDate)
                    // Each column name goes through androidx.room.util.a_2.i once, before the
                    // loop, and the results are reused for every row. The strings must match the
                    // table's column names exactly.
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
                    // Starts empty, so a range with no matching rows yields an empty list rather
                    // than null.
                    val arrayList = ArrayList<UserLoggedMealEntity>()
                    // Rows are appended in ascending creationTime order, so the first element is
                    // the oldest meal in the range. Creation times 300, 100 and 200 come out as
                    // 100, 200, 300.
                    while (statement.u0()) {
                        val string = statement.Z(columnIndex)
                        val string2 = statement.Z(columnIndex2)
                        // Only text and image tolerate NULL and become null fields; the other
                        // string columns are read without a check.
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
                        // A NULL mealTypeEnum column is passed on to findMealType as a null str.
                        val z7 = statement.isNull(columnIndex8)
                        var str: String? = null
                        if (!z7) {
                            str = statement.Z(columnIndex8)
                        }
                        val typeConverters = database.typeConverters
                        // If findMealType returns null, the IllegalStateException ends the call
                        // and the rows collected so far are dropped. The finally block still
                        // closes the statement.
                        val mteConverter = DietTypeConverters.findMealType(str)
                            ?: throw IllegalStateException("Expected NON-NULL 'diet.dietai.core.common.enums.MealTypeEnum', but it was NULL.")
                        var mealTypeEnum2 = mteConverter
                        val loggedMeals = DietTypeConverters.parseLoggedMeals(statement.Z(columnIndex9))
                        // Flags are decoded by comparing against zero, so an isFavorite of 1
                        // becomes true and 0 becomes false. retryCount goes through toInt, and the
                        // two timestamps stay as longs.
                        arrayList.add(
                            diet.dietai.data.room.tables.UserLoggedMealEntity(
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
                        )
                    }
                    // Returned typed as Any?, so the caller casts it to the list type.
                    return arrayList
                } finally {
                    // Runs on a normal return and on any exception while passing values or mapping
                    // rows, releasing the statement either way.
                    statement.close()
                }
            }

            // Kind 1 repeats kind 0 step for step with the same SQL text. A change to the query or
            // the mapping must be made in both branches for the two kinds to keep returning the
            // same rows.
            1 -> {
                val userIdText = this.userId as String
                val database = this.converters as AppDatabase
                val connection = m as W3.a_2
                // Same inclusive range and ascending creationTime order as kind 0, with no limit.
                val statement = connection.y0("\n        SELECT * from UserLoggedMealEntity where userId = ? and date >= ? and date <= ? and not isDeleted order by creationTime asc;\n        ")
                try {
                    statement.y(1, userIdText)
                    statement.f(2, this.startDate)
                    statement.f(3, this.endDate)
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
                    val arrayList = ArrayList<UserLoggedMealEntity>()
                    // Maps one entity per pass for as long as u0 returns true, keeping the
                    // oldest-first order.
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
                        val typeConverters = database.typeConverters
                        // Same meal type rule as kind 0: a null result throws
                        // IllegalStateException and discards the list built so far.
                        val mteConverter2 = DietTypeConverters.findMealType(str)
                            ?: throw IllegalStateException("Expected NON-NULL 'diet.dietai.core.common.enums.MealTypeEnum', but it was NULL.")
                        var mealTypeEnum3 = mteConverter2
                        val loggedMeals2 = DietTypeConverters.parseLoggedMeals(statement.Z(columnIndex9))
                        arrayList.add(
                            diet.dietai.data.room.tables.UserLoggedMealEntity(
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
                        )
                    }
                    // Same list contract as kind 0: possibly empty, never null.
                    return arrayList
                } finally {
                    // Closes the statement on every exit from this branch, including thrown
                    // mapping errors.
                    statement.close()
                }
            }

            else -> throw UnsupportedOperationException("library case $kind: the library runs its own copy")
        }
    }
}
