/*
 * Captures one user's data, both timestamps, and every dao and service needed to store it. On
 * invoke it passes them unchanged to UserDataTransactions.syncUserData, so building the object
 * does no work until it is invoked.
 */
package diet.dietai.data.room.dao

import diet.dietai.domain.model.UserDataOutput
import network.retry.ImageHandlerService

// Suspending block that stores a user's data through the given DAOs
class SaveUserDataLambda(
    private val syncer: UserDataSyncer,
    private val data: UserDataOutput,
    private val userId: String,
    private val time: Long,
    private val updateTime: Long,
    private val profileDao: UserProfileResolver,
    private val dietPlanDao: DietDao,
    private val loggedMealDao: LoggedMealDaoBase,
    private val measurementDao: MeasurementLogDao,
    private val exerciseLogDao: ExerciseLogDao,
    private val customExerciseDao: CustomExerciseDao,
    private val imageHandlerService: ImageHandlerService,
    private val userWeekPlanDao: ChatDao
) {
    /**
     * Arguments follow constructor order. Here loggedMealDao comes before measurementDao, the
     * reverse of MigrateAnonUserLambda, so keep each call aligned when editing either one.
     */
    suspend operator fun invoke() {
        UserDataTransactions.syncUserData(
            syncer,
            data,
            userId,
            time,
            updateTime,
            profileDao,
            dietPlanDao,
            loggedMealDao,
            measurementDao,
            exerciseLogDao,
            customExerciseDao,
            imageHandlerService,
            userWeekPlanDao
        )
    }
}
