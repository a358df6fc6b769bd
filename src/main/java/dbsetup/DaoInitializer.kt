package dbsetup

import diet.dietai.data.room.AppDatabase_Impl
import diet.dietai.data.room.dao.AppServices
import diet.dietai.data.room.dao.ChatDao
import diet.dietai.data.room.dao.CustomExerciseDao
import diet.dietai.data.room.dao.DietaryPlanDaoImpl
import diet.dietai.data.room.dao.HCSyncDao
import diet.dietai.data.room.dao.GPTMessageDao
import diet.dietai.data.room.dao.LoggedExerciseDaoImpl
import diet.dietai.data.room.dao.LoggedMealDao_Impl
import diet.dietai.data.room.dao.LogsRDao
import diet.dietai.data.room.dao.MeasurementDaoImpl
import diet.dietai.data.room.dao.UserDataSyncer
import diet.dietai.data.room.dao.UserProfileResolverImpl

/**
 * Builds one of AppDatabase_Impl's DAOs on first use; [index] names the DAO, paired with the
 * getter that casts it (0 logsRDao, 1 customExerciseDao, 2 chatDao, 3 embeddingDao,
 * 4 databaseOperations, 5 dietDao, 6 userDataSyncer, 7 loggedMealDao, 8 measurementLogDao,
 * 9 gptMessageDao, 10 loggedExerciseDao, 11 userProfileResolver).
 */
class DaoInitializer(
    private val database: AppDatabase_Impl,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> LogsRDao(database)
        1 -> CustomExerciseDao(database)
        2 -> ChatDao(database)
        3 -> HCSyncDao(database)
        4 -> AppServices(database)
        5 -> DietaryPlanDaoImpl(database)
        6 -> UserDataSyncer(database)
        7 -> LoggedMealDao_Impl(database)
        8 -> MeasurementDaoImpl(database)
        9 -> GPTMessageDao(database)
        10 -> LoggedExerciseDaoImpl(database)
        11 -> UserProfileResolverImpl(database)
        else -> throw AssertionError(index)
    }
}
