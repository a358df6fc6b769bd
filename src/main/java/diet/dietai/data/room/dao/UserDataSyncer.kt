package diet.dietai.data.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import diet.dietai.data.room.tables.UserCustomExerciseEntity
import diet.dietai.data.room.tables.UserDietaryPlanEntity
import diet.dietai.data.room.tables.UserLoggedExerciseEntity
import diet.dietai.data.room.tables.UserLoggedMealEntity
import diet.dietai.data.room.tables.UserMeasurementLogEntity
import diet.dietai.data.room.tables.UserProfileEntity
import diet.dietai.data.room.tables.UserWeeklyDietaryPlanEntity
import diet.dietai.domain.model.UserDataOutput
import network.retry.ImageHandlerService

/**
 * The DAO whose transactions span the user tables (cloud sync, signing in over an anonymous
 * user), the generated implementation merged in; the database hands it out as userDataSyncer()
 * (index 6). Callers wrap its work in one Room transaction on [db].
 */
class UserDataSyncer(@JvmField val db: RoomDatabase) {
    val database: RoomDatabase get() = db
}

/** The bodies of UserDataSyncer's two transactions. */
object UserDataTransactions {

    /** Tables whose rows carry the owning user's id. */
    private val USER_TABLES = arrayOf(
        "UserProfileEntity", "UserDietaryPlanEntity", "UserMeasurementLogEntity", "UserLoggedMealEntity",
        "UserLoggedExerciseEntity", "UserCustomExerciseEntity", "UserWeeklyDietaryPlanEntity"
    )

    /**
     * Moves every row of [anonUserId] to [userId], stamped [time] so the next sync sends them. A
     * row the signed-in user already has for the same key (profile or weight of a day) is replaced.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun importUserData(
        syncer: UserDataSyncer,
        anonUserId: String,
        userId: String,
        time: Long,
        profileDao: UserProfileResolver,
        dietPlanDao: DietDao,
        measurementDao: MeasurementLogDao,
        loggedMealDao: LoggedMealDaoBase,
        exerciseLogDao: ExerciseLogDao,
        customExerciseDao: CustomExerciseDao
    ) {
        if (anonUserId == userId) return
        performSuspending(syncer.db, false, true) { connection ->
            for (table in USER_TABLES) {
                connection.execute("UPDATE OR REPLACE $table SET userId = ?, updateTime = ? WHERE userId = ?", userId, time, anonUserId)
            }
        }
    }

    /**
     * Stores what the server sent for [userId]: every profile, plan, weight, meal, exercise and
     * custom exercise replaces the local row with the same key.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun syncUserData(
        syncer: UserDataSyncer,
        data: UserDataOutput,
        userId: String,
        time: Long,
        updateTime: Long,
        profileDao: UserProfileResolver,
        dietPlanDao: DietDao,
        loggedMealDao: LoggedMealDaoBase,
        measurementDao: MeasurementLogDao,
        exerciseLogDao: ExerciseLogDao,
        customExerciseDao: CustomExerciseDao,
        imageHandlerService: ImageHandlerService,
        userWeekPlanDao: ChatDao
    ) {
        val profiles = data.profiles.map { UserProfileEntity.toEntity(it) }
        val plans = data.dietaryPlans.map { UserDietaryPlanEntity.toEntity(it) }
        val weeklyPlans = data.weeklyDietaryPlans.map { UserWeeklyDietaryPlanEntity.toEntity(it) }
        val measurements = data.measurementLogs.map { UserMeasurementLogEntity.toEntity(it) }
        val meals = data.mealLogs.map { UserLoggedMealEntity.toEntity(it, imageHandlerService) }
        val exercises = data.exerciseLogs.map { UserLoggedExerciseEntity.toEntity(it) }
        val customExercises = data.customExercises.map { UserCustomExerciseEntity.toEntity(it) }
        performSuspending(syncer.db, false, true) { connection ->
            (profileDao as UserProfileResolverImpl).entityAdapter.upsert(connection, profiles)
            (dietPlanDao as DietaryPlanDaoImpl).upsertAdapter.upsert(connection, plans)
            userWeekPlanDao.entityAdapter.upsert(connection, weeklyPlans)
            (measurementDao as MeasurementDaoImpl).entityAdapter.upsert(connection, measurements)
            (loggedMealDao as LoggedMealDao_Impl).updateAdapter.upsert(connection, meals)
            (exerciseLogDao as LoggedExerciseDaoImpl).entityAdapter.upsert(connection, exercises)
            customExerciseDao.entityAdapter.upsert(connection, customExercises)
        }
    }
}
