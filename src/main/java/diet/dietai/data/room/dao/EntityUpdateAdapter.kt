/*
 * Turns an integer selector into the UPDATE for one of eight entity tables. n returns the SQL text
 * for that table. g takes a statement and an entity of the matching class and passes every column
 * value to the statement by 1-based position, in the order of n's placeholders, then repeats the
 * key values for the WHERE clause. Both calls must come from the same instance, because [value]
 * picks the branch in each. An entity of another class fails the cast in g. Values 0 to 6 pick a
 * named table, and any other value, negative ones included, picks UserWeeklyDietaryPlanEntity.
 */
package diet.dietai.data.room.dao

import W3.c_2
import X6.v0_2
import diet.dietai.data.room.Converters as DietTypeConverters
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.data.room.tables.HCSyncEntity
import diet.dietai.data.room.tables.LogsREntity
import diet.dietai.data.room.tables.UserCustomExerciseEntity
import diet.dietai.data.room.tables.UserDietaryPlanEntity
import diet.dietai.data.room.tables.UserLoggedMealEntity
import diet.dietai.data.room.tables.UserMeasurementLogEntity
import diet.dietai.data.room.tables.UserProfileEntity
import diet.dietai.data.room.tables.UserWeeklyDietaryPlanEntity
import W3.d
import W3.f
import W3.h
import W3.y

/**
 * Update adapter shared by several entity tables; [value] selects which table's
 * UPDATE statement is produced and bound.
 */
public class EntityUpdateAdapter public constructor(
  @JvmField public val `value`: Int,
) : v0_2() {
  // The first argument is accepted but not used.
  public constructor(owner: Any?, `value`: Int) : this(`value`)

  /**
   * Each SET clause lists every column, the key columns included, and WHERE repeats the key, so
   * the placeholder count is the column count plus the key count. For example, HCSyncEntity has 8
   * SET columns and a 2-column key, which gives 10 placeholders and matches positions 1 to 10 in
   * g.
   */
  public override fun n(): String = when (`value`) {
    // The key is the pair hcRecordId and userId, so both appear twice in the SET and WHERE
    // clauses.
    0 -> "UPDATE `HCSyncEntity` SET `hcRecordId` = ?,`userId` = ?,`recordType` = ?,`clientId` = ?,`isDeletion` = ?,`packageName` = ?,`creationTime` = ?,`updateTime` = ? WHERE `hcRecordId` = ? AND `userId` = ?"
    // There are 15 SET columns plus randomId in WHERE, 16 in all, and g uses positions 16 at most.
    1 -> "UPDATE `UserLoggedMealEntity` SET `randomId` = ?,`userId` = ?,`text` = ?,`image` = ?,`name` = ?,`date` = ?,`portion` = ?,`mealTypeEnum` = ?,`ingredients` = ?,`retryCount` = ?,`dataComplete` = ?,`isFavorite` = ?,`isDeleted` = ?,`creationTime` = ?,`updateTime` = ? WHERE `randomId` = ?"
    2 -> "UPDATE `LogsREntity` SET `logId` = ?,`type` = ?,`message` = ?,`object1` = ?,`object2` = ?,`number1` = ?,`number2` = ?,`json` = ?,`creationTime` = ?,`updateTime` = ? WHERE `logId` = ?"
    3 -> "UPDATE `UserCustomExerciseEntity` SET `userId` = ?,`randomId` = ?,`title` = ?,`description` = ?,`descriptionLow` = ?,`descriptionMedium` = ?,`descriptionHigh` = ?,`descriptionVeryHigh` = ?,`metLow` = ?,`metMedium` = ?,`metHigh` = ?,`metVeryHigh` = ?,`defaultTimeMin` = ?,`isDeleted` = ?,`creationTime` = ?,`updateTime` = ? WHERE `randomId` = ?"
    4 -> "UPDATE `UserDietaryPlanEntity` SET `userId` = ?,`randomId` = ?,`data` = ?,`isDeleted` = ?,`creationTime` = ?,`updateTime` = ? WHERE `randomId` = ?"
    // The key is userId with yyyymmdd. This gives 6 SET columns and 2 WHERE keys, for 8 positions.
    5 -> "UPDATE `UserMeasurementLogEntity` SET `userId` = ?,`yyyymmdd` = ?,`weightKg` = ?,`isDeleted` = ?,`creationTime` = ?,`updateTime` = ? WHERE `userId` = ? AND `yyyymmdd` = ?"
    // This branch has 33 SET columns and the userId/yyyymmdd key, 35 placeholders in all. Adding
    // or reordering a column here means renumbering every later position in g's branch 6.
    6 -> "UPDATE `UserProfileEntity` SET `userId` = ?,`yyyymmdd` = ?,`gender` = ?,`heightCm` = ?,`metricSystem` = ?,`weightKg` = ?,`dietGoal` = ?,`targetStartDate` = ?,`targetStartDateWeightKg` = ?,`targetEndWeightKg` = ?,`age` = ?,`event` = ?,`eventFreeText` = ?,`eventTime` = ?,`weightSpeed` = ?,`activityType` = ?,`restriction` = ?,`restrictionFreeText` = ?,`dietPrefer` = ?,`healthCondition` = ?,`healthConditionFreeText` = ?,`nutrientTarget` = ?,`name` = ?,`stepsCompleted` = ?,`activePlan` = ?,`burnToggle` = ?,`extraText` = ?,`reminders` = ?,`otherApp` = ?,`holdingReason` = ?,`isDeleted` = ?,`creationTime` = ?,`updateTime` = ? WHERE `userId` = ? AND `yyyymmdd` = ?"
    else -> "UPDATE `UserWeeklyDietaryPlanEntity` SET `userId` = ?,`randomId` = ?,`name` = ?,`planIds` = ?,`isDeleted` = ?,`creationTime` = ?,`updateTime` = ? WHERE `randomId` = ?"
  }

  /**
   * The position numbers here must match n's placeholder order for the same [value]. A column
   * inserted in one method but not the other shifts every later value into the wrong column.
   */
  public override fun g(statement: c_2, entity: Any) {
    when (`value`) {
      0 -> {
        val _tmpEntity = entity as HCSyncEntity
        statement.y(1, _tmpEntity.hcRecordId)
        statement.y(2, _tmpEntity.userId)
        statement.y(3, _tmpEntity.recordType)
        statement.y(4, _tmpEntity.clientId)
        statement.f(5, _tmpEntity.isDeletion)
        statement.y(6, _tmpEntity.packageName)
        statement.f(7, _tmpEntity.creationTime)
        statement.f(8, _tmpEntity.updateTime)
        // Positions 9 and 10 are the WHERE key values, taken from the same entity, so the row
        // matched is the one whose key the entity carries.
        statement.y(9, _tmpEntity.hcRecordId)
        statement.y(10, _tmpEntity.userId)
      }
      1 -> {
        val _tmpEntity = entity as UserLoggedMealEntity
        statement.y(1, _tmpEntity.randomId)
        statement.y(2, _tmpEntity.userId)
        val _tmpText = _tmpEntity.text
        // A null text still uses position 3, going through h instead of y. That keeps the
        // following positions aligned.
        if (_tmpText == null) {
          statement.h(3)
        } else {
          statement.y(3, _tmpText)
        }
        val _tmpImage = _tmpEntity.image
        if (_tmpImage == null) {
          statement.h(4)
        } else {
          statement.y(4, _tmpImage)
        }
        statement.y(5, _tmpEntity.name)
        statement.f(6, _tmpEntity.date)
        statement.d(7, _tmpEntity.portion)
        val _tmpMealTypeEnum = _tmpEntity.mealTypeEnum
        // The meal type is stored by its id. A null enum and an enum with a null id both end up at
        // h(8).
        val _tmp_1 = _tmpMealTypeEnum?.id
        if (_tmp_1 == null) {
          statement.h(8)
        } else {
          statement.y(8, _tmp_1)
        }
        // Ingredients are turned into a single value by Converters.fromIngredients and passed to y
        // with no null check.
        val _tmp_2 = DietTypeConverters.fromIngredients(_tmpEntity.ingredients)
        statement.y(9, _tmp_2)
        statement.f(10, _tmpEntity.retryCount)
        // Booleans are stored as the Long values 1 or 0. This same pattern is used for every
        // non-null Boolean column below.
        val _tmp_3 = if (_tmpEntity.dataComplete) 1L else 0L
        statement.f(11, _tmp_3)
        val _tmp_4 = if (_tmpEntity.isFavorite) 1L else 0L
        statement.f(12, _tmp_4)
        val _tmp_5 = if (_tmpEntity.isDeleted) 1L else 0L
        statement.f(13, _tmp_5)
        statement.f(14, _tmpEntity.creationTime)
        statement.f(15, _tmpEntity.updateTime)
        statement.y(16, _tmpEntity.randomId)
      }
      2 -> {
        val _tmpEntity = entity as LogsREntity
        statement.y(1, _tmpEntity.logId)
        val _tmpType = _tmpEntity.type
        // The log type is stored by its type property. A missing type or a missing property both
        // go to position 2 through h.
        val _tmp_6 = _tmpType?.type
        if (_tmp_6 == null) {
          statement.h(2)
        } else {
          statement.y(2, _tmp_6)
        }
        val _tmpMessage = _tmpEntity.message
        if (_tmpMessage == null) {
          statement.h(3)
        } else {
          statement.y(3, _tmpMessage)
        }
        val _tmpObject1 = _tmpEntity.object1
        if (_tmpObject1 == null) {
          statement.h(4)
        } else {
          statement.y(4, _tmpObject1)
        }
        val _tmpObject2 = _tmpEntity.object2
        if (_tmpObject2 == null) {
          statement.h(5)
        } else {
          statement.y(5, _tmpObject2)
        }
        val _tmpNumber1 = _tmpEntity.number1
        if (_tmpNumber1 == null) {
          statement.h(6)
        } else {
          // number1 is widened with toLong before it is passed to f. Null keeps its own h branch.
          statement.f(6, _tmpNumber1.toLong())
        }
        val _tmpNumber2 = _tmpEntity.number2
        if (_tmpNumber2 == null) {
          statement.h(7)
        } else {
          statement.f(7, _tmpNumber2.toLong())
        }
        val _tmpJson = _tmpEntity.json
        if (_tmpJson == null) {
          statement.h(8)
        } else {
          statement.y(8, _tmpJson)
        }
        statement.f(9, _tmpEntity.creationTime)
        statement.f(10, _tmpEntity.updateTime)
        // logId is the single WHERE key at position 11, after the 10 SET columns.
        statement.y(11, _tmpEntity.logId)
      }
      3 -> {
        val _tmpEntity = entity as UserCustomExerciseEntity
        statement.y(1, _tmpEntity.userId)
        statement.y(2, _tmpEntity.randomId)
        statement.y(3, _tmpEntity.title)
        statement.y(4, _tmpEntity.description)
        statement.y(5, _tmpEntity.descriptionLow)
        statement.y(6, _tmpEntity.descriptionMedium)
        statement.y(7, _tmpEntity.descriptionHigh)
        statement.y(8, _tmpEntity.descriptionVeryHigh)
        // The four MET values go through d at positions 9 to 12, next to the integer
        // defaultTimeMin at 13.
        statement.d(9, _tmpEntity.metLow)
        statement.d(10, _tmpEntity.metMedium)
        statement.d(11, _tmpEntity.metHigh)
        statement.d(12, _tmpEntity.metVeryHigh)
        statement.f(13, _tmpEntity.defaultTimeMin)
        val _tmp_7 = if (_tmpEntity.isDeleted) 1L else 0L
        statement.f(14, _tmp_7)
        statement.f(15, _tmpEntity.creationTime)
        statement.f(16, _tmpEntity.updateTime)
        statement.y(17, _tmpEntity.randomId)
      }
      4 -> {
        val _tmpEntity = entity as UserDietaryPlanEntity
        statement.y(1, _tmpEntity.userId)
        statement.y(2, _tmpEntity.randomId)
        val _tmpData = _tmpEntity.data
        // The plan data is serialized to JSON with a new Gson instance on each call. When the data
        // is null, Gson is skipped and position 3 goes to h.
        val _tmp_8 = if (_tmpData == null) {
          null
        } else {
          com.google.gson.Gson().toJson(_tmpData)
        }
        if (_tmp_8 == null) {
          statement.h(3)
        } else {
          statement.y(3, _tmp_8)
        }
        val _tmp_9 = if (_tmpEntity.isDeleted) 1L else 0L
        statement.f(4, _tmp_9)
        statement.f(5, _tmpEntity.creationTime)
        statement.f(6, _tmpEntity.updateTime)
        statement.y(7, _tmpEntity.randomId)
      }
      5 -> {
        val _tmpEntity = entity as UserMeasurementLogEntity
        statement.y(1, _tmpEntity.userId)
        statement.y(2, _tmpEntity.yyyymmdd)
        // weightKg is nullable, so a log row can have its weight cleared. Null goes to h(3).
        val _tmpWeightKg = _tmpEntity.weightKg
        if (_tmpWeightKg == null) {
          statement.h(3)
        } else {
          statement.d(3, _tmpWeightKg)
        }
        val _tmp_10 = if (_tmpEntity.isDeleted) 1L else 0L
        statement.f(4, _tmp_10)
        statement.f(5, _tmpEntity.creationTime)
        statement.f(6, _tmpEntity.updateTime)
        // The composite key is repeated here in the same order as the WHERE clause: userId, then
        // yyyymmdd.
        statement.y(7, _tmpEntity.userId)
        statement.y(8, _tmpEntity.yyyymmdd)
      }
      6 -> {
        val _tmpEntity = entity as UserProfileEntity
        statement.y(1, _tmpEntity.userId)
        statement.y(2, _tmpEntity.yyyymmdd)
        statement.y(3, _tmpEntity.gender)
        statement.d(4, _tmpEntity.heightCm)
        statement.y(5, _tmpEntity.metricSystem)
        statement.d(6, _tmpEntity.weightKg)
        statement.y(7, _tmpEntity.dietGoal)
        statement.y(8, _tmpEntity.targetStartDate)
        statement.d(9, _tmpEntity.targetStartDateWeightKg)
        statement.d(10, _tmpEntity.targetEndWeightKg)
        statement.f(11, _tmpEntity.age)
        statement.y(12, _tmpEntity.event)
        // The event, restriction and health-condition free-text fields all pass through
        // Converters.fromFreeText before being handed to y.
        val _tmp_11 = DietTypeConverters.fromFreeText(_tmpEntity.eventFreeText)
        statement.y(13, _tmp_11)
        statement.y(14, _tmpEntity.eventTime)
        statement.d(15, _tmpEntity.weightSpeed)
        statement.y(16, _tmpEntity.activityType)
        val _tmp_12 = _tmpEntity.restriction
        // The restriction set is flattened to one value by AppUtils.setToString. healthCondition
        // at 231 uses the same call.
        val _tmp_13 = AppUtils.setToString(_tmp_12)
        statement.y(17, _tmp_13)
        val _tmp_14 = DietTypeConverters.fromFreeText(_tmpEntity.restrictionFreeText)
        statement.y(18, _tmp_14)
        statement.y(19, _tmpEntity.dietPrefer)
        val _tmp_15 = _tmpEntity.healthCondition
        val _tmp_16 = AppUtils.setToString(_tmp_15)
        statement.y(20, _tmp_16)
        val _tmp_17 = DietTypeConverters.fromFreeText(_tmpEntity.healthConditionFreeText)
        statement.y(21, _tmp_17)
        val _tmp_18 = _tmpEntity.nutrientTarget
        // The nutrient target map is flattened by AppUtils.mapToString into the single column at
        // position 22.
        val _tmp_19 = AppUtils.mapToString(_tmp_18)
        statement.y(22, _tmp_19)
        statement.y(23, _tmpEntity.name)
        val _tmp_20 = if (_tmpEntity.stepsCompleted) 1L else 0L
        statement.f(24, _tmp_20)
        val _tmpActivePlan = _tmpEntity.activePlan
        if (_tmpActivePlan == null) {
          statement.h(25)
        } else {
          statement.y(25, _tmpActivePlan)
        }
        val _tmp_21 = if (_tmpEntity.burnToggle) 1L else 0L
        statement.f(26, _tmp_21)
        statement.y(27, _tmpEntity.extraText)
        val _tmpReminders = _tmpEntity.reminders
        if (_tmpReminders == null) {
          statement.h(28)
        } else {
          statement.y(28, _tmpReminders)
        }
        val _tmpOtherApp = _tmpEntity.otherApp
        // otherApp is a nullable Boolean kept as three states: null goes to h(29), true to 1L and
        // false to 0L.
        val _tmpOtherApp_1 = _tmpOtherApp?.let { if (it) 1L else 0L }
        if (_tmpOtherApp_1 == null) {
          statement.h(29)
        } else {
          statement.f(29, _tmpOtherApp_1)
        }
        val _tmpHoldingReason = _tmpEntity.holdingReason
        if (_tmpHoldingReason == null) {
          statement.h(30)
        } else {
          statement.y(30, _tmpHoldingReason)
        }
        val _tmp_22 = if (_tmpEntity.isDeleted) 1L else 0L
        statement.f(31, _tmp_22)
        statement.f(32, _tmpEntity.creationTime)
        statement.f(33, _tmpEntity.updateTime)
        // Positions 34 and 35 are the WHERE key, matching the two trailing placeholders of n's
        // branch 6.
        statement.y(34, _tmpEntity.userId)
        statement.y(35, _tmpEntity.yyyymmdd)
      }
      else -> {
        val _tmpEntity = entity as UserWeeklyDietaryPlanEntity
        statement.y(1, _tmpEntity.userId)
        statement.y(2, _tmpEntity.randomId)
        statement.y(3, _tmpEntity.name)
        val _tmpPlanIds = _tmpEntity.planIds
        // Unlike branch 4, planIds is passed to Gson without a null check first. Only the Gson
        // result is checked before position 4.
        val _tmp_23 = com.google.gson.Gson().toJson(_tmpPlanIds)
        if (_tmp_23 == null) {
          statement.h(4)
        } else {
          statement.y(4, _tmp_23)
        }
        val _tmp_24 = if (_tmpEntity.isDeleted) 1L else 0L
        statement.f(5, _tmp_24)
        statement.f(6, _tmpEntity.creationTime)
        statement.f(7, _tmpEntity.updateTime)
        // randomId at position 8 fills the only WHERE placeholder. This is the branch for every
        // [value] outside 0 to 6.
        statement.y(8, _tmpEntity.randomId)
      }
    }
  }
}
