/*
 * Holds one logged meal as a Room row and converts it to and from UserLoggedMeal, which keeps the
 * meal details in a nested LoggedMeal. toEntity flattens that LoggedMeal into columns and cuts the
 * image path down to a file id. toLoggedMeal nests the columns again and asks the ImageStore for a
 * URI for that id. Timestamps use the same synced-clock defaults as the exercise row.
 */
package diet.dietai.data.room.tables

import android.os.SystemClock
import androidx.annotation.Keep
import com.google.android.gms.internal.firebase_auth_api.a_2
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.image.ImageStore
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.MealIngredientWithNutrients
import diet.dietai.domain.model.UserLoggedMeal
import java.time.LocalDateTime
import network.retry.ImageHandlerService

@Keep
data class UserLoggedMealEntity(
    val randomId: String,
    val userId: String,
    val text: String?,
    val image: String?,
    val name: String,
    val date: Long,
    val portion: Double,
    val mealTypeEnum: MealTypeEnum,
    val ingredients: List<MealIngredientWithNutrients>,
    val retryCount: Int,
    val dataComplete: Boolean,
    val isFavorite: Boolean,
    val isDeleted: Boolean,
    // Synced clock base plus the time elapsed since the sync, else the local time
    val creationTime: Long = if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
        /**
         * The synced base moves forward by the monotonic time since the sync, so a clock change
         * made after syncing has no effect. If either synced value is zero or below, the fallback
         * runs.
         */
        TimeUtils.syncedTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime)
    } else {
        a_2.c(LocalDateTime.now())
    },
    val updateTime: Long = if (TimeUtils.syncedTimeMillis > 0L && TimeUtils.syncedElapsedRealtime > 0L) {
        TimeUtils.syncedTimeMillis + (SystemClock.elapsedRealtime() - TimeUtils.syncedElapsedRealtime)
    } else {
        a_2.c(LocalDateTime.now())
    }
) {
    fun toLoggedMeal(
        imageHandlerService: ImageHandlerService,
        refresh: Boolean = false
    ): UserLoggedMeal {
        return UserLoggedMeal(
            randomId = randomId,
            userId = userId,
            text = text,
            image = image?.let { (imageHandlerService as ImageStore).getImageUri(it, refresh) },
            data = LoggedMeal(
                name = name,
                date = date,
                portion = portion,
                mealTypeEnum = mealTypeEnum,
                ingredients = ingredients
            ),
            retryCount = retryCount,
            dataComplete = dataComplete,
            isFavorite = isFavorite,
            isDeleted = isDeleted,
            creationTime = creationTime,
            updateTime = updateTime
        )
    }

    companion object {
        /** The stored image is the file's id (its name without folder or extension). */
        @Suppress("UNUSED_PARAMETER")
        fun toEntity(userLoggedMeal: UserLoggedMeal, imageHandlerService: ImageHandlerService): UserLoggedMealEntity =
            UserLoggedMealEntity(
                randomId = userLoggedMeal.randomId,
                userId = userLoggedMeal.userId,
                text = userLoggedMeal.text,
                image = userLoggedMeal.image?.path?.substringAfterLast('/')?.substringBeforeLast('.'),
                name = userLoggedMeal.data.name,
                date = userLoggedMeal.data.date,
                portion = userLoggedMeal.data.portion,
                mealTypeEnum = userLoggedMeal.data.mealTypeEnum,
                ingredients = userLoggedMeal.data.ingredients,
                retryCount = userLoggedMeal.retryCount,
                dataComplete = userLoggedMeal.dataComplete,
                isFavorite = userLoggedMeal.isFavorite,
                isDeleted = userLoggedMeal.isDeleted,
                creationTime = userLoggedMeal.creationTime,
                updateTime = userLoggedMeal.updateTime
            )
    }
}
