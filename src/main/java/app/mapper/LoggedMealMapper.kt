/*
 * Converts a logged meal into its Room row, flattening the nested data fields (name, date,
 * portion, meal type, ingredients) into top-level columns.
 */
package app.mapper

import diet.dietai.data.room.tables.UserLoggedMealEntity
import diet.dietai.domain.model.UserLoggedMeal
import network.retry.ImageHandlerService

object LoggedMealMapper {

    @JvmStatic
    fun toEntity(meal: UserLoggedMeal, imageHandlerService: ImageHandlerService): UserLoggedMealEntity {
        // Only the bare file name of the image is stored. A path like /a/b/photo.jpg is cut to
        // photo.jpg and then to photo, and a null image or path gives a null column.
        return UserLoggedMealEntity(
            randomId = meal.randomId,
            userId = meal.userId,
            text = meal.text,
            image = meal.image?.path?.substringAfterLast('/')?.substringBeforeLast('.')?.removeSuffix("."),
            name = meal.data.name,
            date = meal.data.date,
            portion = meal.data.portion,
            mealTypeEnum = meal.data.mealTypeEnum,
            ingredients = meal.data.ingredients,
            retryCount = meal.retryCount,
            dataComplete = meal.dataComplete,
            isFavorite = meal.isFavorite,
            isDeleted = meal.isDeleted,
            creationTime = meal.creationTime,
            updateTime = meal.updateTime
        )
    }

}
