/*
 * Runs a sync action built from a time, a user id and the diet plan DAO on that DAO's Room
 * database, read-only and outside a transaction. It passes the action's result back unchanged.
 */
package diet.dietai.data.room.repository

import androidx.room.util.performSuspending

import diet.dietai.data.room.dao.DietaryPlanDaoImpl
import diet.dietai.data.room.dao.UserSyncAction

class UserTimeDeleteLambda(
    private val `this$0`: UserDietPlanRepositoryImpl,
    private val `$time`: Long,
    private val `$user`: String,
) {
    suspend operator fun invoke(): Any? {
        val dao = `this$0`.dao as DietaryPlanDaoImpl
        return performSuspending(
            dao.database,
            true,
            false,
            UserSyncAction(`$time`, `$user`, dao, 4)
        )
    }
}
