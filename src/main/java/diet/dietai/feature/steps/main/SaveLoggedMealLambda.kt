package diet.dietai.feature.steps.main

import android.net.Uri

import diet.dietai.auth.AuthStateHolder
import diet.dietai.core.common.utils.AppUtils
import diet.dietai.core.common.utils.TimeUtils
import diet.dietai.data.image.ImageStore
import diet.dietai.data.room.repository.MealRepositoryImp
import diet.dietai.domain.model.LoggedMeal
import diet.dietai.domain.model.UserLoggedMeal

import kotlinx.coroutines.flow.update

/** Saves a logged meal built from the given image, barcode or text, then ends the steps flow. */
class SaveLoggedMealLambda(
    private val screenModel: StepsScreenModel,
    private val image: String?,
    private val barcode: String?,
    private val text: String?,
) {
    suspend operator fun invoke(): Unit {
        // dataLoaded stays true from here until the reset below. If saving throws, it is left
        // true.
        screenModel.dataLoaded.update { true }
        val pair =
            image?.let {
                // A null or blank image gives no Uri, and the meal is saved without one. The step holds
                // the picked photo's Uri; the store takes the photo itself, base64 (as meal logging hands it).
                if (it.isNotBlank()) screenModel.imageHandlerService.uriToBase64(Uri.parse(it))
                    ?.let { photo -> (screenModel.imageHandlerService as ImageStore).fetchImageUri(photo) } else null
            }
        // The same uuid keys both the saved meal and the enqueued work.
        val uuid = AppUtils.randomUuid()

        val userId = (screenModel.userAuthRepository as AuthStateHolder).userAuthState.value.userId
        // A barcode takes precedence over text, e.g. "123" becomes "~~BARCODE~~123". With no
        // barcode, text is used even if null.
        val mealInfo = if (!barcode.isNullOrBlank()) "~~BARCODE~~" + barcode else text
        val uri = pair?.first as Uri?
        (screenModel.loggedMealRepository as MealRepositoryImp).saveLoggedMeal(
            UserLoggedMeal(
                uuid,
                userId,
                mealInfo,
                uri,
                LoggedMeal(
                    name = "",
                    date = TimeUtils.currentTimeMillis(),
                    portion = 1.0,
                    mealTypeEnum = AppUtils.mealTypeFor(TimeUtils.now().toLocalTime()),
                    ingredients = listOf(),
                ),
                0,
                false,
                false,
                false,
            ),
        )

        screenModel.workManagerService.enqueue(
            (screenModel.userAuthRepository as AuthStateHolder).userAuthState.value.userId,
            uuid,
        )
        screenModel.dataLoaded.update { false }
        // END_STEPS is emitted only after the save and the enqueue have completed.
        screenModel.stepEvents.emit(StepActions.END_STEPS)
    }
}
