/*
 * Writes account data and synced data into the local Room database. Migrating to a new user id and
 * applying a server sync each run their helper lambda inside one transaction, so that helper's
 * writes commit or roll back together. After a sync, a profile without an active plan is given the
 * first dietary plan available.
 */
package diet.dietai.data.room.repository

import androidx.room.withTransaction
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.data.room.dao.ChatDao
import diet.dietai.data.room.dao.CustomExerciseDao
import diet.dietai.data.room.dao.DietDao
import diet.dietai.data.room.dao.LoggedExerciseDaoBase
import diet.dietai.data.room.dao.LoggedMealDaoBase
import diet.dietai.data.room.dao.MeasurementLogDao
import diet.dietai.data.room.dao.MigrateAnonUserLambda
import diet.dietai.data.room.dao.SaveUserDataLambda
import diet.dietai.data.room.dao.UserDataSyncer
import diet.dietai.data.room.dao.UserProfileResolver
import diet.dietai.domain.model.UserDataOutput
import kotlinx.coroutines.delay
import prefs.Prefs
import network.retry.ImageHandlerService
import network.retry.ProfileModelRepository
import network.retry.UserAuthRepository
import network.retry.observeUserAuth

class UserDataRepositoryImpl (
    private val dao: UserDataSyncer,
    private val dietDao: DietDao,
    private val userRepo: UserAuthRepository,
    private val profileModelRepository: ProfileModelRepository,
    private val loggedMealDao: LoggedMealDaoBase,
    private val profileDao: UserProfileResolver,
    private val measurementDao: MeasurementLogDao,
    private val exerciseLogDao: LoggedExerciseDaoBase,
    private val customExerciseDao: CustomExerciseDao,
    private val imageHandlerService: ImageHandlerService,
    private val userWeekPlanDao: ChatDao,
) {

    public suspend fun saveUserSettings(
        oldUserId: String,
        newUserId: String,
        time: Long
    ) {

        dao.db.withTransaction {
            MigrateAnonUserLambda(
                dao,
                oldUserId,
                newUserId,
                time,
                profileDao,
                dietDao,
                measurementDao,
                loggedMealDao,
                exerciseLogDao,
                customExerciseDao
            ).invoke()
        }
    }

    public suspend fun syncUserData(userData: UserDataOutput, oldSyncTime: Long) {
        // With no discount the stored preference is left untouched. A present discount is
        // converted to Double, rounded and saved as an Int.
        userData.dietDiscount?.toDouble()?.let {
            val rd = AppUtils.roundToNearestFive(it)
            Prefs.repo.putInt(rd, "__setFitDiscount")
        }
        // Takes the earlier of the two sync times: for example, 5000 and 3000 give 3000. This
        // value stamps the profile update below.
        val time = oldSyncTime.coerceAtMost(userData.syncTimeMs)
        // Reads the user id once from the current auth value; later auth changes during the sync
        // are not seen.
        val uid = userRepo.observeUserAuth().value.userId
        dao.db.withTransaction {
            SaveUserDataLambda(
                dao,
                userData,
                uid,
                oldSyncTime,
                time,
                profileDao,
                dietDao,
                loggedMealDao,
                measurementDao,
                exerciseLogDao,
                customExerciseDao,
                imageHandlerService,
                userWeekPlanDao
            ).invoke()
        }

        delay(100)
        // A non-blank active plan ends the sync here, so an existing choice is never replaced.
        if (!profileModelRepository.observeProfile().value.activePlan.isNullOrBlank()) {
            return
        }
        // Plans from the sync data are used when non-empty; otherwise the locally stored plans for
        // uid are used. If both are empty, nothing is saved.
        val al =
            if (userData.dietaryPlans.isNullOrEmpty()) dietDao.observeDietaryPlans(uid) else userData.dietaryPlans
        if (!al.isNullOrEmpty()) {
            val prof = profileModelRepository.observeProfile().value
            profileModelRepository.saveProfile(
                prof.copy(
                    activePlan = al[0].randomId,
                    updateTime = time
                )
            )
        }
    }
}
