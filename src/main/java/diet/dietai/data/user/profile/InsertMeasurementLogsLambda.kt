/*
 * Saves a batch of domain profiles in two steps: every profile is converted to an entity and
 * inserted through the profile store, then one measurement log per profile is inserted through the
 * measurement DAO. Each log carries the profile's user id, date string and weight.
 */
package diet.dietai.data.user.profile

import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.room.dao.MeasurementDaoImpl
import diet.dietai.data.room.dao.ProfileStore
import diet.dietai.data.room.tables.UserMeasurementLogEntity
import diet.dietai.data.room.tables.UserProfileEntity
import diet.dietai.domain.model.ProfileDataModel

import kotlinx.coroutines.CoroutineScope

class InsertMeasurementLogsLambda (private val owner: UserProfileModelRepositoryImp,private val list: List<ProfileDataModel>) {
    private val editor: ProfileStore = owner.userProfileDao as ProfileStore

    suspend operator fun invoke(scope: CoroutineScope) {

        val entityList: List<diet.dietai.data.room.tables.UserProfileEntity> = list.map { profile  ->
            UserProfileEntity.toEntity(profile)
        }

        // Profiles are inserted before any log is built, so if this call throws, no logs are
        // written.
        editor.insertProfiles(entityList)
        val entities:List<diet.dietai.data.room.tables.UserMeasurementLogEntity> = list.map { profile ->
            val userId = profile.userId
            val yyyymmdd: String = profile.yyyymmdd
            // Whatever numeric type weightKg has, it is widened to Double; for example, a Float
            // 70.5 becomes 70.5.
            val weightKg: Double = profile.weightKg.toDouble()
            // Every log gets false as its fourth argument, and the two timestamps read the clock
            // separately, so they can differ by a millisecond.
            UserMeasurementLogEntity(
                userId,
                yyyymmdd,
                weightKg,
                false,
                TimeUtils.currentTimeMillis(),
                TimeUtils.currentTimeMillis()
            )
        }
        (owner.userMeasurementDao as MeasurementDaoImpl).insertLogs(entities)

    }
}
