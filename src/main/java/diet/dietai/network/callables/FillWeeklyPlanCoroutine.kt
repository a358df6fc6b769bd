/*
 * Runs the user-fillWeeklyDietaryPlan cloud function and returns the raw data of its result. The
 * class is itself a suspending function with no arguments, so a caller can build it now and run it
 * later. The profile and plan are fixed when it is built, but the user id and auth type id are
 * read from authStateHolder only when invoke runs. invoke gets the callable, sets its timeout,
 * builds the profile input, wraps it with the plan, then sends it and waits for the reply.
 */
package diet.dietai.network.callables

import com.google.firebase.functions.FirebaseFunctions
import diet.dietai.app.di.AppInfoProvider
import diet.dietai.auth.AuthStateHolder
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import diet.dietai.network.input.ReplaceWeekPlanInput
import diet.dietai.network.model.ProfileDataInput
import diet.dietai.network.model.fromProfile
import com.google.firebase.functions.setTimeout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await

/**
 * dietPlan may be null and is handed unchanged to ReplaceWeekPlanInput.
 */
class FillWeeklyPlanCoroutine(
    private val functions: FirebaseFunctions,
    private val appInfoProvider: AppInfoProvider,
    private val authStateHolder: AuthStateHolder,
    private val profile: ProfileDataModel,
    private val dietPlan: UserWeeklyPlanDataModel?
) : suspend () -> Any? {
    /** As CloudFunctionsClient builds it: the functions, app info and user come from the client. */
    constructor(container: AppContainer, profile: ProfileDataModel, dietPlan: UserWeeklyPlanDataModel?) :
        this(container.functions, container.baseInputProvider as AppInfoProvider, container.userAuthRepository as AuthStateHolder, profile, dietPlan)


    override suspend fun invoke(): Any? {
        val callable = functions.getHttpsCallable(appInfoProvider.functionName("user-fillWeeklyDietaryPlan"))
        // A call still running after 180 seconds fails, and await then throws instead of
        // returning.
        callable.setTimeout(180L, TimeUnit.SECONDS)
        // copy replaces only userId, so the profile held by this object is not modified; the auth
        // type id is passed as a separate argument.
        val input = ProfileDataInput.fromProfile(
            profile.copy(
                userId = authStateHolder.userAuth.value.userId
            ),
            authStateHolder.userAuth.value.authType.id
        )
        // await suspends until the call completes and throws on failure; on success the result
        // data is returned untyped, with no conversion.
        return callable.call(
            ReplaceWeekPlanInput(
                input,
                dietPlan
            ).manualMap()
        ).await().data
    }

}
