/*
 * Fills the @Inject fields of MainActivity or SplashActivity from the application's component once
 * a context is available. The hook casts App's generated component to AppComponentImpl. Depending
 * on kind, it sets each field from the matching provider's get(), cast to that field's type. An
 * injected flag on the activity guards each branch, so a repeated callback leaves the fields as
 * they are.
 */
package inject

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import diet.dietai.app.App
import diet.dietai.app.AppComponentImpl
import diet.dietai.app.MainActivity
import diet.dietai.app.publicpage.SplashActivity

/**
 * The activities' injection hook (Hilt's generated base registers it in the constructor): once
 * the activity has a context, its @Inject fields are filled from the application's component,
 * each from the provider of its ServiceProvider id. Kind 1 is MainActivity, kind 2 SplashActivity.
 */
class InjectionTrigger(private val activity: Any, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        // The cast needs the application class to be App; any other class throws
        // ClassCastException here.
        val app = context.applicationContext as App
        val component = app.generatedComponent() as AppComponentImpl
        when (kind) {
            1 -> with(activity as MainActivity) {
                if (injected) return
                injected = true
                callableService = component.providerX.get() as network.retry.RetryableCallable
                userAuth = component.providero.get() as network.retry.UserAuthRepository
                profileRepository = component.provideru.get() as network.retry.ProfileModelRepository
                loggedMealRepository = component.providerz.get() as network.retry.LoggedMealRepository
                navigationService = component.providerJ.get() as network.retry.NavigationService
                eventService = component.providera0.get() as network.retry.EventService
                // Both branches fill workManagerService from the same provider, provideri0.
                workManagerService = component.provideri0.get() as diet.dietai.work.FoodWorkScheduler
            }
            else -> with(activity as SplashActivity) {
                if (injected) return
                injected = true
                remoteConfigManager = component.providerY.get() as services.RemoteConfigApi
                hcService = component.providerW.get() as diet.dietai.app.healthconnect.HealthConnectSyncer
                billingService = component.providerS.get() as diet.dietai.domain.repo.DietRepository
                workManagerService = component.provideri0.get() as diet.dietai.work.FoodWorkScheduler
            }
        }
    }
}
