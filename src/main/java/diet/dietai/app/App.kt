/*
 * Holds the application-wide services: startup resolves the dependency graph once, then configures
 * Remote Config, Crashlytics and background tasks. onCreate calls initDependencies first, which
 * reads providers from the app component and assigns the lateinit fields that the rest of
 * onCreate, workManagerConfiguration and onConfigurationChanged rely on. Accessing any of those
 * fields before initDependencies has run throws UninitializedPropertyAccessException. The
 * lifecycle observer callbacks are empty.
 */
package diet.dietai.app

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import com.ela.mods
import com.google.common.collect.ImmutableMap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import components.GeneratedComponentOwner
import config.ContextConfigurator
import diet.dietai.app.di.BaseInputProviderImpl
import diet.dietai.app.di.uid
import diet.dietai.core.common.utils.IntervalRunnable
import diet.dietai.work.FoodWorkScheduler
import java.util.concurrent.TimeUnit
import managers.ComponentHolder
import managers.get
import preferences.BaseRepository
import preferences.PreferencesRepository
import input.BaseInputProvider
import tasks.TaskRunner
import workers.AppWorkerFactory

// The Application
open class App : mods(0), androidx.work.a_2, DefaultLifecycleObserver,
    GeneratedComponentOwner<Any> {
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig
    lateinit var firebaseCrashlytics: FirebaseCrashlytics
    lateinit var baseContextProvider: BaseInputProvider
    lateinit var workerFactory: AppWorkerFactory
    lateinit var workManagerService: FoodWorkScheduler
    /**
     * Guards initDependencies so that the component's providers are resolved and the fields are
     * assigned once per instance.
     */
    var isInit = false
    /**
     * generatedComponent and initDependencies both read the component through this holder's get().
     */
    val componentHolder = ComponentHolder(androidx.compose.foundation.lazy.layout.k_2(this, 20))
    /**
     * 14400 seconds, which is four hours, is used as Remote Config's minimum fetch interval.
     */
    val fetchIntervalSeconds = 14400

    override fun generatedComponent(): Any = componentHolder.get()

    /**
     * WorkManager's configuration (it initializes on demand from this): the app's workers are
     * built by workerFactory, so initDependencies must have run before WorkManager is first used.
     */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The configurator gets true here, at attach time, and false on configuration changes.
        ContextConfigurator.configure(base, true)
    }

    fun initDependencies() {
        if (!isInit) {
            isInit = true
            // The cast to AppComponentImpl gives direct access to its providers; any other
            // component type would throw ClassCastException here.
            val appComponent = componentHolder.get() as AppInjector as AppComponentImpl
            // Calls whose result is dropped resolve these objects eagerly during startup; only a
            // few results are kept in fields.
            appComponent.scopeFactoryProvider.get()
            PreferencesRepository(appComponent.sharedPreferencesProvider.get())
            appComponent.commonInstanceHolderProvider.get()

            firebaseRemoteConfig = appComponent.firebaseRemoteConfigProvider.get()
            appComponent.appServiceProvider.get()
            firebaseCrashlytics = appComponent.firebaseCrashlyticsProvider.get()
            appComponent.firebaseStorageProvider.get()
            appComponent.dataRepositoryProvider.get()
            appComponent.retryableCallableProvider.get()
            appComponent.firebaseAnalyticsProvider.get()
            appComponent.analyticsTrackerProvider.get()
            baseContextProvider = appComponent.baseContextProviderProvider.get()
            appComponent.actionEventBusProvider.get()
            val imageCallable = appComponent.imageContentWorkProvider
            val loggedFoodDataCallable = appComponent.loggedFoodDataProviderWorkProvider
            val offlineFoodDataCallable = appComponent.offlineFoodDataWorkProvider
            val syncUserCallable = appComponent.syncUserWorkProvider
            // Keys are fully qualified worker class names, each mapped to the provider that builds
            // that worker; AppWorkerFactory receives this map.
            val callable = ImmutableMap.of(
                "diet.dietai.work.works.ImageContentWork", imageCallable,
                "diet.dietai.work.works.LoggedFoodDataProviderWork", loggedFoodDataCallable,
                "diet.dietai.work.works.OfflineFoodDataWork", offlineFoodDataCallable,
                "diet.dietai.work.works.SyncUserWork", syncUserCallable
            )

            // workManagerConfiguration reads this field, so WorkManager must not initialize before
            // this line.
            workerFactory = AppWorkerFactory(callable)
            appComponent.profileRepositoryProvider.get()
            appComponent.notificationHelperProvider.get()
            workManagerService = appComponent.workManagerServiceProvider.get()
        }


        // This runs on every call, outside the isInit guard.
        super<mods>.onCreate()

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Notifying workManagerService requires onCreate to have assigned it first.
        ContextConfigurator.configure(this, false)
        // handle the configuration change
        workManagerService.onConfigurationChanged()
    }

    override fun onCreate() {
        // 1. Initialize dependencies
        this.initDependencies()
        val screenRegistry = ScreenRegistry
        com.google.firebase.sessions.o_2(5).invoke(screenRegistry)

        // 2. Set up Remote Config
        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchIntervalSeconds.toLong())
            .setFetchTimeoutInSeconds(3L) // Timeout in seconds before the fetch request is canceled
            .build()

        // Both calls return tasks that are not awaited, so the settings and the XML defaults take
        // effect asynchronously.
        firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // The input provider must be BaseInputProviderImpl for this cast to succeed.
        firebaseCrashlytics.setUserId((baseContextProvider as BaseInputProviderImpl).uid())

        val repo = BaseRepository.repo

        // -1 means the key has never been written, so the value is stored on the first run that
        // reaches here and later runs leave it unchanged.
        if (repo.prefs.getInt("firstVersionCodeApp", -1) == -1) {
            // putInt takes the value first and the key second.
            repo.putInt(10310, "firstVersionCodeApp")
        }

        TaskRunner.execute(androidx.lifecycle.S_2(this, 12), 3, 10)
        // The runnable is given 10 minutes in milliseconds, 600000, and runs on its own new
        // thread.
        val fetchThread = Thread(IntervalRunnable(TimeUnit.MINUTES.toMillis(10L)))
        fetchThread.start()

    }



    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }
}
