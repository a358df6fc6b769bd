/*
 * Writes a diet plan for one user and plan id, updating the stored plan when the lookup finds one
 * and inserting a new row otherwise. The lookup and the write both run on the plan DAO's Room
 * database.
 */
package diet.dietai.data.room.repository

import android.os.SystemClock

import androidx.compose.foundation.gestures.H_2
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

import com.google.android.gms.internal.firebase_auth_api.a_2

import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.dao.DietaryPlanDaoImpl
import diet.dietai.data.room.dao.UserDietaryPlanWriteAction
import diet.dietai.data.room.tables.UserDietaryPlanEntity
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.UserDietPlan

import java.time.LocalDateTime

class UpsertDietPlanLambda(
    private val `this$0`: UserDietPlanRepositoryImpl,
    private val `$user`: String,
    private val `$planId`: String,
    private val `$plan`: DietPlan,
) {
    suspend operator fun invoke() {
        val dao = `this$0`.dao as DietaryPlanDaoImpl
        // A null result from the lookup for this user and plan id sends control to the insert
        // branch.
        val existing =
            performBlocking(dao.database, true, false, H_2(`$user`, 18, `$planId`, dao)) as UserDietPlan?
        if (existing != null) {
            // Only the plan data and the update time change, while user, id, deleted flag and
            // creation time come from the stored plan. With a synced time of 1,000,000, a synced
            // elapsed time of 400 and an elapsed time of 1,000, the update time is 1,000 +
            // 1,000,000 − 400 = 1,000,600.
            val entity = UserDietaryPlanEntity(
                existing.userId,
                existing.randomId,
                `$plan`,
                existing.isDeleted,
                existing.creationTime,
                // Uses the synced clock when it is set, otherwise the device time
                if (TimeUtils.getNtpTimeMillis() > 0 && TimeUtils.getSyncedElapsedMillis() > 0) SystemClock.elapsedRealtime() + TimeUtils.getNtpTimeMillis() - TimeUtils.getSyncedElapsedMillis() else a_2.c(
                    LocalDateTime.now()
                )
            )
            performSuspending(dao.database, false, true, UserDietaryPlanWriteAction(dao, arrayOf(entity), 0))
        } else {
            val entity = UserDietaryPlanEntity(`$user`, `$planId`, `$plan`, false)
            performSuspending(dao.database, false, true, UserDietaryPlanWriteAction(dao, arrayOf(entity), 1))
        }
    }
}
