/*
 * Applies one fixed batch of SQL to an open database, picked by migrationStep when the migration
 * framework calls migrate for the startVersion to endVersion range. Steps 0 to 6 each run their
 * own statements, and every other value, negative ones included, falls into the last branch, which
 * builds the food tables and their full-text search index. Later steps change tables that earlier
 * steps create, so the steps must run in ascending order. Nothing is kept between calls; all state
 * lives in the database passed in.
 */
package db.migration

import database.SupportDatabase
import schema.Migration

/**
 * A schema upgrade from [startVersion] to [endVersion]; [migrationStep] selects the SQL batch that runs.
 */
class VersionedMigration(
    startVersion: Int,
    endVersion: Int,
    private val migrationStep: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(_db: SupportDatabase) {
        when (migrationStep) {
            // SQLite accepts a NOT NULL column from ALTER TABLE only with a non-null default, so
            // existing rows get 0 here; rerunning this fails because the column already exists.
            0 -> _db.execSQL("ALTER TABLE UserLoggedMealEntity ADD COLUMN isFavorite INTEGER not null default 0")
            1 -> {
                _db.execSQL("ALTER TABLE GPTMessageEntity ADD COLUMN image TEXT null default null")
                // IF NOT EXISTS makes a rerun skip tables already present, unlike the ALTER
                // statements. Step 4 later adds calorie to this table, so it must exist first.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserLoggedExerciseEntity` (`randomId` TEXT NOT NULL, `userId` TEXT NOT NULL, `date` INTEGER NOT NULL, `exerciseId` TEXT NOT NULL, `exerciseLevel` TEXT NOT NULL, `minutes` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`randomId`))")
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserCustomExerciseEntity` (`userId` TEXT NOT NULL, `randomId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `descriptionLow` TEXT NOT NULL, `descriptionMedium` TEXT NOT NULL, `descriptionHigh` TEXT NOT NULL, `descriptionVeryHigh` TEXT NOT NULL, `metLow` REAL NOT NULL, `metMedium` REAL NOT NULL, `metHigh` REAL NOT NULL, `metVeryHigh` REAL NOT NULL, `defaultTimeMin` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`randomId`))")
                // The composite key allows one row per user per yyyymmdd value. Steps 2, 4, 5 and
                // 6 all alter this table, so this step must run before them.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserProfileEntity` (`userId` TEXT NOT NULL, `yyyymmdd` TEXT NOT NULL, `gender` TEXT NOT NULL, `heightCm` REAL NOT NULL, `metricSystem` TEXT NOT NULL, `weightKg` REAL NOT NULL, `dietGoal` TEXT NOT NULL, `targetStartDate` TEXT NOT NULL, `targetStartDateWeightKg` REAL NOT NULL, `targetEndWeightKg` REAL NOT NULL, `age` INTEGER NOT NULL, `event` TEXT NOT NULL, `eventFreeText` TEXT NOT NULL, `eventTime` TEXT NOT NULL, `weightSpeed` REAL NOT NULL, `activityType` TEXT NOT NULL, `restriction` TEXT NOT NULL, `restrictionFreeText` TEXT NOT NULL, `dietPrefer` TEXT NOT NULL, `healthCondition` TEXT NOT NULL, `healthConditionFreeText` TEXT NOT NULL, `name` TEXT NOT NULL, `stepsCompleted` INTEGER NOT NULL, `activePlan` TEXT, `isDeleted` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`userId`, `yyyymmdd`))")
            }

            // The empty-string default fills the new NOT NULL column for existing profile rows.
            2 -> _db.execSQL("ALTER TABLE UserProfileEntity ADD COLUMN `nutrientTarget` TEXT NOT NULL default ''")
            // Rows are keyed by randomId alone, so one user may own many plans.
            3 -> _db.execSQL("CREATE TABLE IF NOT EXISTS `UserWeeklyDietaryPlanEntity` (`userId` TEXT NOT NULL, `randomId` TEXT NOT NULL, `name` TEXT NOT NULL, `planIds` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`randomId`))")
            4 -> {
                // The key pairs hcRecordId with userId, so the same record id can appear once for
                // each user.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HCSyncEntity` (`hcRecordId` TEXT NOT NULL, `userId` TEXT NOT NULL, `recordType` TEXT NOT NULL, `clientId` TEXT NOT NULL, `isDeletion` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `creationTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`hcRecordId`, `userId`))")
                _db.execSQL("ALTER TABLE UserLoggedExerciseEntity ADD COLUMN `calorie` REAL NOT NULL default 0")
                // Existing profiles start with burnToggle set to 1, while new columns elsewhere
                // default to 0 or an empty string.
                _db.execSQL("ALTER TABLE UserProfileEntity ADD COLUMN `burnToggle` INTEGER NOT NULL default 1")
            }

            5 -> {
                _db.execSQL("ALTER TABLE UserProfileEntity ADD COLUMN `extraText` TEXT NOT NULL default ''")
                // Nullable columns need no default: existing rows simply read NULL.
                _db.execSQL("ALTER TABLE UserProfileEntity ADD COLUMN `reminders` TEXT NULL")
            }

            6 -> {
                // INT gives the column integer affinity in SQLite, the same as INTEGER.
                _db.execSQL("ALTER TABLE UserProfileEntity ADD COLUMN `otherApp` INT NULL")
                _db.execSQL("ALTER TABLE UserProfileEntity ADD COLUMN `holdingReason` TEXT NULL")
            }

            else -> {
                // Catch-all branch: any step outside 0 to 6, for example 7 or -1, creates this
                // food schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FoodDataEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `nameNorm` TEXT NOT NULL, `servings` TEXT NOT NULL, `unit` TEXT NOT NULL, `calorie` REAL NOT NULL, `protein` REAL NOT NULL, `carbohydrate` REAL NOT NULL, `fat` REAL NOT NULL, `fiber` REAL NOT NULL, `sugar` REAL NOT NULL, `transFat` REAL NOT NULL, `saturatedFat` REAL NOT NULL, `vitaminA` REAL NOT NULL, `vitaminC` REAL NOT NULL, `vitaminD` REAL NOT NULL, `vitaminB9` REAL NOT NULL, `vitaminB12` REAL NOT NULL, `calcium` REAL NOT NULL, `magnesium` REAL NOT NULL, `potassium` REAL NOT NULL, `iron` REAL NOT NULL, `zinc` REAL NOT NULL, `sodium` REAL NOT NULL, `omega3` REAL NOT NULL, `cholesterol` REAL NOT NULL, `caffeine` REAL NOT NULL, `water` REAL NOT NULL, `alcohol` REAL NOT NULL, `score` REAL NOT NULL, PRIMARY KEY(`id`))")
                // External-content FTS4 table: it indexes nameNorm from FoodDataEntity without
                // keeping its own copy, and prefix=2,3,4 adds prefix indexes for searches on two
                // to four leading characters.
                _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `FoodFtsEntity` USING FTS4(`nameNorm` TEXT NOT NULL, tokenize=unicode61, content=`FoodDataEntity`, prefix=`2,3,4`)")
                // External-content FTS does not update itself, so these four triggers keep it in
                // step: before an update or delete the old docid is removed, and after an insert
                // or update the new nameNorm is indexed under the row's rowid.
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_FoodFtsEntity_BEFORE_UPDATE BEFORE UPDATE ON `FoodDataEntity` BEGIN DELETE FROM `FoodFtsEntity` WHERE `docid`=OLD.`rowid`; END")
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_FoodFtsEntity_BEFORE_DELETE BEFORE DELETE ON `FoodDataEntity` BEGIN DELETE FROM `FoodFtsEntity` WHERE `docid`=OLD.`rowid`; END")
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_FoodFtsEntity_AFTER_UPDATE AFTER UPDATE ON `FoodDataEntity` BEGIN INSERT INTO `FoodFtsEntity`(`docid`, `nameNorm`) VALUES (NEW.`rowid`, NEW.`nameNorm`); END")
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_FoodFtsEntity_AFTER_INSERT AFTER INSERT ON `FoodDataEntity` BEGIN INSERT INTO `FoodFtsEntity`(`docid`, `nameNorm`) VALUES (NEW.`rowid`, NEW.`nameNorm`); END")
                // With SQLite foreign key enforcement on, deleting a food row also deletes its
                // embedding, and an embedding cannot point to a missing food id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FoodEmbeddingEntity` (`foodId` INTEGER NOT NULL, `embedding` BLOB NOT NULL, PRIMARY KEY(`foodId`), FOREIGN KEY(`foodId`) REFERENCES `FoodDataEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FoodEmbeddingEntity_foodId` ON `FoodEmbeddingEntity` (`foodId`)")
            }
        }
    }
}
