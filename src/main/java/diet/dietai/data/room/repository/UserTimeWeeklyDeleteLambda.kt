/*
 * Runs the same kind of sync action as UserTimeDeleteLambda, but against the weekly plan store and
 * its database. It also runs read-only and outside a transaction and returns the action's result
 * unchanged.
 */
package diet.dietai.data.room.repository

import androidx.room.util.performSuspending

import diet.dietai.data.room.dao.DietPlanStore
import diet.dietai.data.room.dao.UserSyncAction

class UserTimeWeeklyDeleteLambda(
    private val `this$0`: UserDietPlanRepositoryImpl,
    private val `$time`: Long,
    private val `$user`: String,
) {
    suspend operator fun invoke(): Any? {
        val dao = `this$0`.weeklyDao as DietPlanStore
        return performSuspending(
            dao.database,
            true,
            false,
            UserSyncAction(`$time`, `$user`, dao, 6)
        )
    }
}
