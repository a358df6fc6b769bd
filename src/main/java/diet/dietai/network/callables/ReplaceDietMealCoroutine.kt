/*
 * Runs the user-replaceDietaryPlanMeal cloud function to replace one meal of a plan and returns
 * the raw result data. The class is a suspending function with no arguments. The profile, plan and
 * meal type are fixed when it is built, while the user id and auth type id are read from
 * authStateHolder only when invoke runs. Unlike the weekly and daily callables, dietPlan here is a
 * non-null DietPlan, and the wait is shorter.
 */
package diet.dietai.network.callables

import com.google.firebase.functions.FirebaseFunctions
import diet.dietai.app.di.AppInfoProvider
import diet.dietai.auth.AuthStateHolder
import diet.dietai.core.common.enums.MealTypeEnum
import diet.dietai.domain.model.DietPlan
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.network.input.ReplaceDietMealInput
import diet.dietai.network.model.ProfileDataInput
import diet.dietai.network.model.fromProfile
import com.google.firebase.functions.setTimeout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await

/**
 * meal selects which meal type the cloud function replaces and is sent along with the whole plan.
 */
class ReplaceDietMealCoroutine(
    private val functions: FirebaseFunctions,
    private val appInfoProvider: AppInfoProvider,
    private val authStateHolder: AuthStateHolder,
    private val profile: ProfileDataModel,
    private val dietPlan: DietPlan, private val meal: MealTypeEnum
) : suspend () -> Any? {
    /** As CloudFunctionsClient builds it: the functions, app info and user come from the client. */
    constructor(container: AppContainer, profile: ProfileDataModel, dietPlan: DietPlan, meal: MealTypeEnum) :
        this(container.functions, container.baseInputProvider as AppInfoProvider, container.userAuthRepository as AuthStateHolder, profile, dietPlan, meal)


    override suspend fun invoke(): Any? {
        val callable = functions.getHttpsCallable(appInfoProvider.functionName("user-replaceDietaryPlanMeal"))
        // The limit is 120 seconds, against 180 for the weekly and daily calls in this package; a
        // slower reply makes await throw.
        callable.setTimeout(120L, TimeUnit.SECONDS)
        // The copy swaps in the current userId and leaves the profile held by this object
        // unchanged.
        val input = ProfileDataInput.fromProfile(
            profile.copy(
                userId = authStateHolder.userAuth.value.userId
            ),
            authStateHolder.userAuth.value.authType.id
        )
        // await suspends until the call completes and rethrows any failure; otherwise the untyped
        // data is returned.
        return callable.call(
            ReplaceDietMealInput(
                input,
                dietPlan,
                meal
            ).manualMap()
        ).await().data
    }

}
