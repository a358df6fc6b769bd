/*
 * Declares the Room database's DAO getters and answers Room's overrides through abstract hooks
 * that a subclass implements. createOpenDelegate, createAutoMigrations,
 * getRequiredAutoMigrationSpecClasses and getRequiredTypeConverterClasses each call one hook and
 * cast its loosely typed result to the type Room expects. clearAllTables empties a fixed list of
 * tables, and the companion holds a lock, a volatile instance field and one migration object per
 * schema step.
 */
package diet.dietai.data.room

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import db.migration.VersionedMigration
import delegates.OpenDelegate
import diet.dietai.data.room.dao.ChatDao
import diet.dietai.data.room.dao.CustomExerciseDao
import diet.dietai.data.room.dao.DatabaseOperations
import diet.dietai.data.room.dao.DietDao
import diet.dietai.data.room.dao.EmbeddingDao
import diet.dietai.data.room.dao.GPTMessageDao
import diet.dietai.data.room.dao.LoggedExerciseDaoBase
import diet.dietai.data.room.dao.LoggedMealDaoBase
import diet.dietai.data.room.dao.LogsRDao
import diet.dietai.data.room.dao.MeasurementLogDao
import diet.dietai.data.room.dao.UserDataSyncer
import diet.dietai.data.room.dao.UserProfileResolver
import kotlin.reflect.KClass

/**
 * The app's Room database ("AppDb1", version 9; the schema is AppDatabaseSchemaDelegate's).
 * AppDatabase_Impl is the generated implementation; one getter per DAO.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun logsRDao(): LogsRDao

    abstract fun dietDao(): DietDao

    abstract fun userDataSyncer(): UserDataSyncer

    abstract fun loggedMealDao(): LoggedMealDaoBase

    abstract fun measurementLogDao(): MeasurementLogDao

    abstract fun gptMessageDao(): GPTMessageDao

    abstract fun loggedExerciseDao(): LoggedExerciseDaoBase

    abstract fun userProfileResolver(): UserProfileResolver

    abstract fun customExerciseDao(): CustomExerciseDao

    abstract fun chatDao(): ChatDao

    abstract fun embeddingDao(): EmbeddingDao

    abstract fun databaseOperations(): DatabaseOperations

    // The generated parts of AppDatabase_Impl, handed to Room below.
    abstract fun createOpenHelper(): OpenDelegate

    /**
     * These hooks are loosely typed and the overrides below do the casts, so a hook returning the
     * wrong element types fails only where Room uses the elements.
     */
    abstract fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*>

    abstract fun requiredAutoMigrations(): Set<*>

    abstract fun daoTypeMap(): LinkedHashMap<KClass<*>, List<KClass<*>>>

    override fun createOpenDelegate(): RoomOpenDelegateMarker = createOpenHelper()

    /**
     * The spec map is copied into a LinkedHashMap, which keeps its iteration order, before it goes
     * to the hook.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createAutoMigrations(
        autoMigrations: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = createAutoMigrations(LinkedHashMap(autoMigrations) as LinkedHashMap<*, *>) as List<Migration>

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        requiredAutoMigrations() as Set<KClass<out AutoMigrationSpec>>

    /**
     * Room reads this map as each DAO class mapped to the type converter classes it needs.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = daoTypeMap()

    override fun clearAllTables() {
        // True tells Room the schema has foreign keys. Only the tables named here are emptied, so
        // a new entity's table has to be added to this list.
        performClear(
            true, "LogsREntity", "UserDietaryPlanEntity", "UserLoggedMealEntity",
            "UserMeasurementLogEntity", "GPTMessageEntity", "UserLoggedExerciseEntity",
            "UserProfileEntity", "UserCustomExerciseEntity", "UserWeeklyDietaryPlanEntity",
            "HCSyncEntity", "FoodDataEntity", "FoodFtsEntity", "FoodEmbeddingEntity"
        )
    }

    /** Lets the open delegate start the invalidation tracker on the opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    companion object {
        val lock = Any()

        @Volatile
        var instance: AppDatabase? = null

        // Version n to n + 1; the step picks VersionedMigration's batch.
        val migration1 = VersionedMigration(1, 2, 0)
        /**
         * The third argument is always the start version minus one: migration8, from 8 to 9,
         * passes 7.
         */
        val migration2 = VersionedMigration(2, 3, 1)
        val migration3 = VersionedMigration(3, 4, 2)
        val migration4 = VersionedMigration(4, 5, 3)
        val migration5 = VersionedMigration(5, 6, 4)
        val migration6 = VersionedMigration(6, 7, 5)
        val migration7 = VersionedMigration(7, 8, 6)
        val migration8 = VersionedMigration(8, 9, 7)
    }
}

/** Room's protected tracker start, reached from the schema delegate. */
fun AppDatabase.internalInitInvalidationTracker(connection: SQLiteConnection) =
    initInvalidationTracker(connection)
