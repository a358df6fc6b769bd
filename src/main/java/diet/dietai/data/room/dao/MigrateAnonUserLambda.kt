/*
 * Holds everything a migration needs so the work can run later as one suspending call. Invoking it
 * passes the syncer, both ids, the time and the six dao fields to
 * UserDataTransactions.importUserData, in constructor order.
 */
package diet.dietai.data.room.dao

// Suspending block that moves an anonymous user's data to a user id
class MigrateAnonUserLambda(
    private val syncer: UserDataSyncer,
    private val anonUserId: String,
    private val userId: String,
    private val time: Long,
    private val profileDao: UserProfileResolver,
    private val dietPlanDao: DietDao,
    private val measurementDao: MeasurementLogDao,
    private val loggedMealDao: LoggedMealDaoBase,
    private val exerciseLogDao: ExerciseLogDao,
    private val customExerciseDao: CustomExerciseDao
) {
    /**
     * Constructing the object does no work; all of it happens on each invoke.
     */
    suspend operator fun invoke() {
        UserDataTransactions.importUserData(
            syncer,
            anonUserId,
            userId,
            time,
            profileDao,
            dietPlanDao,
            measurementDao,
            loggedMealDao,
            exerciseLogDao,
            customExerciseDao
        )
    }
}
