/*
 * Builds the UPDATE statement for one of three tables and binds a single entity's columns into it,
 * so one class serves three DAOs. Room asks createQuery for the SQL text and calls bind once per
 * entity. Both methods branch on the same id, so each query's placeholder count and order must
 * match the indices used in bind. The owner object supplies the type converters: a FoodConverters
 * for food rows and a GPTMessageDao for messages. Exercise rows never read owner.
 */
package diet.dietai.data.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import diet.dietai.data.room.tables.FoodDataEntity
import diet.dietai.data.room.tables.GPTMessageEntity
import diet.dietai.data.room.tables.UserLoggedExerciseEntity

/** Update adapter shared by three tables; [id] selects FoodDataEntity (0), GPTMessageEntity (1) or UserLoggedExerciseEntity (any other value). */
class RoomEntityUpdateAdapter(
    @JvmField val owner: Any,
    @JvmField val id: Int
) : EntityDeleteOrUpdateAdapter<Any>() {
    override fun createQuery(): String = when (id) {
        // The key column id is both set and matched in the WHERE clause, so it fills the first and
        // the last of 31 placeholders.
        0 -> "UPDATE `FoodDataEntity` SET `id` = ?,`name` = ?,`nameNorm` = ?,`servings` = ?,`unit` = ?,`calorie` = ?,`protein` = ?,`carbohydrate` = ?,`fat` = ?,`fiber` = ?,`sugar` = ?,`transFat` = ?,`saturatedFat` = ?,`vitaminA` = ?,`vitaminC` = ?,`vitaminD` = ?,`vitaminB9` = ?,`vitaminB12` = ?,`calcium` = ?,`magnesium` = ?,`potassium` = ?,`iron` = ?,`zinc` = ?,`sodium` = ?,`omega3` = ?,`cholesterol` = ?,`caffeine` = ?,`water` = ?,`alcohol` = ?,`score` = ? WHERE `id` = ?"
        // This query has 8 placeholders. The last one matches messageId.
        1 -> "UPDATE `GPTMessageEntity` SET `userId` = ?,`messageId` = ?,`message` = ?,`image` = ?,`sessionId` = ?,`type` = ?,`creationTime` = ? WHERE `messageId` = ?"
        else -> "UPDATE `UserLoggedExerciseEntity` SET `randomId` = ?,`userId` = ?,`date` = ?,`exerciseId` = ?,`exerciseLevel` = ?,`minutes` = ?,`calorie` = ?,`isDeleted` = ?,`creationTime` = ?,`updateTime` = ? WHERE `randomId` = ?"
    }

    override fun bind(
        statement: SQLiteStatement,
        entity: Any
    ) {
        // Each branch casts entity, and for ids 0 and 1 also owner, to the type that id implies. A
        // mismatched pair throws ClassCastException before any value is bound.
        when (id) {
            0 -> {
                val typedEntity = entity as FoodDataEntity
                statement.bindLong(1, typedEntity.id)
                statement.bindText(2, typedEntity.name)
                statement.bindText(3, typedEntity.nameNorm)
                val foodConverters = owner as FoodConverters
                // Servings are written as a JSON string from a new Gson instance rather than
                // through the owner's converters.
                statement.bindText(4, Gson().toJson(typedEntity.servings))
                // The unit goes through the owner's DivisionToString converter and is stored as
                // text.
                statement.bindText(5, foodConverters.DivisionToString(typedEntity.unit))
                statement.bindDouble(6, typedEntity.calorie)
                statement.bindDouble(7, typedEntity.protein)
                statement.bindDouble(8, typedEntity.carbohydrate)
                statement.bindDouble(9, typedEntity.fat)
                statement.bindDouble(10, typedEntity.fiber)
                statement.bindDouble(11, typedEntity.sugar)
                statement.bindDouble(12, typedEntity.transFat)
                statement.bindDouble(13, typedEntity.saturatedFat)
                statement.bindDouble(14, typedEntity.vitaminA)
                statement.bindDouble(15, typedEntity.vitaminC)
                statement.bindDouble(16, typedEntity.vitaminD)
                statement.bindDouble(17, typedEntity.vitaminB9)
                statement.bindDouble(18, typedEntity.vitaminB12)
                statement.bindDouble(19, typedEntity.calcium)
                statement.bindDouble(20, typedEntity.magnesium)
                statement.bindDouble(21, typedEntity.potassium)
                statement.bindDouble(22, typedEntity.iron)
                statement.bindDouble(23, typedEntity.zinc)
                statement.bindDouble(24, typedEntity.sodium)
                statement.bindDouble(25, typedEntity.omega3)
                statement.bindDouble(26, typedEntity.cholesterol)
                statement.bindDouble(27, typedEntity.caffeine)
                statement.bindDouble(28, typedEntity.water)
                statement.bindDouble(29, typedEntity.alcohol)
                statement.bindDouble(30, typedEntity.score)
                // Index 31 fills WHERE `id` = ?. The row with the same id is overwritten, and its
                // key keeps its value.
                statement.bindLong(31, typedEntity.id)
            }
            1 -> {
                val typedEntity = entity as GPTMessageEntity
                statement.bindText(1, typedEntity.userId)
                statement.bindText(2, typedEntity.messageId)
                statement.bindText(3, typedEntity.message)
                val image = typedEntity.image
                // A missing image is stored as SQL NULL instead of text.
                if (image == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, image)
                }
                statement.bindText(5, typedEntity.sessionId)
                // The message type is stored as text by the owner DAO's converter, so owner must
                // be a GPTMessageDao when id is 1.
                statement.bindText(6, (owner as GPTMessageDao).messageTypeToString(typedEntity.type))
                statement.bindLong(7, typedEntity.creationTime)
                // Index 8 is the WHERE key. Because index 2 writes the same messageId, the key
                // never changes.
                statement.bindText(8, typedEntity.messageId)
            }
            else -> {
                val typedEntity = entity as UserLoggedExerciseEntity
                statement.bindText(1, typedEntity.randomId)
                statement.bindText(2, typedEntity.userId)
                statement.bindLong(3, typedEntity.date)
                statement.bindText(4, typedEntity.exerciseId)
                // Only the level's id is stored. A null level gives SQL NULL at index 5.
                val exerciseLevelId = typedEntity.exerciseLevel?.id
                if (exerciseLevelId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, exerciseLevelId)
                }
                statement.bindLong(6, typedEntity.minutes)
                statement.bindDouble(7, typedEntity.calorie)
                // The boolean is stored as an integer: true becomes 1 and false becomes 0.
                statement.bindLong(8, if (typedEntity.isDeleted) 1L else 0L)
                statement.bindLong(9, typedEntity.creationTime)
                statement.bindLong(10, typedEntity.updateTime)
                // Index 11 matches randomId in the WHERE clause, which is the 11th placeholder of
                // the exercise query.
                statement.bindText(11, typedEntity.randomId)
            }
        }
    }
}
