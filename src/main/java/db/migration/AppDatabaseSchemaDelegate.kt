/*
 * Implements Room's RoomOpenDelegate, imported under the alias ProfileModelRepository, for a
 * database of twelve ordinary tables plus one FTS4 table that indexes food names. createAllTables
 * builds every table, the four triggers that keep the full-text index in step with FoodDataEntity,
 * and a master row holding the identity hash, while dropAllTables removes the thirteen app tables.
 * Around a migration, onPreMigrate removes the FTS sync triggers and onPostMigrate recreates them
 * with the same SQL that createAllTables uses, so the two copies must stay identical. onOpen
 * enables foreign-key enforcement before handing the connection to the database object.
 * onValidateSchema compares each table on disk against a description built in code and stops at
 * the first difference.
 */
package db.migration

import androidx.room.A_2
import androidx.room.util.FtsTableInfo
import androidx.room.util.FtsTableInfo.Companion.read as readFtsTable
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import common.NutrientLogListContent
import diet.dietai.data.room.AppDatabase_Impl
import androidx.room.RoomOpenDelegate as ProfileModelRepository
import sqlite.SQLiteConnection
import diet.dietai.data.room.internalInitInvalidationTracker

// Creates, drops and validates the schema of the app database (version 9).
class AppDatabaseSchemaDelegate(val database: AppDatabase_Impl) : ProfileModelRepository(
    9,
    "d4fbaeeb9d1c7d31203fde1d3bccd93a",
    "2d957dbe69943a0c9d6f81b4f817084e",
) {
    /**
     * Has no body, so the schema of a new database comes wholly from the statements in
     * createAllTables.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Every statement uses IF NOT EXISTS, so a database that already holds some of these objects
     * keeps them instead of failing. An existing table with different columns is therefore left as
     * it is, and onValidateSchema reports the difference. The column lists here and the
     * TableInfo.Column entries in onValidateSchema describe the same schema, so a change to one
     * must be made to the other.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // logId is the only key column. message, object1, object2, number1, number2 and json may
        // be NULL, while creationTime and updateTime must always be set.
        NutrientLogListContent.execSql(connection, "CREATE TABLE IF NOT EXISTS `LogsREntity` (`logId` TEXT NOT NULL, `type` TEXT NOT NULL, `message` TEXT, `object1` TEXT, `object2` TEXT, `number1` INTEGER, `number2` INTEGER, `json` TEXT, `creationTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`logId`))")
        // The key is randomId, not userId, so one user can own many plan rows, and two rows with
        // the same randomId conflict even if their userId values differ.
        NutrientLogListContent.execSql(connection, "CREATE TABLE IF NOT EXISTS `UserDietaryPlanEntity` (`userId` TEXT NOT NULL, `randomId` TEXT NOT NULL, `data` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`randomId`))")
        // text and image are the only nullable columns. portion is stored as REAL and the other
        // flags and counters as INTEGER.
        NutrientLogListContent.execSql(connection, "CREATE TABLE IF NOT EXISTS `UserLoggedMealEntity` (`randomId` TEXT NOT NULL, `userId` TEXT NOT NULL, `text` TEXT, `image` TEXT, `name` TEXT NOT NULL, `date` INTEGER NOT NULL, `portion` REAL NOT NULL, `mealTypeEnum` TEXT NOT NULL, `ingredients` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, `dataComplete` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`randomId`))")
        // The composite key (userId, yyyymmdd) allows at most one row per user per yyyymmdd value,
        // so a second insert for the same pair conflicts. weightKg is the one column that may be
        // NULL.
        NutrientLogListContent.execSql(connection, "CREATE TABLE IF NOT EXISTS `UserMeasurementLogEntity` (`userId` TEXT NOT NULL, `yyyymmdd` TEXT NOT NULL, `weightKg` REAL, `isDeleted` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`userId`, `yyyymmdd`))")
        // This table has creationTime but no updateTime. messageId alone is the key and image is
        // its only nullable column.
        NutrientLogListContent.execSql(connection, "CREATE TABLE IF NOT EXISTS `GPTMessageEntity` (`userId` TEXT NOT NULL, `messageId` TEXT NOT NULL, `message` TEXT NOT NULL, `image` TEXT, `sessionId` TEXT NOT NULL, `type` TEXT NOT NULL, `creationTime` INTEGER NOT NULL, PRIMARY KEY(`messageId`))")
        // Every column is NOT NULL, and randomId is the single key column.
        NutrientLogListContent.execSql(connection, "CREATE TABLE IF NOT EXISTS `UserLoggedExerciseEntity` (`randomId` TEXT NOT NULL, `userId` TEXT NOT NULL, `date` INTEGER NOT NULL, `exerciseId` TEXT NOT NULL, `exerciseLevel` TEXT NOT NULL, `minutes` INTEGER NOT NULL, `calorie` REAL NOT NULL, `isDeleted` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`randomId`))")
        // Uses the same (userId, yyyymmdd) key as UserMeasurementLogEntity. Of its 33 columns,
        // four may be NULL: activePlan, reminders, otherApp and holdingReason.
        NutrientLogListContent.execSql(connection, "CREATE TABLE IF NOT EXISTS `UserProfileEntity` (`userId` TEXT NOT NULL, `yyyymmdd` TEXT NOT NULL, `gender` TEXT NOT NULL, `heightCm` REAL NOT NULL, `metricSystem` TEXT NOT NULL, `weightKg` REAL NOT NULL, `dietGoal` TEXT NOT NULL, `targetStartDate` TEXT NOT NULL, `targetStartDateWeightKg` REAL NOT NULL, `targetEndWeightKg` REAL NOT NULL, `age` INTEGER NOT NULL, `event` TEXT NOT NULL, `eventFreeText` TEXT NOT NULL, `eventTime` TEXT NOT NULL, `weightSpeed` REAL NOT NULL, `activityType` TEXT NOT NULL, `restriction` TEXT NOT NULL, `restrictionFreeText` TEXT NOT NULL, `dietPrefer` TEXT NOT NULL, `healthCondition` TEXT NOT NULL, `healthConditionFreeText` TEXT NOT NULL, `nutrientTarget` TEXT NOT NULL, `name` TEXT NOT NULL, `stepsCompleted` INTEGER NOT NULL, `activePlan` TEXT, `burnToggle` INTEGER NOT NULL, `extraText` TEXT NOT NULL, `reminders` TEXT, `otherApp` INTEGER, `holdingReason` TEXT, `isDeleted` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`userId`, `yyyymmdd`))")
        // Holds four description columns and four met REAL columns, one of each per level, and
        // every column is required.
        NutrientLogListContent.execSql(connection, "CREATE TABLE IF NOT EXISTS `UserCustomExerciseEntity` (`userId` TEXT NOT NULL, `randomId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `descriptionLow` TEXT NOT NULL, `descriptionMedium` TEXT NOT NULL, `descriptionHigh` TEXT NOT NULL, `descriptionVeryHigh` TEXT NOT NULL, `metLow` REAL NOT NULL, `metMedium` REAL NOT NULL, `metHigh` REAL NOT NULL, `metVeryHigh` REAL NOT NULL, `defaultTimeMin` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`randomId`))")
        // planIds is a single required TEXT column rather than a link table, and randomId is the
        // key.
        NutrientLogListContent.execSql(connection, "CREATE TABLE IF NOT EXISTS `UserWeeklyDietaryPlanEntity` (`userId` TEXT NOT NULL, `randomId` TEXT NOT NULL, `name` TEXT NOT NULL, `planIds` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`randomId`))")
        // The key runs hcRecordId then userId, so the same hcRecordId may appear once for each
        // user. The flag here is isDeletion, not isDeleted.
        NutrientLogListContent.execSql(connection, "CREATE TABLE IF NOT EXISTS `HCSyncEntity` (`hcRecordId` TEXT NOT NULL, `userId` TEXT NOT NULL, `recordType` TEXT NOT NULL, `clientId` TEXT NOT NULL, `isDeletion` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `creationTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`hcRecordId`, `userId`))")
        // A single INTEGER column used as the whole primary key becomes an alias for SQLite's
        // rowid. The rowid that the FTS triggers copy into docid is therefore the same number as
        // id; for example, food id 17 is indexed under docid 17.
        NutrientLogListContent.execSql(connection, "CREATE TABLE IF NOT EXISTS `FoodDataEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `nameNorm` TEXT NOT NULL, `servings` TEXT NOT NULL, `unit` TEXT NOT NULL, `calorie` REAL NOT NULL, `protein` REAL NOT NULL, `carbohydrate` REAL NOT NULL, `fat` REAL NOT NULL, `fiber` REAL NOT NULL, `sugar` REAL NOT NULL, `transFat` REAL NOT NULL, `saturatedFat` REAL NOT NULL, `vitaminA` REAL NOT NULL, `vitaminC` REAL NOT NULL, `vitaminD` REAL NOT NULL, `vitaminB9` REAL NOT NULL, `vitaminB12` REAL NOT NULL, `calcium` REAL NOT NULL, `magnesium` REAL NOT NULL, `potassium` REAL NOT NULL, `iron` REAL NOT NULL, `zinc` REAL NOT NULL, `sodium` REAL NOT NULL, `omega3` REAL NOT NULL, `cholesterol` REAL NOT NULL, `caffeine` REAL NOT NULL, `water` REAL NOT NULL, `alcohol` REAL NOT NULL, `score` REAL NOT NULL, PRIMARY KEY(`id`))")
        // content=`FoodDataEntity` makes this an external-content FTS4 table. It keeps only the
        // index and reads nameNorm text from FoodDataEntity by rowid, and SQLite does not update
        // it on its own, which is why the triggers below exist. prefix=`2,3,4` adds extra indexes
        // so prefix queries of two to four characters can be answered from them.
        NutrientLogListContent.execSql(connection, "CREATE VIRTUAL TABLE IF NOT EXISTS `FoodFtsEntity` USING FTS4(`nameNorm` TEXT NOT NULL, tokenize=unicode61, content=`FoodDataEntity`, prefix=`2,3,4`)")
        // Runs before the update because removing an entry from an external-content index reads
        // the terms from the content row, which must still hold the old nameNorm at that point.
        NutrientLogListContent.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_FoodFtsEntity_BEFORE_UPDATE BEFORE UPDATE ON `FoodDataEntity` BEGIN DELETE FROM `FoodFtsEntity` WHERE `docid`=OLD.`rowid`; END")
        // Also runs before the change, while the row being deleted can still be read from
        // FoodDataEntity to find the terms to remove.
        NutrientLogListContent.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_FoodFtsEntity_BEFORE_DELETE BEFORE DELETE ON `FoodDataEntity` BEGIN DELETE FROM `FoodFtsEntity` WHERE `docid`=OLD.`rowid`; END")
        // Together with the BEFORE UPDATE trigger, an update becomes a delete followed by an
        // insert under the same docid. For example, renaming nameNorm from "apple" to "apple pie"
        // drops the old terms and indexes the new ones.
        NutrientLogListContent.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_FoodFtsEntity_AFTER_UPDATE AFTER UPDATE ON `FoodDataEntity` BEGIN INSERT INTO `FoodFtsEntity`(`docid`, `nameNorm`) VALUES (NEW.`rowid`, NEW.`nameNorm`); END")
        // Indexes each newly inserted food row, so only rows written after this trigger exists
        // reach FoodFtsEntity through it.
        NutrientLogListContent.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_FoodFtsEntity_AFTER_INSERT AFTER INSERT ON `FoodDataEntity` BEGIN INSERT INTO `FoodFtsEntity`(`docid`, `nameNorm`) VALUES (NEW.`rowid`, NEW.`nameNorm`); END")
        // foodId is both the key and a reference to FoodDataEntity.id, so each food has at most
        // one embedding. ON DELETE CASCADE removes the embedding when its food row is deleted, but
        // only on connections where onOpen has turned foreign keys on.
        NutrientLogListContent.execSql(connection, "CREATE TABLE IF NOT EXISTS `FoodEmbeddingEntity` (`foodId` INTEGER NOT NULL, `embedding` BLOB NOT NULL, PRIMARY KEY(`foodId`), FOREIGN KEY(`foodId`) REFERENCES `FoodDataEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // onValidateSchema expects exactly this index name, the unique flag and ascending order on
        // foodId, so renaming it here alone would fail validation.
        NutrientLogListContent.execSql(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_FoodEmbeddingEntity_foodId` ON `FoodEmbeddingEntity` (`foodId`)")
        // dropAllTables leaves this table in place.
        NutrientLogListContent.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the row with id 42 instead of adding a new one on each run.
        // The stored hash is the same text as the first hash passed to the superclass constructor,
        // and the two must match.
        NutrientLogListContent.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4fbaeeb9d1c7d31203fde1d3bccd93a')")
    }

    /**
     * Drops the thirteen app tables but not room_master_table. SQLite removes the triggers on
     * FoodDataEntity and the index on FoodEmbeddingEntity together with their tables. IF EXISTS
     * lets a partly created database be dropped without errors.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        NutrientLogListContent.execSql(connection, "DROP TABLE IF EXISTS `LogsREntity`")
        NutrientLogListContent.execSql(connection, "DROP TABLE IF EXISTS `UserDietaryPlanEntity`")
        NutrientLogListContent.execSql(connection, "DROP TABLE IF EXISTS `UserLoggedMealEntity`")
        NutrientLogListContent.execSql(connection, "DROP TABLE IF EXISTS `UserMeasurementLogEntity`")
        NutrientLogListContent.execSql(connection, "DROP TABLE IF EXISTS `GPTMessageEntity`")
        NutrientLogListContent.execSql(connection, "DROP TABLE IF EXISTS `UserLoggedExerciseEntity`")
        NutrientLogListContent.execSql(connection, "DROP TABLE IF EXISTS `UserProfileEntity`")
        NutrientLogListContent.execSql(connection, "DROP TABLE IF EXISTS `UserCustomExerciseEntity`")
        NutrientLogListContent.execSql(connection, "DROP TABLE IF EXISTS `UserWeeklyDietaryPlanEntity`")
        NutrientLogListContent.execSql(connection, "DROP TABLE IF EXISTS `HCSyncEntity`")
        // When foreign keys are on, dropping FoodDataEntity first runs an implicit delete of its
        // rows. That delete cascades to FoodEmbeddingEntity rows before that table is dropped two
        // statements later, but it fires no triggers.
        NutrientLogListContent.execSql(connection, "DROP TABLE IF EXISTS `FoodDataEntity`")
        // Dropping the virtual table removes its index data. Its content stays in FoodDataEntity
        // only until that table is dropped too.
        NutrientLogListContent.execSql(connection, "DROP TABLE IF EXISTS `FoodFtsEntity`")
        NutrientLogListContent.execSql(connection, "DROP TABLE IF EXISTS `FoodEmbeddingEntity`")
    }

    /**
     * Runs each time a connection is opened, because the foreign_keys setting belongs to a single
     * connection and SQLite starts with it off.
     */
    override fun onOpen(connection: SQLiteConnection) {
        NutrientLogListContent.execSql(connection, "PRAGMA foreign_keys = ON")
        database.internalInitInvalidationTracker(connection)
    }

    /**
     * Runs before migration steps, so that changes they make to FoodDataEntity do not fire the FTS
     * sync triggers.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        // Room's helper removes the room_fts_content_sync_ triggers, which are the four defined in
        // createAllTables.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Recreates the triggers that onPreMigrate removed. The SQL must match the trigger statements
     * in createAllTables word for word, and IF NOT EXISTS skips any that still exist. The triggers
     * act only on writes made after they are created.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
        NutrientLogListContent.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_FoodFtsEntity_BEFORE_UPDATE BEFORE UPDATE ON `FoodDataEntity` BEGIN DELETE FROM `FoodFtsEntity` WHERE `docid`=OLD.`rowid`; END")
        NutrientLogListContent.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_FoodFtsEntity_BEFORE_DELETE BEFORE DELETE ON `FoodDataEntity` BEGIN DELETE FROM `FoodFtsEntity` WHERE `docid`=OLD.`rowid`; END")
        NutrientLogListContent.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_FoodFtsEntity_AFTER_UPDATE AFTER UPDATE ON `FoodDataEntity` BEGIN INSERT INTO `FoodFtsEntity`(`docid`, `nameNorm`) VALUES (NEW.`rowid`, NEW.`nameNorm`); END")
        NutrientLogListContent.execSql(connection, "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_FoodFtsEntity_AFTER_INSERT AFTER INSERT ON `FoodDataEntity` BEGIN INSERT INTO `FoodFtsEntity`(`docid`, `nameNorm`) VALUES (NEW.`rowid`, NEW.`nameNorm`); END")
    }

    /**
     * Checks the thirteen tables in the same order createAllTables makes them and returns on the
     * first mismatch, so a later table's difference is reported only after earlier ones match. A_2
     * is built with 0, a message and false on a mismatch, or with 0, null and true when every
     * check passes.
     */
    override fun onValidateSchema(connection: SQLiteConnection): A_2 {
        // Each Column takes the name, the declared type, a not-null flag, the position in the
        // primary key (0 when the column is not part of it), no default value and
        // CREATED_FROM_ENTITY.
        val _columnsLogsREntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // logId has key position 1 because it is the only column in PRIMARY KEY(`logId`).
        _columnsLogsREntity.put("logId", TableInfo.Column("logId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogsREntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogsREntity.put("message", TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogsREntity.put("object1", TableInfo.Column("object1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogsREntity.put("object2", TableInfo.Column("object2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogsREntity.put("number1", TableInfo.Column("number1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogsREntity.put("number2", TableInfo.Column("number2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogsREntity.put("json", TableInfo.Column("json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogsREntity.put("creationTime", TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogsREntity.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the table on disk must have no foreign keys and no indices to be counted
        // as equal.
        val _foreignKeysLogsREntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLogsREntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLogsREntity: TableInfo = TableInfo("LogsREntity", _columnsLogsREntity, _foreignKeysLogsREntity, _indicesLogsREntity)
        // Reads the live definition of the table through the same connection for the comparison
        // below.
        val _existingLogsREntity: TableInfo = read(connection, "LogsREntity")
        // The whole TableInfo, with columns, foreign keys and indices, is compared against what
        // was read. Any difference ends validation at this table.
        if (!_infoLogsREntity.equals(_existingLogsREntity)) {
            // trimMargin removes everything up to each '|', so the message begins with the table
            // name and its class name, followed by the expected and the found definitions.
            return A_2(0, """
                    |LogsREntity(diet.dietai.data.room.tables.LogsREntity).
                    | Expected:
                    |${_infoLogsREntity}
                    | Found:
                    |${_existingLogsREntity}
                    """.trimMargin(), false)
        }
        // userId is required but has position 0, so it is not part of the key. randomId alone has
        // position 1.
        val _columnsUserDietaryPlanEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserDietaryPlanEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDietaryPlanEntity.put("randomId", TableInfo.Column("randomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDietaryPlanEntity.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDietaryPlanEntity.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDietaryPlanEntity.put("creationTime", TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDietaryPlanEntity.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserDietaryPlanEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserDietaryPlanEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserDietaryPlanEntity: TableInfo = TableInfo("UserDietaryPlanEntity", _columnsUserDietaryPlanEntity, _foreignKeysUserDietaryPlanEntity, _indicesUserDietaryPlanEntity)
        val _existingUserDietaryPlanEntity: TableInfo = read(connection, "UserDietaryPlanEntity")
        // A mismatch here returns before any later table is read.
        if (!_infoUserDietaryPlanEntity.equals(_existingUserDietaryPlanEntity)) {
            return A_2(0, """
                    |UserDietaryPlanEntity(diet.dietai.data.room.tables.UserDietaryPlanEntity).
                    | Expected:
                    |${_infoUserDietaryPlanEntity}
                    | Found:
                    |${_existingUserDietaryPlanEntity}
                    """.trimMargin(), false)
        }
        // randomId is the key column. text and image are the two entries with the not-null flag
        // set to false.
        val _columnsUserLoggedMealEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserLoggedMealEntity.put("randomId", TableInfo.Column("randomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedMealEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedMealEntity.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedMealEntity.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedMealEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedMealEntity.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedMealEntity.put("portion", TableInfo.Column("portion", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedMealEntity.put("mealTypeEnum", TableInfo.Column("mealTypeEnum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedMealEntity.put("ingredients", TableInfo.Column("ingredients", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedMealEntity.put("retryCount", TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedMealEntity.put("dataComplete", TableInfo.Column("dataComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedMealEntity.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedMealEntity.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedMealEntity.put("creationTime", TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedMealEntity.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserLoggedMealEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserLoggedMealEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserLoggedMealEntity: TableInfo = TableInfo("UserLoggedMealEntity", _columnsUserLoggedMealEntity, _foreignKeysUserLoggedMealEntity, _indicesUserLoggedMealEntity)
        val _existingUserLoggedMealEntity: TableInfo = read(connection, "UserLoggedMealEntity")
        // Returns the expected and found definitions for UserLoggedMealEntity in the message when
        // they differ.
        if (!_infoUserLoggedMealEntity.equals(_existingUserLoggedMealEntity)) {
            return A_2(0, """
                    |UserLoggedMealEntity(diet.dietai.data.room.tables.UserLoggedMealEntity).
                    | Expected:
                    |${_infoUserLoggedMealEntity}
                    | Found:
                    |${_existingUserLoggedMealEntity}
                    """.trimMargin(), false)
        }
        // Positions 1 and 2 follow the order of PRIMARY KEY(`userId`, `yyyymmdd`) in
        // createAllTables.
        val _columnsUserMeasurementLogEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserMeasurementLogEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserMeasurementLogEntity.put("yyyymmdd", TableInfo.Column("yyyymmdd", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        // The not-null flag is false because the CREATE statement gives weightKg no NOT NULL.
        _columnsUserMeasurementLogEntity.put("weightKg", TableInfo.Column("weightKg", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserMeasurementLogEntity.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserMeasurementLogEntity.put("creationTime", TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserMeasurementLogEntity.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserMeasurementLogEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserMeasurementLogEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserMeasurementLogEntity: TableInfo = TableInfo("UserMeasurementLogEntity", _columnsUserMeasurementLogEntity, _foreignKeysUserMeasurementLogEntity, _indicesUserMeasurementLogEntity)
        val _existingUserMeasurementLogEntity: TableInfo = read(connection, "UserMeasurementLogEntity")
        if (!_infoUserMeasurementLogEntity.equals(_existingUserMeasurementLogEntity)) {
            return A_2(0, """
                    |UserMeasurementLogEntity(diet.dietai.data.room.tables.UserMeasurementLogEntity).
                    | Expected:
                    |${_infoUserMeasurementLogEntity}
                    | Found:
                    |${_existingUserMeasurementLogEntity}
                    """.trimMargin(), false)
        }
        // Seven entries with no updateTime, matching the seven columns of the CREATE statement.
        val _columnsGPTMessageEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGPTMessageEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGPTMessageEntity.put("messageId", TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGPTMessageEntity.put("message", TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGPTMessageEntity.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGPTMessageEntity.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGPTMessageEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGPTMessageEntity.put("creationTime", TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGPTMessageEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGPTMessageEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGPTMessageEntity: TableInfo = TableInfo("GPTMessageEntity", _columnsGPTMessageEntity, _foreignKeysGPTMessageEntity, _indicesGPTMessageEntity)
        val _existingGPTMessageEntity: TableInfo = read(connection, "GPTMessageEntity")
        // Stops validation at GPTMessageEntity if its definition differs.
        if (!_infoGPTMessageEntity.equals(_existingGPTMessageEntity)) {
            return A_2(0, """
                    |GPTMessageEntity(diet.dietai.data.room.tables.GPTMessageEntity).
                    | Expected:
                    |${_infoGPTMessageEntity}
                    | Found:
                    |${_existingGPTMessageEntity}
                    """.trimMargin(), false)
        }
        // Ten columns, all with the not-null flag set, and randomId at key position 1.
        val _columnsUserLoggedExerciseEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserLoggedExerciseEntity.put("randomId", TableInfo.Column("randomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedExerciseEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedExerciseEntity.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedExerciseEntity.put("exerciseId", TableInfo.Column("exerciseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedExerciseEntity.put("exerciseLevel", TableInfo.Column("exerciseLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedExerciseEntity.put("minutes", TableInfo.Column("minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedExerciseEntity.put("calorie", TableInfo.Column("calorie", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedExerciseEntity.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedExerciseEntity.put("creationTime", TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserLoggedExerciseEntity.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserLoggedExerciseEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserLoggedExerciseEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserLoggedExerciseEntity: TableInfo = TableInfo("UserLoggedExerciseEntity", _columnsUserLoggedExerciseEntity, _foreignKeysUserLoggedExerciseEntity, _indicesUserLoggedExerciseEntity)
        val _existingUserLoggedExerciseEntity: TableInfo = read(connection, "UserLoggedExerciseEntity")
        if (!_infoUserLoggedExerciseEntity.equals(_existingUserLoggedExerciseEntity)) {
            return A_2(0, """
                    |UserLoggedExerciseEntity(diet.dietai.data.room.tables.UserLoggedExerciseEntity).
                    | Expected:
                    |${_infoUserLoggedExerciseEntity}
                    | Found:
                    |${_existingUserLoggedExerciseEntity}
                    """.trimMargin(), false)
        }
        // Thirty-three entries, with userId at key position 1 and yyyymmdd at position 2, as in
        // the composite key.
        val _columnsUserProfileEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserProfileEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("yyyymmdd", TableInfo.Column("yyyymmdd", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("gender", TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("heightCm", TableInfo.Column("heightCm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("metricSystem", TableInfo.Column("metricSystem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("weightKg", TableInfo.Column("weightKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("dietGoal", TableInfo.Column("dietGoal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("targetStartDate", TableInfo.Column("targetStartDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("targetStartDateWeightKg", TableInfo.Column("targetStartDateWeightKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("targetEndWeightKg", TableInfo.Column("targetEndWeightKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("age", TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("event", TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("eventFreeText", TableInfo.Column("eventFreeText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("eventTime", TableInfo.Column("eventTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("weightSpeed", TableInfo.Column("weightSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("activityType", TableInfo.Column("activityType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("restriction", TableInfo.Column("restriction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("restrictionFreeText", TableInfo.Column("restrictionFreeText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("dietPrefer", TableInfo.Column("dietPrefer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("healthCondition", TableInfo.Column("healthCondition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("healthConditionFreeText", TableInfo.Column("healthConditionFreeText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("nutrientTarget", TableInfo.Column("nutrientTarget", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("stepsCompleted", TableInfo.Column("stepsCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // activePlan, reminders, otherApp and holdingReason are the only entries in this table
        // with the not-null flag false.
        _columnsUserProfileEntity.put("activePlan", TableInfo.Column("activePlan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("burnToggle", TableInfo.Column("burnToggle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("extraText", TableInfo.Column("extraText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("reminders", TableInfo.Column("reminders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("otherApp", TableInfo.Column("otherApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("holdingReason", TableInfo.Column("holdingReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("creationTime", TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserProfileEntity.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserProfileEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserProfileEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserProfileEntity: TableInfo = TableInfo("UserProfileEntity", _columnsUserProfileEntity, _foreignKeysUserProfileEntity, _indicesUserProfileEntity)
        val _existingUserProfileEntity: TableInfo = read(connection, "UserProfileEntity")
        // A difference in any of the 33 columns returns here with both definitions in the message.
        if (!_infoUserProfileEntity.equals(_existingUserProfileEntity)) {
            return A_2(0, """
                    |UserProfileEntity(diet.dietai.data.room.tables.UserProfileEntity).
                    | Expected:
                    |${_infoUserProfileEntity}
                    | Found:
                    |${_existingUserProfileEntity}
                    """.trimMargin(), false)
        }
        // Sixteen required columns, and randomId is the only key column.
        val _columnsUserCustomExerciseEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserCustomExerciseEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("randomId", TableInfo.Column("randomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("descriptionLow", TableInfo.Column("descriptionLow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("descriptionMedium", TableInfo.Column("descriptionMedium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("descriptionHigh", TableInfo.Column("descriptionHigh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("descriptionVeryHigh", TableInfo.Column("descriptionVeryHigh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("metLow", TableInfo.Column("metLow", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("metMedium", TableInfo.Column("metMedium", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("metHigh", TableInfo.Column("metHigh", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("metVeryHigh", TableInfo.Column("metVeryHigh", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("defaultTimeMin", TableInfo.Column("defaultTimeMin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("creationTime", TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserCustomExerciseEntity.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserCustomExerciseEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserCustomExerciseEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserCustomExerciseEntity: TableInfo = TableInfo("UserCustomExerciseEntity", _columnsUserCustomExerciseEntity, _foreignKeysUserCustomExerciseEntity, _indicesUserCustomExerciseEntity)
        val _existingUserCustomExerciseEntity: TableInfo = read(connection, "UserCustomExerciseEntity")
        // Returns on a mismatch before UserWeeklyDietaryPlanEntity is checked.
        if (!_infoUserCustomExerciseEntity.equals(_existingUserCustomExerciseEntity)) {
            return A_2(0, """
                    |UserCustomExerciseEntity(diet.dietai.data.room.tables.UserCustomExerciseEntity).
                    | Expected:
                    |${_infoUserCustomExerciseEntity}
                    | Found:
                    |${_existingUserCustomExerciseEntity}
                    """.trimMargin(), false)
        }
        // The local names are shortened to UserWeeklyDietaryPlanEn, but the table name string
        // passed to TableInfo and read is the full UserWeeklyDietaryPlanEntity, and that string is
        // what gets checked.
        val _columnsUserWeeklyDietaryPlanEn: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserWeeklyDietaryPlanEn.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserWeeklyDietaryPlanEn.put("randomId", TableInfo.Column("randomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserWeeklyDietaryPlanEn.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserWeeklyDietaryPlanEn.put("planIds", TableInfo.Column("planIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserWeeklyDietaryPlanEn.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserWeeklyDietaryPlanEn.put("creationTime", TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserWeeklyDietaryPlanEn.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserWeeklyDietaryPlanEn: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserWeeklyDietaryPlanEn: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserWeeklyDietaryPlanEn: TableInfo = TableInfo("UserWeeklyDietaryPlanEntity", _columnsUserWeeklyDietaryPlanEn, _foreignKeysUserWeeklyDietaryPlanEn, _indicesUserWeeklyDietaryPlanEn)
        val _existingUserWeeklyDietaryPlanEn: TableInfo = read(connection, "UserWeeklyDietaryPlanEntity")
        if (!_infoUserWeeklyDietaryPlanEn.equals(_existingUserWeeklyDietaryPlanEn)) {
            // These lines are indented differently from the other messages, but trimMargin strips
            // the leading spaces up to '|', so the text comes out in the same form.
            return A_2(0, """
                    |UserWeeklyDietaryPlanEntity(diet.dietai.data.room.tables.UserWeeklyDietaryPlanEntity).
                     | Expected:
                     |${_infoUserWeeklyDietaryPlanEn}
                     | Found:
                     |${_existingUserWeeklyDietaryPlanEn}
                     """.trimMargin(), false)
        }
        // hcRecordId has position 1 and userId position 2, following PRIMARY KEY(`hcRecordId`,
        // `userId`).
        val _columnsHCSyncEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHCSyncEntity.put("hcRecordId", TableInfo.Column("hcRecordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHCSyncEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHCSyncEntity.put("recordType", TableInfo.Column("recordType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHCSyncEntity.put("clientId", TableInfo.Column("clientId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHCSyncEntity.put("isDeletion", TableInfo.Column("isDeletion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHCSyncEntity.put("packageName", TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHCSyncEntity.put("creationTime", TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHCSyncEntity.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHCSyncEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHCSyncEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHCSyncEntity: TableInfo = TableInfo("HCSyncEntity", _columnsHCSyncEntity, _foreignKeysHCSyncEntity, _indicesHCSyncEntity)
        val _existingHCSyncEntity: TableInfo = read(connection, "HCSyncEntity")
        // Returns the HCSyncEntity difference if one is found.
        if (!_infoHCSyncEntity.equals(_existingHCSyncEntity)) {
            return A_2(0, """
                    |HCSyncEntity(diet.dietai.data.room.tables.HCSyncEntity).
                    | Expected:
                    |${_infoHCSyncEntity}
                    | Found:
                    |${_existingHCSyncEntity}
                    """.trimMargin(), false)
        }
        // Thirty columns. Only id is in the key, and every nutrient column is a required REAL.
        val _columnsFoodDataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFoodDataEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("nameNorm", TableInfo.Column("nameNorm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("servings", TableInfo.Column("servings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("calorie", TableInfo.Column("calorie", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("protein", TableInfo.Column("protein", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("carbohydrate", TableInfo.Column("carbohydrate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("fat", TableInfo.Column("fat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("fiber", TableInfo.Column("fiber", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("sugar", TableInfo.Column("sugar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("transFat", TableInfo.Column("transFat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("saturatedFat", TableInfo.Column("saturatedFat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("vitaminA", TableInfo.Column("vitaminA", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("vitaminC", TableInfo.Column("vitaminC", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("vitaminD", TableInfo.Column("vitaminD", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("vitaminB9", TableInfo.Column("vitaminB9", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("vitaminB12", TableInfo.Column("vitaminB12", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("calcium", TableInfo.Column("calcium", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("magnesium", TableInfo.Column("magnesium", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("potassium", TableInfo.Column("potassium", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("iron", TableInfo.Column("iron", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("zinc", TableInfo.Column("zinc", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("sodium", TableInfo.Column("sodium", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("omega3", TableInfo.Column("omega3", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("cholesterol", TableInfo.Column("cholesterol", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("caffeine", TableInfo.Column("caffeine", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("water", TableInfo.Column("water", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("alcohol", TableInfo.Column("alcohol", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodDataEntity.put("score", TableInfo.Column("score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFoodDataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFoodDataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFoodDataEntity: TableInfo = TableInfo("FoodDataEntity", _columnsFoodDataEntity, _foreignKeysFoodDataEntity, _indicesFoodDataEntity)
        val _existingFoodDataEntity: TableInfo = read(connection, "FoodDataEntity")
        // FoodDataEntity must match here before its FTS table and the embedding table that depends
        // on it are checked.
        if (!_infoFoodDataEntity.equals(_existingFoodDataEntity)) {
            return A_2(0, """
                    |FoodDataEntity(diet.dietai.data.room.tables.FoodDataEntity).
                    | Expected:
                    |${_infoFoodDataEntity}
                    | Found:
                    |${_existingFoodDataEntity}
                    """.trimMargin(), false)
        }
        // The FTS table is described by its set of column names and its full CREATE statement
        // rather than by typed columns.
        val _columnSetFoodFtsEntity: MutableSet<String> = mutableSetOf()
        _columnSetFoodFtsEntity.add("nameNorm")
        // This string is the same text as the CREATE VIRTUAL TABLE statement in createAllTables,
        // so changing one without the other makes this check fail.
        val _infoFoodFtsEntity: FtsTableInfo = FtsTableInfo("FoodFtsEntity", _columnSetFoodFtsEntity, "CREATE VIRTUAL TABLE IF NOT EXISTS `FoodFtsEntity` USING FTS4(`nameNorm` TEXT NOT NULL, tokenize=unicode61, content=`FoodDataEntity`, prefix=`2,3,4`)")
        // Reads the existing FTS definition, which is compared with the expected FtsTableInfo
        // below.
        val _existingFoodFtsEntity: FtsTableInfo = readFtsTable(connection, "FoodFtsEntity")
        if (!_infoFoodFtsEntity.equals(_existingFoodFtsEntity)) {
            return A_2(0, """
                    |FoodFtsEntity(diet.dietai.data.room.tables.FoodFtsEntity).
                    | Expected:
                    |${_infoFoodFtsEntity}
                    | Found:
                    |${_existingFoodFtsEntity}
                    """.trimMargin(), false)
        }
        // foodId is the only key column, and embedding is a required BLOB.
        val _columnsFoodEmbeddingEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFoodEmbeddingEntity.put("foodId", TableInfo.Column("foodId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFoodEmbeddingEntity.put("embedding", TableInfo.Column("embedding", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFoodEmbeddingEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The arguments are the referenced table, the delete action, the update action, the local
        // columns and the referenced columns. "CASCADE" before "NO ACTION" therefore matches ON
        // UPDATE NO ACTION ON DELETE CASCADE even though the SQL lists them the other way round.
        _foreignKeysFoodEmbeddingEntity.add(TableInfo.ForeignKey("FoodDataEntity", "CASCADE", "NO ACTION", listOf("foodId"), listOf("id")))
        val _indicesFoodEmbeddingEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expects a unique index named index_FoodEmbeddingEntity_foodId on foodId in ascending
        // order, as created in createAllTables.
        _indicesFoodEmbeddingEntity.add(TableInfo.Index("index_FoodEmbeddingEntity_foodId", true, listOf("foodId"), listOf("ASC")))
        val _infoFoodEmbeddingEntity: TableInfo = TableInfo("FoodEmbeddingEntity", _columnsFoodEmbeddingEntity, _foreignKeysFoodEmbeddingEntity, _indicesFoodEmbeddingEntity)
        val _existingFoodEmbeddingEntity: TableInfo = read(connection, "FoodEmbeddingEntity")
        // This is the only table whose check covers a foreign key and an index as well as columns.
        if (!_infoFoodEmbeddingEntity.equals(_existingFoodEmbeddingEntity)) {
            return A_2(0, """
                    |FoodEmbeddingEntity(diet.dietai.data.room.tables.FoodEmbeddingEntity).
                    | Expected:
                    |${_infoFoodEmbeddingEntity}
                    | Found:
                    |${_existingFoodEmbeddingEntity}
                    """.trimMargin(), false)
        }
        // Reached only when all thirteen comparisons found no difference, so no message is passed.
        return A_2(0, null, true)
    }
}
