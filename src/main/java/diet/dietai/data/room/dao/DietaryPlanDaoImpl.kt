/*
 * Reads and writes UserDietaryPlanEntity rows through the database it is given.
 * observeDietaryPlans ties a DaoQueryCallable for the user and day to that table's name. insertAll
 * turns the list into an entity array and passes it to UserDietaryPlanWriteAction with kind 0,
 * which routes it through upsertAdapter.
 */
package diet.dietai.data.room.dao

import androidx.room.util.a_2
import diet.dietai.data.room.tables.UserDietaryPlanEntity
import diet.dietai.data.room.Converters as DietTypeConverters

class DietaryPlanDaoImpl(
    val database: androidx.room.x_2
) : DietDao() {
    val converters = DietTypeConverters(1)
    val insertionAdapter = DaoInsertionAdapter(this, 5)
    val upsertAdapter = q7.h_2(DaoInsertionAdapter(this, 6), 19, DaoUpdateAdapter(this, 4), false)

    override fun observeDietaryPlans(userId: String, yyyymmdd: String): androidx.room.coroutines.j_2 {
        val tables = arrayOf("UserDietaryPlanEntity")
        val queryCallable = DaoQueryCallable(userId, yyyymmdd, this)
        return androidx.work.impl.model.f.p(database, false, tables, queryCallable)
    }

    override suspend fun insertAll(list: List<Any>) {
        // Any item that is not a UserDietaryPlanEntity throws ClassCastException here, before the
        // write runs.
        a_2.p(
            database,
            false,
            true,
            UserDietaryPlanWriteAction(this, list.map { it as UserDietaryPlanEntity }.toTypedArray(), 0)
        )
    }
}
