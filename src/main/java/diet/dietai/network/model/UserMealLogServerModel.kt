/*
 * Holds a user's logged meal in the flat shape exchanged with the server and converts it both
 * ways. toUserLoggedMeal builds the domain UserLoggedMeal: it turns the stored image id into a Uri
 * through ImageHandlerService and nests name, date, portion, type and ingredients inside a
 * LoggedMeal. fromLoggedMeal flattens a UserLoggedMeal back into this form. The two directions are
 * not exact inverses, since a null isFavorite comes back as false.
 */
package diet.dietai.network.model

import android.net.Uri

import androidx.annotation.Keep

import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedMeal

import network.retry.ImageHandlerService

@Keep
data class UserMealLogServerModel(
    val userId: String,
    val randomId: String,
    val name: String,
    val text: String?,
    val image: String?,
    val date: Long,
    val type: String,
    val portion: Double,
    val ingredients: List<IngredientWithNutrient>,
    val retryCount: Int,
    val dataComplete: Boolean,
    val isDeleted: Boolean,
    val isFavorite: Boolean?,
    val creationTime: Long,
    val updateTime: Long,
) {
    /**
     * The refresh flag is passed on to getImageUri unchanged, and a null image stays null without
     * calling the service.
     */
    fun toUserLoggedMeal(imageHandlerService: ImageHandlerService, refresh: Boolean): UserLoggedMeal {
        return UserLoggedMeal(
            randomId = randomId,
            userId = userId,
            text = text,
            image = image?.let { imageHandlerService.getImageUri(it, refresh) },
            retryCount = retryCount,
            dataComplete = dataComplete,
            isDeleted = isDeleted,
            creationTime = creationTime,
            updateTime = updateTime,
            isFavorite = isFavorite ?: false,
            data = LoggedMeal(
                name = name,
                date = date,
                portion = portion,
                // Unknown meal type ids fall back to breakfast
                mealTypeEnum = MealTypeEnum.entries.find { it.id == type } ?: MealTypeEnum.BREAKFAST,
                ingredients = ingredients.map {
                    // Each server ingredient converts itself, so the list keeps its order and
                    // length.
                    it.toMealIngredientWithNutrient()
                }
            )
        )
    }

    /**
     * The image id is the last path segment without its final extension, so a path ending in
     * "/meals/abc123.jpg" becomes "abc123". A path with no '/' or no '.' keeps the parts those
     * calls would otherwise cut. isFavorite is passed through as given, null included.
     */
    companion object {
        /** The server's form of a logged meal: the image as its stored id, the type as its id. */
        @Suppress("UNUSED_PARAMETER")
        fun fromLoggedMeal(meal: UserLoggedMeal, imageHandlerService: ImageHandlerService): UserMealLogServerModel =
            UserMealLogServerModel(
                userId = meal.userId,
                randomId = meal.randomId,
                name = meal.data.name,
                text = meal.text,
                image = meal.image?.path?.substringAfterLast('/')?.substringBeforeLast('.'),
                date = meal.data.date,
                type = meal.data.mealTypeEnum.id,
                portion = meal.data.portion,
                ingredients = meal.data.ingredients.map { IngredientWithNutrient.fromMealIngredient(it) },
                retryCount = meal.retryCount,
                dataComplete = meal.dataComplete,
                isDeleted = meal.isDeleted,
                isFavorite = meal.isFavorite,
                creationTime = meal.creationTime,
                updateTime = meal.updateTime
            )
    }
}
