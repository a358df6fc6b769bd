/*
 * Runs the user-replaceWeeklyDietaryPlanDay cloud function to regenerate one day of a weekly plan
 * and returns the raw result data. The class is a suspending function with no arguments whose
 * profile, plan and day are fixed when it is built. The current user id and auth type id are read
 * from authStateHolder only when invoke runs. invoke sends the profile input, the plan and a day
 * index converted from 1-based to 0-based, then waits for the reply.
 */
package diet.dietai.network.callables

import com.google.firebase.functions.FirebaseFunctions
import diet.dietai.app.di.AppInfoProvider
import diet.dietai.auth.AuthStateHolder
import diet.dietai.domain.model.ProfileDataModel
import diet.dietai.domain.model.UserWeeklyPlanDataModel
import diet.dietai.network.input.ReplaceDietPlanInput
import diet.dietai.network.model.ProfileDataInput
import diet.dietai.network.model.fromProfile
import com.google.firebase.functions.setTimeout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await

/**
 * @param dayIndex 1-based day index
 */
class ReplaceDayPlanCoroutine(
    private val functions: FirebaseFunctions,
    private val appInfoProvider: AppInfoProvider,
    private val authStateHolder: AuthStateHolder,
    private val profile: ProfileDataModel,
    private val dietPlan: UserWeeklyPlanDataModel?,
    private val dayIndex: Int
) : suspend () -> Any? {
    /** As CloudFunctionsClient builds it: the functions, app info and user come from the client. */
    constructor(container: AppContainer, profile: ProfileDataModel, dietPlan: UserWeeklyPlanDataModel?, dayIndex: Int) :
        this(container.functions, container.baseInputProvider as AppInfoProvider, container.userAuthRepository as AuthStateHolder, profile, dietPlan, dayIndex)


    override suspend fun invoke(): Any? {
        val callable = functions.getHttpsCallable(appInfoProvider.functionName("user-replaceWeeklyDietaryPlanDay"))
        // After 180 seconds without a reply the call fails, and await rethrows that failure.
        callable.setTimeout(180L, TimeUnit.SECONDS)
        // Only userId is replaced in the copy, so the profile passed in stays as it was.
        val input = ProfileDataInput.fromProfile(
            profile.copy(
                userId = authStateHolder.userAuth.value.userId
            ),
            authStateHolder.userAuth.value.authType.id
        )
        // Day 1 is sent as 0 and day 7 as 6; nothing here checks the range, so whatever dayIndex
        // holds is shifted by one and sent as is.
        return callable.call(
            ReplaceDietPlanInput(
                input,
                dietPlan,
                dayIndex - 1 // the day is sent as a 0-based index
            ).manualMap()
        ).await().data
    }

}
