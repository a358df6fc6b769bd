/*
 * Runs parameterised INSERT statements for several entity tables. `statementType` picks both the
 * SQL text in `createQuery` and the matching branch in `bind`. `bind` fills the `?` placeholders
 * in exactly the order of that SQL's column list. Booleans are written as 1/0 longs, nullable
 * fields as SQL NULL, and lists, maps and objects as JSON or converter text. Adding or reordering
 * a column means changing `createQuery` and the matching `bind` branch together. If they drift
 * apart, values land in the wrong columns or a placeholder is left unbound.
 */
package diet.dietai.data.room.dao

import adapters.InsertStatementAdapter
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import diet.dietai.data.room.Converters as DietConverters
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.data.room.tables.HCSyncEntity
import diet.dietai.data.room.tables.LogsREntity
import diet.dietai.data.room.tables.UserCustomExerciseEntity
import diet.dietai.data.room.tables.UserDietaryPlanEntity
import diet.dietai.data.room.tables.UserLoggedMealEntity
import diet.dietai.data.room.tables.UserMeasurementLogEntity
import diet.dietai.data.room.tables.UserProfileEntity
import diet.dietai.data.room.tables.UserWeeklyDietaryPlanEntity

/**
 * `statementType` maps to a table: 0 is HCSyncEntity, 1 and 2 are UserLoggedMealEntity, 3 is
 * LogsREntity, 4 is UserCustomExerciseEntity, 5 and 6 are UserDietaryPlanEntity, 7 is
 * UserMeasurementLogEntity, 8 is UserProfileEntity, and any other number falls through to
 * UserWeeklyDietaryPlanEntity.
 */
class DaoInsertAdapter(val statementType: Int) :
    InsertStatementAdapter<Any>(12) {

    /**
     * The owner argument is accepted and discarded, so this builds the same adapter as the
     * one-argument constructor.
     */
    constructor(owner: Any?, statementType: Int) : this(statementType)

    /**
     * Each branch first casts `value` to its entity type, so passing the wrong entity for a
     * `statementType` throws ClassCastException before any parameter is bound. Parameter indices
     * are 1-based and follow the column order of the matching `createQuery` string.
     */
    override fun bind(statement: SQLiteStatement, value: Any) {
        when (statementType) {
            0 -> {
                // HCSyncEntity
                value as HCSyncEntity
                statement.bindText(1, value.hcRecordId)
                statement.bindText(2, value.userId)
                statement.bindText(3, value.recordType)
                statement.bindText(4, value.clientId)
                // `isDeletion` is widened to Long here, and the query callable narrows it back
                // with `toInt` when reading.
                statement.bindLong(5, value.isDeletion.toLong())
                statement.bindText(6, value.packageName)
                statement.bindLong(7, value.creationTime)
                statement.bindLong(8, value.updateTime)
            }

            1 -> {
                // UserLoggedMealEntity
                value as UserLoggedMealEntity
                // `randomId` comes before `userId` in this table's column list, unlike the
                // exercise and plan branches, which start with `userId`.
                statement.bindText(1, value.randomId)
                statement.bindText(2, value.userId)
                // Nullable `text` and `image` get an explicit `bindNull`, so a null field becomes
                // SQL NULL instead of being passed to `bindText`.
                if (value.text == null) statement.bindNull(3) else statement.bindText(3, value.text)
                if (value.image == null) statement.bindNull(4) else statement.bindText(4, value.image)
                statement.bindText(5, value.name)
                statement.bindLong(6, value.date)
                statement.bindDouble(7, value.portion)

                // The meal type is stored by its `id`, and a null `mealTypeEnum` leaves column 8
                // NULL.
                val mealTypeEnumValue = value.mealTypeEnum?.id
                if (mealTypeEnumValue == null) statement.bindNull(8) else statement.bindText(8, mealTypeEnumValue)

                // The whole ingredients list is stored in one text column, produced by
                // `DietConverters.serializeList`.
                val ingredients = DietConverters.serializeList(value.ingredients)
                statement.bindText(9, ingredients)

                statement.bindLong(10, value.retryCount.toLong())
                // SQLite has no boolean type, so flags become 1 or 0. For example, `dataComplete`
                // = true and `isFavorite` = false bind 1 to parameter 11 and 0 to parameter 12.
                statement.bindLong(11, if (value.dataComplete) 1 else 0)
                statement.bindLong(12, if (value.isFavorite) 1 else 0)
                statement.bindLong(13, if (value.isDeleted) 1 else 0)
                statement.bindLong(14, value.creationTime)
                statement.bindLong(15, value.updateTime)
            }

            // This binds the same 15 parameters in the same order as branch 1. The two differ only
            // in the SQL from `createQuery`, so a column change must be applied to both branches.
            2 -> {
                value as UserLoggedMealEntity
                statement.bindText(1, value.randomId)
                statement.bindText(2, value.userId)
                if (value.text == null) statement.bindNull(3) else statement.bindText(3, value.text)
                if (value.image == null) statement.bindNull(4) else statement.bindText(4, value.image)
                statement.bindText(5, value.name)
                statement.bindLong(6, value.date)
                statement.bindDouble(7, value.portion)

                val mealTypeEnumValue = value.mealTypeEnum?.id
                if (mealTypeEnumValue == null) statement.bindNull(8) else statement.bindText(
                    8,
                    mealTypeEnumValue
                )

                val ingredients = DietConverters.serializeList(value.ingredients)
                statement.bindText(9, ingredients)

                statement.bindLong(10, value.retryCount.toLong())
                statement.bindLong(11, if (value.dataComplete) 1 else 0)
                statement.bindLong(12, if (value.isFavorite) 1 else 0)
                statement.bindLong(13, if (value.isDeleted) 1 else 0)
                statement.bindLong(14, value.creationTime)
                statement.bindLong(15, value.updateTime)
            }

            3 -> {
                // LogsREntity
                value as LogsREntity
                statement.bindText(1, value.logId)
                // The log type is stored as its nested `type` string, and a null `type` leaves
                // column 2 NULL.
                val secondParam = value.type?.type
                if (secondParam == null) statement.bindNull(2) else statement.bindText(2, secondParam)
                if (value.message == null) statement.bindNull(3) else statement.bindText(3, (value.message))
                if (value.object1 == null) statement.bindNull(4) else statement.bindText(4, value.object1)
                if (value.object2 == null) statement.bindNull(5) else statement.bindText(5, value.object2)
                // `number1` and `number2` are nullable. A present value is widened with `toLong`,
                // and a missing one is stored as NULL.
                if (value.number1 == null) statement.bindNull(6) else statement.bindLong(6, value.number1.toLong())
                if (value.number2 == null) statement.bindNull(7) else statement.bindLong(7, value.number2.toLong())
                if (value.json == null) statement.bindNull(8) else statement.bindText(8, value.json)
                statement.bindLong(9, value.creationTime)
                statement.bindLong(10, value.updateTime)
            }

            4 -> {
                // UserCustomExerciseEntity
                value as UserCustomExerciseEntity
                // Here `userId` precedes `randomId`, matching the column list of query 4.
                statement.bindText(1, value.userId)
                statement.bindText(2, value.randomId)
                statement.bindText(3, value.title)
                statement.bindText(4, value.description)
                // Individual intensity descriptions
                statement.bindText(5, value.descriptionLow)
                statement.bindText(6, value.descriptionMedium)
                statement.bindText(7, value.descriptionHigh)
                statement.bindText(8, value.descriptionVeryHigh)
                // Individual MET values for each intensity
                statement.bindDouble(9, value.metLow)
                statement.bindDouble(10, value.metMedium)
                statement.bindDouble(11, value.metHigh)
                statement.bindDouble(12, value.metVeryHigh)
                // `defaultTimeMin` is widened to Long for `bindLong`.
                statement.bindLong(13, value.defaultTimeMin.toLong())
                statement.bindLong(14, if (value.isDeleted) 1 else 0)
                statement.bindLong(15, value.creationTime)
                statement.bindLong(16, value.updateTime)
            }

            5 -> {
                // UserDietaryPlanEntity
                value as UserDietaryPlanEntity
                statement.bindText(1, value.userId)
                statement.bindText(2, value.randomId)
                // A fresh Gson turns the plan data into JSON text, and null data is stored as NULL
                // in column 3.
                val data = if (value.data != null) Gson().toJson(value.data) else null
                if (data == null) statement.bindNull(3) else statement.bindText(3, data)
                statement.bindLong(4, if (value.isDeleted) 1 else 0)
                statement.bindLong(5, value.creationTime)
                statement.bindLong(6, value.updateTime)
            }


            // This is identical binding to branch 5. Only the SQL differs, so the two must stay in
            // step.
            6 -> {
                // UserDietaryPlanEntity
                value as UserDietaryPlanEntity
                statement.bindText(1, value.userId)
                statement.bindText(2, value.randomId)
                val data = if (value.data != null) Gson().toJson(value.data) else null
                if (data == null) statement.bindNull(3) else statement.bindText(3, data)
                statement.bindLong(4, if (value.isDeleted) 1 else 0)
                statement.bindLong(5, value.creationTime)
                statement.bindLong(6, value.updateTime)
            }

            7 -> {
                // UserMeasurementLogEntity
                value as UserMeasurementLogEntity
                // Rows are identified by `userId` plus the `yyyymmdd` text, the same pair the
                // query callable's default branch looks up.
                statement.bindText(1, value.userId)
                statement.bindText(2, value.yyyymmdd)
                // A null `weightKg` is stored as NULL. Otherwise the Double is bound as is.
                if (value.weightKg == null) statement.bindNull(3) else statement.bindDouble(3, value.weightKg)
                statement.bindLong(4, if (value.isDeleted) 1 else 0)
                statement.bindLong(5, value.creationTime)
                statement.bindLong(6, value.updateTime)
            }

            8 -> {
                // The profile branch binds 33 parameters, one per column in query 8. A new column
                // needs both a name in that list and a bind call at the matching index.
                value as UserProfileEntity
                statement.bindText(1, value.userId)
                statement.bindText(2, value.yyyymmdd)
                statement.bindText(3, value.gender)
                statement.bindDouble(4, value.heightCm)
                statement.bindText(5, value.metricSystem)
                statement.bindDouble(6, value.weightKg)
                statement.bindText(7, value.dietGoal)
                statement.bindText(8, value.targetStartDate)
                statement.bindDouble(9, value.targetStartDateWeightKg)
                statement.bindDouble(10, value.targetEndWeightKg)
                statement.bindLong(11, value.age.toLong())
                statement.bindText(12, value.event)
                // Map-valued fields go through `DietConverters.serializeMap`, and restriction,
                // health condition and nutrient target go through `AppUtils.toJson2`. Each is
                // stored as text.
                statement.bindText(13, DietConverters.serializeMap(value.eventFreeText))
                statement.bindText(14, value.eventTime)
                statement.bindDouble(15, value.weightSpeed)
                statement.bindText(16, value.activityType)
                statement.bindText(17, AppUtils.toJson2(value.restriction))
                statement.bindText(18, DietConverters.serializeMap(value.restrictionFreeText))
                statement.bindText(19, value.dietPrefer)
                statement.bindText(20, AppUtils.toJson2(value.healthCondition))
                statement.bindText(21, DietConverters.serializeMap(value.healthConditionFreeText))
                statement.bindText(22, AppUtils.toJson2(value.nutrientTarget))
                statement.bindText(23, value.name)
                // `stepsCompleted` and `burnToggle` become 1 or 0.
                statement.bindLong(24, if (value.stepsCompleted) 1 else 0)
                // `activePlan`, `reminders` and `holdingReason` are nullable text and become NULL
                // when absent.
                if (value.activePlan == null) statement.bindNull(25) else statement.bindText(25, value.activePlan)
                statement.bindLong(26, if (value.burnToggle) 1 else 0)
                statement.bindText(27, (value.extraText))
                if (value.reminders == null) statement.bindNull(28) else statement.bindText(28, value.reminders)
                // `otherApp` has three states: null is stored as NULL, true as 1 and false as 0.
                if(value.otherApp == null)  statement.bindNull(29) else statement.bindLong(29, (if(value.otherApp) 1 else 0).toLong())
                if(value.holdingReason == null)  statement.bindNull(30) else statement.bindText(30,value.holdingReason)
                // Every branch ends with `isDeleted` (where present), `creationTime` and
                // `updateTime` in that order.
                statement.bindLong(31, if (value.isDeleted) 1 else 0)
                statement.bindLong(32, value.creationTime)
                statement.bindLong(33, value.updateTime)
            }

            else -> {
                // UserWeeklyDietaryPlanEntity
                value as UserWeeklyDietaryPlanEntity
                // This branch receives every `statementType` outside 0–8, so any unlisted number
                // casts its value to UserWeeklyDietaryPlanEntity.
                statement.bindText(1, value.userId)
                statement.bindText(2, value.randomId)
                statement.bindText(3, value.name)
                // The plan id collection is stored as one JSON text column, built by a fresh Gson.
                val planIds = Gson().toJson(value.planIds)
                if (planIds == null) statement.bindNull(4) else statement.bindText(4, planIds)
                statement.bindLong(5, if (value.isDeleted) 1 else 0)
                statement.bindLong(6, value.creationTime)
                statement.bindLong(7, value.updateTime)
            }
        }
    }

    /**
     * Returns the SQL for the same `statementType` that `bind` switches on. The number of `?`
     * placeholders must equal the highest index bound there, for example 15 for types 1 and 2 and
     * 33 for type 8.
     */
    override fun createQuery(): String {
        return when (statementType) {
            0 -> "INSERT INTO `HCSyncEntity` (`hcRecordId`,`userId`,`recordType`,`clientId`,`isDeletion`,`packageName`,`creationTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)"

            // OR ABORT names SQLite's default conflict action explicitly, so on a constraint
            // violation this behaves like the plain INSERT of type 2.
            1 -> "INSERT OR ABORT INTO `UserLoggedMealEntity` (`randomId`,`userId`,`text`,`image`,`name`,`date`,`portion`,`mealTypeEnum`,`ingredients`,`retryCount`,`dataComplete`,`isFavorite`,`isDeleted`,`creationTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            2 -> "INSERT INTO `UserLoggedMealEntity` (`randomId`,`userId`,`text`,`image`,`name`,`date`,`portion`,`mealTypeEnum`,`ingredients`,`retryCount`,`dataComplete`,`isFavorite`,`isDeleted`,`creationTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            3 -> "INSERT INTO `LogsREntity` (`logId`,`type`,`message`,`object1`,`object2`,`number1`,`number2`,`json`,`creationTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            4 -> "INSERT INTO `UserCustomExerciseEntity` (`userId`,`randomId`,`title`,`description`,`descriptionLow`,`descriptionMedium`,`descriptionHigh`,`descriptionVeryHigh`,`metLow`,`metMedium`,`metHigh`,`metVeryHigh`,`defaultTimeMin`,`isDeleted`,`creationTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Type 5 uses the explicit OR ABORT form, and type 6 the plain INSERT, for the same
            // table and columns.
            5 -> "INSERT OR ABORT INTO `UserDietaryPlanEntity` (`userId`,`randomId`,`data`,`isDeleted`,`creationTime`,`updateTime`) VALUES (?,?,?,?,?,?)"

            6 -> "INSERT INTO `UserDietaryPlanEntity` (`userId`,`randomId`,`data`,`isDeleted`,`creationTime`,`updateTime`) VALUES (?,?,?,?,?,?)"

            7 -> "INSERT INTO `UserMeasurementLogEntity` (`userId`,`yyyymmdd`,`weightKg`,`isDeleted`,`creationTime`,`updateTime`) VALUES (?,?,?,?,?,?)"

            8 -> "INSERT INTO `UserProfileEntity` (`userId`,`yyyymmdd`,`gender`,`heightCm`,`metricSystem`,`weightKg`,`dietGoal`,`targetStartDate`,`targetStartDateWeightKg`,`targetEndWeightKg`,`age`,`event`,`eventFreeText`,`eventTime`,`weightSpeed`,`activityType`,`restriction`,`restrictionFreeText`,`dietPrefer`,`healthCondition`,`healthConditionFreeText`,`nutrientTarget`,`name`,`stepsCompleted`,`activePlan`,`burnToggle`,`extraText`,`reminders`,`otherApp`,`holdingReason`,`isDeleted`,`creationTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            else -> "INSERT INTO `UserWeeklyDietaryPlanEntity` (`userId`,`randomId`,`name`,`planIds`,`isDeleted`,`creationTime`,`updateTime`) VALUES (?,?,?,?,?,?,?)"
        }
    }
}
