/*
 * Room database implementation that hands out DAO instances and describes the schema to Room. Each
 * DAO accessor reads a lazily built DaoInitializer for a fixed index and casts the result to the
 * DAO type, so each DAO is created on first use, once per database object. The index, not the
 * field name, decides which DAO comes back: 0 LogsRDao, 1 CustomExerciseDao, 2 ChatDao, 3
 * EmbeddingDao, 4 DatabaseOperations, 5 DietDao, 6 UserDataSyncer, 7 LoggedMealDaoBase, 8
 * MeasurementLogDao, 9 GPTMessageDao, 10 LoggedExerciseDaoBase, 11 UserProfileResolver. The
 * remaining overrides give Room the invalidation tracker, the open delegate, the auto-migrations
 * and the type-converter needs.
 */
package diet.dietai.data.room

import androidx.room.InvalidationTracker
import db.migration.AppDatabaseSchemaDelegate
import dbsetup.DaoInitializer
import delegates.OpenDelegate
import diet.dietai.data.room.dao.CustomExerciseDao
import diet.dietai.data.room.dao.DatabaseOperations
import diet.dietai.data.room.dao.DietDao
import diet.dietai.data.room.dao.EmbeddingDao
import diet.dietai.data.room.dao.GPTMessageDao
import diet.dietai.data.room.dao.LoggedExerciseDaoBase
import diet.dietai.data.room.dao.LoggedMealDaoBase
import diet.dietai.data.room.dao.LogsRDao
import diet.dietai.data.room.dao.ChatDao
import diet.dietai.data.room.dao.MeasurementLogDao
import diet.dietai.data.room.dao.UserDataSyncer
import diet.dietai.data.room.dao.UserProfileResolver
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
     * instance. The casts in the accessors throw ClassCastException if an index yields a different
     * DAO type.
     */
    private val planDaoLazy =
        lazy(
        DaoInitializer(
        this, 0))

    override fun loggedMealDao(): LoggedMealDaoBase {
        val value = mealDaoLazy.value as LoggedMealDaoBase
        return value  }

    override fun logsRDao(): LogsRDao {
        val value = planDaoLazy.value as LogsRDao
        return value  }

    override fun userDataSyncer(): UserDataSyncer {
        // Served by index 6, held in weeklyPlanDaoLazy.
        val value = weeklyPlanDaoLazy.value as UserDataSyncer
        return value  }

    override fun customExerciseDao(): CustomExerciseDao {
        val value = measurementDaoLazy.value as CustomExerciseDao
        return value  }

    override fun dietDao(): diet.dietai.data.room.dao.DietDao {
        val value = logDaoLazy.value as DietDao
        return value  }

    override fun measurementLogDao(): MeasurementLogDao {
        val value = foodDaoLazy.value as MeasurementLogDao
        return value  }

    override fun userProfileResolver(): UserProfileResolver {
        // Served by index 11, held in customExerciseDaoLazy, while customExerciseDao() uses index
        // 1.
        val value = customExerciseDaoLazy.value as UserProfileResolver
        return value  }

    override fun chatDao(): ChatDao {
        val value = chatDaoLazy.value as ChatDao
        return value  }

    public override
    /**
     * No auto-migrations are declared, so this method and requiredAutoMigrations both return empty
     * collections; the spec map argument is ignored.
     */
    fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>,): List<*> = arrayListOf<Any>(
    )

    /**
     * Declaration order does not matter: every initializer runs during construction, and each lazy
     * is read only when its accessor is called.
     */
    private val measurementDaoLazy =
        lazy(
        DaoInitializer(
        this, 1))
    private val logDaoLazy =
        lazy(
        DaoInitializer(
        this, 5))
    private val weeklyPlanDaoLazy =
        lazy(
        DaoInitializer(
        this, 6))
    private val mealDaoLazy =
        lazy(
        DaoInitializer(
        this, 7))
    private val foodDaoLazy =
        lazy(
        DaoInitializer(
        this, 8))
    private val exerciseDaoLazy =
        lazy(
        DaoInitializer(
        this, 9))
    private val profileDaoLazy =
        lazy(
        DaoInitializer(
        this, 10))
    private val customExerciseDaoLazy =
        lazy(
        DaoInitializer(
        this, 11))
    private val chatDaoLazy =
        lazy(
        DaoInitializer(
        this, 2))
    private val embeddingDaoLazy =
        lazy(
        DaoInitializer(
        this, 3))
    private val healthSyncDaoLazy =
        lazy(
        DaoInitializer(
        this, 4))

    public override fun createInvalidationTracker(): InvalidationTracker {
        // Maps the FTS shadow table to its content table, so Room tracks changes for FoodFtsEntity
        // through FoodDataEntity.
        val shadowTablesMap = mutableMapOf<String, String>(Pair("FoodFtsEntity", "FoodDataEntity"), )
        // Empty, so no database views are tracked.
        val viewTables = mutableMapOf<String, MutableSet<String>>()
        // Only these thirteen tables can be observed; a new entity table must be added to this
        // list before it can be tracked.
        return InvalidationTracker(this, shadowTablesMap, viewTables,
                                    "LogsREntity", "UserDietaryPlanEntity",
                                        "UserLoggedMealEntity", "UserMeasurementLogEntity",
                                        "GPTMessageEntity", "UserLoggedExerciseEntity",
                                        "UserProfileEntity", "UserCustomExerciseEntity",
                                        "UserWeeklyDietaryPlanEntity", "HCSyncEntity",
                                        "FoodDataEntity", "FoodFtsEntity",
                                        "FoodEmbeddingEntity")
    }

    public override fun createOpenHelper(): OpenDelegate =
        AppDatabaseSchemaDelegate(this)

    public override fun requiredAutoMigrations(): Set<*> =
        LinkedHashSet<Any>()

    public override
    /**
     * Each DAO maps to an empty list of required type converters; the twelve keys match the twelve
     * DAO accessors.
     */
    fun daoTypeMap(): LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>,
                List<KClass<*>>>().also {
            it[LogsRDao::class] = emptyList()
            it[diet.dietai.data.room.dao.DietDao::class] = emptyList()
            it[UserDataSyncer::class] = emptyList()
            it[LoggedMealDaoBase::class] = emptyList()
            it[MeasurementLogDao::class] = emptyList()
            it[GPTMessageDao::class] = emptyList()
            it[LoggedExerciseDaoBase::class] = emptyList()
            it[UserProfileResolver::class] = emptyList()
            it[CustomExerciseDao::class] = emptyList()
            it[ChatDao::class] = emptyList()
            it[EmbeddingDao::class] = emptyList()
            it[DatabaseOperations::class] = emptyList()
        }

    override
    fun databaseOperations(): DatabaseOperations {
        // Served by index 4, held in healthSyncDaoLazy.
        val value = healthSyncDaoLazy.value as DatabaseOperations
        return value  }

    override
    fun gptMessageDao(): GPTMessageDao {
        // Served by index 9, held in exerciseDaoLazy.
        val value = exerciseDaoLazy.value as GPTMessageDao
        return value  }

    override
    fun embeddingDao(): EmbeddingDao {
        val value = embeddingDaoLazy.value as EmbeddingDao
        return value  }

    override
    fun loggedExerciseDao(): LoggedExerciseDaoBase {
        // Served by index 10, held in profileDaoLazy.
        val value = profileDaoLazy.value as LoggedExerciseDaoBase
        return value  }
}
