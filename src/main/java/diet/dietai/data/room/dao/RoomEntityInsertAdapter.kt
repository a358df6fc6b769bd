/*
 * Writes one entity into one of three tables chosen by kind: 0 for food, 1 for GPT messages, and
 * any other value for logged exercise. h supplies the INSERT text and e fills its numbered
 * placeholders from the entity, so the position numbers in e must follow the column order in h.
 * The owner is cast to FoodConverters for kind 0 and to GptMessageConverters for kind 1, so it
 * must be the matching type for the kind.
 */
package diet.dietai.data.room.dao

import com.google.gson.Gson
import diet.dietai.core.common.enums.ExerciseLevelEnums
import diet.dietai.data.room.tables.FoodDataEntity
import diet.dietai.data.room.tables.GPTMessageEntity
import diet.dietai.data.room.tables.UserLoggedExerciseEntity
import diet.dietai.domain.model.IngredientServing
import W3.d
import W3.f
import W3.h
import W3.y

/**
 * Insert adapter for the food, GPT message and logged exercise tables; [kind] selects the table.
 */
class RoomEntityInsertAdapter(val owner: Any, kind: Int) : a.a_2(kind) {

    /**
     * The entity is cast to the type for this kind. An entity of another type throws
     * ClassCastException before anything is written.
     */
    override fun e(statement: W3.c_2, entity: Any) {
        when (kind) {
            0 -> {
                val food = entity as FoodDataEntity
                statement.f(1, food.id)
                statement.y(2, food.name)
                statement.y(3, food.nameNorm)
                val converters = owner as FoodConverters
                val servings: List<IngredientServing> = food.servings
                // A new Gson turns the servings list into JSON text. The row-mapping queries read
                // this column back through toIngredientServings.
                val servingsJson = Gson().toJson(servings)
                statement.y(4, servingsJson)
                statement.y(5, converters.logUnitsToString(food.unit))
                statement.d(6, food.calorie)
                statement.d(7, food.protein)
                statement.d(8, food.carbohydrate)
                statement.d(9, food.fat)
                statement.d(10, food.fiber)
                statement.d(11, food.sugar)
                statement.d(12, food.transFat)
                statement.d(13, food.saturatedFat)
                statement.d(14, food.vitaminA)
                statement.d(15, food.vitaminC)
                statement.d(16, food.vitaminD)
                statement.d(17, food.vitaminB9)
                statement.d(18, food.vitaminB12)
                statement.d(19, food.calcium)
                statement.d(20, food.magnesium)
                statement.d(21, food.potassium)
                statement.d(22, food.iron)
                statement.d(23, food.zinc)
                statement.d(24, food.sodium)
                statement.d(25, food.omega3)
                statement.d(26, food.cholesterol)
                statement.d(27, food.caffeine)
                statement.d(28, food.water)
                statement.d(29, food.alcohol)
                // Position 30 is the last of the 30 food columns listed in h.
                statement.d(30, food.score)
            }

            1 -> {
                val message = entity as GPTMessageEntity
                statement.y(1, message.userId)
                val i = 1 shl 2
                statement.y(2, message.messageId)
                statement.y(3, message.message)
                val image = message.image
                // A null image takes a separate call for position 4 instead of the string write
                // used for a present image.
                if (image == null) {
                    statement.h(4)
                } else {
                    statement.y(4, image)
                }
                statement.y(5, message.sessionId)
                // The message type is stored as text produced by the owner's converter.
                statement.y(6, (owner as GptMessageConverters).messageTypeToString(message.type))
                statement.f(7, message.creationTime)
            }

            else -> {
                val exercise = entity as UserLoggedExerciseEntity
                statement.y(1, exercise.randomId)
                statement.y(2, exercise.userId)
                statement.f(3, exercise.date)
                statement.y(4, exercise.exerciseId)
                val exerciseLevel: ExerciseLevelEnums? = exercise.exerciseLevel
                // The level is stored as its id string. A null level or a null id takes the
                // separate position-5 call.
                val levelId: String? = exerciseLevel?.id
                if (levelId == null) {
                    statement.h(5)
                } else {
                    statement.y(5, levelId)
                }
                statement.f(6, exercise.minutes)
                statement.d(7, exercise.calorie)
                // isDeleted is stored as 1 for true and 0 for false.
                statement.f(8, if (exercise.isDeleted) 1L else 0L)
                statement.f(9, exercise.creationTime)
                statement.f(10, exercise.updateTime)
            }
        }
    }

    /**
     * Placeholder counts are 30, 7 and 10, matching the positions used in e. These are plain
     * INSERT statements with no conflict clause.
     */
    override fun h(): String = when (kind) {
        0 -> "INSERT INTO `FoodDataEntity` (`id`,`name`,`nameNorm`,`servings`,`unit`,`calorie`,`protein`,`carbohydrate`,`fat`,`fiber`,`sugar`,`transFat`,`saturatedFat`,`vitaminA`,`vitaminC`,`vitaminD`,`vitaminB9`,`vitaminB12`,`calcium`,`magnesium`,`potassium`,`iron`,`zinc`,`sodium`,`omega3`,`cholesterol`,`caffeine`,`water`,`alcohol`,`score`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT INTO `GPTMessageEntity` (`userId`,`messageId`,`message`,`image`,`sessionId`,`type`,`creationTime`) VALUES (?,?,?,?,?,?,?)"
        else -> "INSERT INTO `UserLoggedExerciseEntity` (`randomId`,`userId`,`date`,`exerciseId`,`exerciseLevel`,`minutes`,`calorie`,`isDeleted`,`creationTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?)"
    }
}
