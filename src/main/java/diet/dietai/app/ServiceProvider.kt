/*
 * Resolves one dependency per instance: the integer id fixed at construction picks, in get(),
 * which private factory runs. That factory builds its object from the module's context plus values
 * pulled from the component's other providers, each cast to the type it expects. Several factories
 * go through shared state instead of building fresh objects. The Room database sits in
 * AppDatabase.instance behind double-checked locking, the cloud functions object is cached per
 * region inside the functions component, and the campaign tracker lives in
 * CampaignTracker.instance. Every DAO factory first asks the database provider for the
 * AppDatabase, and the campaign tracker factory is where the install referrer service binding
 * starts, through startReferrerConnection.
 */
package diet.dietai.app

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.util.Log
import androidx.compose.animation.core.y0_2
import androidx.compose.foundation.gestures.H_2
import androidx.compose.foundation.lazy.layout.k_2
import androidx.work.D_2
import app.billing.BillingComponents
import app.billing.GpPreferences
import com.google.android.gms.common.internal.L_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.sessions.p_2
import com.google.firebase.storage.e_2
import com.google.firebase.storage.a
import network.retry.CallableAnalyticService
import diet.dietai.data.room.repository.CustomExerciseRepository
import network.retry.EventService
import network.retry.ImageHandlerService
import network.retry.LoggedMealRepository
import network.retry.NavigationService
import network.retry.ProfileModelRepository
import network.retry.RetryableCallable
import network.retry.UserAuthRepository
import crashlytics.Crashlytics
import diet.dietai.app.di.ActionEventBus
import diet.dietai.app.di.AnalyticsLogger
import diet.dietai.app.di.AppInfoProvider
import diet.dietai.app.di.ElapsedTimeClock
import diet.dietai.app.di.LocaleState
import diet.dietai.app.di.NonbuyerNotificationScheduler
import diet.dietai.app.di.NotificationHelper
import diet.dietai.app.di.ReviewPromptManager
import diet.dietai.app.di.ScopeFactory
import diet.dietai.app.di.SmartReminderScheduler
import diet.dietai.app.di.ThreadPools
import diet.dietai.app.healthconnect.HealthConnectSyncer
import diet.dietai.auth.AccountManager
import diet.dietai.auth.AuthSessionManager
import diet.dietai.auth.AuthStateHolder
import diet.dietai.core.common.utils.CommonInstanceHolder
import diet.dietai.data.embed.FoodDataLoader
import diet.dietai.data.image.ImageStorageSource
import diet.dietai.data.image.ImageStore
import diet.dietai.data.remoteconfig.RemoteConfigManager
import diet.dietai.data.room.AppDatabase
import diet.dietai.data.room.dao.ChatDao
import diet.dietai.data.room.dao.CustomExerciseDao
import diet.dietai.data.room.dao.DatabaseOperations
import diet.dietai.data.room.dao.DietDao
import diet.dietai.data.room.dao.EmbeddingDao
import diet.dietai.data.room.dao.GPTMessageDao
import diet.dietai.data.room.dao.LoggedExerciseDaoBase
import diet.dietai.data.room.dao.LoggedMealDaoBase
import diet.dietai.data.room.dao.LogsRDao
import diet.dietai.data.room.dao.MeasurementLogDao
import diet.dietai.data.room.dao.UserDataSyncer
import diet.dietai.data.room.dao.UserProfileResolver
import diet.dietai.data.room.repository.CustomExerciseRepositoryImp
import diet.dietai.data.room.repository.GPTMessageRepositoryImp
import diet.dietai.data.room.repository.HCSyncRepository
import diet.dietai.data.room.repository.LoggedExerciseRepositoryImp
import diet.dietai.data.room.repository.MealRepositoryImp
import diet.dietai.data.room.repository.MeasurementRepository
import diet.dietai.data.room.repository.UserDataRepositoryImpl
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl
import diet.dietai.data.user.profile.UserProfileRepositoryImpl
import diet.dietai.dbilling.BillingLifecycle
import diet.dietai.dbilling.BillingSkus
import diet.dietai.domain.repo.DietRepository
import diet.dietai.network.callables.CloudFunctionsClient
import diet.dietai.network.callables.TrackingRegistrar
import diet.dietai.work.FoodWorkScheduler
import firebase.FirebaseCore
import firebase.checkNotDeleted
import functions.FunctionsComponent
import functions.FunctionsProvider
import functions.providerInstalled
import inject.Provider
import input.BaseInputProvider
import kotlin.jvm.internal.Ref
import logging.ReferrerLog
import quanovel.app.CampaignTracker
import quanovel.app.prefs.SocAnalyticsPref
import app.navigation.NavigationScreenModel
import prefs.PrefsHolder
import app.prefs.PrefsStore
import app.provider.ProfileDataReader
import dorrarix.app.review.DorraRixManager
import referrer.ReferrerClient
import remoteconfig.RemoteConfigClient
import remoteconfig.RemoteConfigRegistry
import remoteconfig.getDefault
import services.ReferrerServiceConnection
import util.Factories
import java.io.UnsupportedEncodingException
import androidx.room.a
import androidx.room.b
import androidx.room.f_2
import androidx.room.g_2
import dagger.hilt.android.internal.modules.context

/**
 * A dagger like service provider.
 */
class ServiceProvider(
    @JvmField val component: AppComponentImpl,

    @JvmField val id: Int
) : Provider<Any> {

    /**
     * Maps each id from 0 to 65 to one result and throws AssertionError carrying the id for
     * anything else. The result is typed Any and every caller casts it. If an id is renumbered
     * here without changing what the component expects from that provider, the caller fails with a
     * ClassCastException at run time, not with a compile error.
     */
    override fun get(): Any {
        return when (id) {
            0 -> create_scopeFactory()
            1 -> create_sharedPreferences()
            2 -> create_commonInstanceHolder()
            3 -> create_remoteConfig()
            4 -> create_functions()
            5 -> create_crashlytics()
            6 -> create_storage()
            7 -> create_remoteConfigManager()
            8 -> create_appInfoProvider()
            9 -> create_actionEventBus()
            10 -> create_localeState()
            11 -> create_threadPools()
            12 -> create_cloudFunctionsClient()
            13 -> create_firebaseAuth()
            14 -> create_authStateHolder()
            15 -> create_userProfileRepository()
            16 -> create_userProfileResolver()
            17 -> create_appDatabase()
            18 -> create_measurementLogDao()
            19 -> create_measurementRepository()
            20 -> create_smartReminderScheduler()
            21 -> create_mealRepository()
            22 -> create_loggedMealDao()
            23 -> create_imageStore()
            24 -> create_imageStorageSource()
            25 -> create_logsRDao()
            26 -> create_loggedExerciseRepository()
            27 -> create_loggedExerciseDao()
            28 -> create_customExerciseRepository()
            29 -> create_customExerciseDao()
            30 -> create_userDietPlanRepository()
            31 -> create_dietDao()
            32 -> create_chatDao()
            33 -> create_userDataRepository()
            34 -> create_userDataSyncer()
            35 -> create_navigationScreenModel()
            36 -> create_billingLifecycle()
            37 -> create_billingSkus()
            38 -> create_gpPreferences()
            39 -> create_billingComponents()
            40 -> create_firebaseMessaging()
            41 -> create_campaignTracker()
            42 -> create_firebaseAnalytics()
            43 -> create_trackingRegistrar()
            44 -> create_profileDataReader()
            45 -> create_authSessionManager()
            46 -> create_healthConnectSyncer()
            47 -> create_hcSyncRepository()
            48 -> create_embeddingDao()
            // These four ids (49, 50, 52 and 55) return a FactoryProvider bound to this instance
            // with its own index, 0 to 3, instead of calling a factory method here.
            49 -> FactoryProvider(this, 0)
            50 -> FactoryProvider(this, 1)
            51 -> create_analyticsLogger()
            52 -> FactoryProvider(this, 2)
            53 -> create_foodDataLoader()
            54 -> create_databaseOperations()
            55 -> FactoryProvider(this, 3)
            56 -> create_notificationHelper()
            57 -> create_foodWorkScheduler()
            58 -> create_workManager()
            59 -> create_nonbuyerNotificationScheduler()
            60 -> create_accountManager()
            61 -> create_elapsedTimeClock()
            62 -> create_reviewPromptManager()
            63 -> create_ratePopupManager()
            64 -> create_gptMessageRepository()
            65 -> create_gptMessageDao()
            else -> throw AssertionError(id)
        }
    }

    private fun create_scopeFactory(): ScopeFactory = ScopeFactory()

    /**
     * Opens the private preferences file named dietai_general. The not-null assertion turns a null
     * result into a NullPointerException. The user profile repository factory below wraps the
     * provider's SharedPreferences in a PrefsStore.
     */
    private fun create_sharedPreferences(): SharedPreferences = component.module.context.getSharedPreferences(
        "dietai_general", Context.MODE_PRIVATE
    )!!

    /**
     * The holder is built around whatever the remote config provider returns; a provider yielding
     * another type fails this cast.
     */
    private fun create_commonInstanceHolder(): CommonInstanceHolder =
        CommonInstanceHolder(component.remoteConfigProvider.get() as RemoteConfigClient)

    /**
     * Takes the default client of the RemoteConfigRegistry component held by the FirebaseCore
     * instance rather than constructing a client here.
     */
    private fun create_remoteConfig(): RemoteConfigClient = FirebaseCore.getInstance().get(
        RemoteConfigRegistry::class.java).getDefault()

    /**
     * Returns the functions object stored under the region key us-central1 in the functions
     * component's instances map. The component's factory creates it only when that key is still
     * missing.
     */
    private fun create_functions(): FunctionsProvider {
        val providerInstalled = FunctionsProvider.providerInstalled
        val functionsComponent = FirebaseCore.getInstance().get(FunctionsComponent::class.java)
        L_2.h(functionsComponent, "Functions component does not exist.")
        // one cached instance per region
        synchronized(functionsComponent) {
            var functions = functionsComponent.instances["us-central1"]
            if (functions == null) {
                functions = functionsComponent.factory.create()
                functionsComponent.instances["us-central1"] = functions
            }
            return functions
        }
    }

    private fun create_crashlytics(): Crashlytics = Crashlytics.getInstance()

    private fun create_storage(): e_2 {
        val module = component.module
        val app = FirebaseCore.getInstance()
        // checkNotDeleted runs before the options are read and again just before the bucket string
        // is built.
        app.checkNotDeleted()
        val options = app.options
        val bucket = options.storageBucket ?: return e_2.a(app, null)
        try {
            app.checkNotDeleted()
            return e_2.a(app, androidx.work.impl.q_2.I("gs://" + options.storageBucket))
        } catch (e: UnsupportedEncodingException) {
            Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e)
            throw IllegalArgumentException("The storage Uri could not be parsed.")
        }
    }

    /**
     * Calls get() on eight providers, among them the diet repository, messaging and analytics.
     * Requesting the manager therefore triggers creation of each of those through its own
     * provider.
     */
    private fun create_remoteConfigManager(): RemoteConfigManager = RemoteConfigManager(
        component.remoteConfigProvider.get() as RemoteConfigClient,
        component.baseInputProvider.get() as BaseInputProvider,
        component.threadPoolsProvider.get() as ThreadPools,
        component.scopeFactoryProvider.get() as ScopeFactory,
        component.retryableCallableProvider.get() as RetryableCallable,
        component.firebaseMessagingProvider.get() as FirebaseMessaging,
        component.dietRepositoryProvider.get() as DietRepository,
        component.firebaseAnalyticsProvider.get() as FirebaseAnalytics
    )

    /**
     * create_localeState in this class also asks for the event bus. Building an AppInfoProvider
     * requests the bus twice, and whether both requests yield one object depends on how the
     * component's bus provider caches.
     */
    private fun create_appInfoProvider(): AppInfoProvider = AppInfoProvider(
        component.module.context,
        component.actionEventBusProvider.get() as ActionEventBus,
        component.crashlyticsProvider.get() as Crashlytics,
        component.localeStateProvider.get() as LocaleState
    )

    private fun create_actionEventBus(): ActionEventBus =
        ActionEventBus(component.module.context)

    private fun create_localeState(): LocaleState =
        LocaleState(
            component.actionEventBusProvider.get() as ActionEventBus
        )

    private fun create_threadPools(): ThreadPools =
        ThreadPools()

    /**
     * The widest constructor here, with seventeen dependencies. They include the measurement,
     * meal, exercise, diet plan and user data repositories, the auth session manager and the
     * Health Connect syncer. Each is cast separately, so a provider returning the wrong type fails
     * at this call site at run time.
     */
    private fun create_cloudFunctionsClient(): CloudFunctionsClient = CloudFunctionsClient(
        component.functionsProvider.get() as FunctionsProvider,
        component.firebaseAuthProvider.get() as FirebaseAuth,
        component.baseInputProvider.get() as BaseInputProvider,
        component.userAuthRepositoryProvider.get() as UserAuthRepository,
        component.profileModelRepositoryProvider.get() as ProfileModelRepository,
        component.crashlyticsProvider.get() as Crashlytics,
        component.measurementRepositoryProvider.get() as MeasurementRepository,
        component.loggedMealRepositoryProvider.get() as LoggedMealRepository,
        component.loggedExerciseRepositoryProvider.get() as LoggedExerciseRepositoryImp,
        component.customExerciseRepositoryProvider.get() as CustomExerciseRepository,
        component.userDietPlanRepositoryProvider.get() as UserDietPlanRepositoryImpl,
        component.userDataRepositoryProvider.get() as UserDataRepositoryImpl,
        component.navigationServiceProvider.get() as NavigationService,
        component.dietRepositoryProvider.get() as DietRepository,
        component.imageHandlerServiceProvider.get() as ImageHandlerService,
        component.authSessionManagerProvider.get() as AuthSessionManager,
        component.healthConnectSyncerProvider.get() as HealthConnectSyncer
    )

    private fun create_firebaseAuth(): FirebaseAuth =
        FirebaseAuth.getInstance()

    private fun create_authStateHolder(): AuthStateHolder =
        AuthStateHolder(
            component.firebaseAuthProvider.get() as FirebaseAuth
        )

    /**
     * The shared preferences reach the repository inside a PrefsStore created fresh on every call;
     * the other six arguments come straight from providers.
     */
    private fun create_userProfileRepository(): UserProfileRepositoryImpl = UserProfileRepositoryImpl(
        component.userAuthRepositoryProvider.get() as UserAuthRepository,
        PrefsStore(
            component.sharedPreferencesProvider.get() as SharedPreferences
        ),
        component.scopeFactoryProvider.get() as ScopeFactory,
        component.userProfileResolverProvider.get() as UserProfileResolver,
        component.measurementLogDaoProvider.get() as MeasurementLogDao,
        component.measurementRepositoryProvider.get() as MeasurementRepository,
        component.smartReminderSchedulerProvider.get() as SmartReminderScheduler
    )

    /**
     * Reads the resolver from the database. As in every DAO factory below, the not-null assertion
     * throws NullPointerException if the database returns null.
     */
    private fun create_userProfileResolver(): UserProfileResolver =
        (component.appDatabaseProvider.get() as AppDatabase).userProfileResolver()!!

    /**
     * Returns the process-wide database kept in AppDatabase.instance, building it once on first
     * use.
     */
    private fun create_appDatabase(): AppDatabase {
        val context = component.module.context
        // The thread pools are fetched before the instance check, so they are requested even when
        // the database already exists.
        val threadPools = component.threadPoolsProvider.get() as ThreadPools
        val lock = AppDatabase.lock
        // Fast path: an instance that already exists is returned without taking the lock.
        val instance = AppDatabase.instance
        if (instance == null) {
            synchronized(lock) {
                // Re-reading inside the lock stops two threads that both saw null from building
                // two databases. Whichever enters second finds the first one's instance.
                var database = AppDatabase.instance
                if (database == null) {
                    // Using the application context keeps the process-wide database from
                    // referencing a shorter-lived context such as an activity.
                    val applicationContext = context.applicationContext
                    val builder = androidx.camera.core.impl.utils.o_2.q(
                        applicationContext, AppDatabase::class.java, "AppDb1"
                    )
                    // The query and transaction executors from ThreadPools are stored on the
                    // builder before the build call at the end reads it.
                    builder.f_2 = threadPools.queryExecutor
                    builder.g_2 = threadPools.transactionExecutor
                    // The migration objects migration1 through migration8 are each passed to the
                    // builder, in numeric order.
                    builder.a(AppDatabase.migration1)
                    builder.a(AppDatabase.migration2)
                    builder.a(AppDatabase.migration3)
                    builder.a(AppDatabase.migration4)
                    builder.a(AppDatabase.migration5)
                    builder.a(AppDatabase.migration6)
                    builder.a(AppDatabase.migration7)
                    builder.a(AppDatabase.migration8)
                    val built = builder.b() as AppDatabase
                    // The built database is published in AppDatabase.instance while the lock is
                    // still held, so every later caller takes the fast path.
                    AppDatabase.instance = built
                    database = built
                }
                return database
            }
        }
        return instance
    }

    /**
     * Every DAO factory has this shape: fetch the AppDatabase from its provider, read one DAO from
     * it, and assert it non-null.
     */
    private fun create_measurementLogDao(): MeasurementLogDao =
        (component.appDatabaseProvider.get() as AppDatabase).measurementLogDao()!!

    private fun create_measurementRepository(): MeasurementRepository =
        MeasurementRepository(
            component.measurementLogDaoProvider.get() as MeasurementLogDao
        )

    private fun create_smartReminderScheduler(): SmartReminderScheduler =
        SmartReminderScheduler(component.module.context)

    /**
     * Combines the logged meal DAO, the image handler service and the logs DAO; both DAOs are read
     * from the AppDatabase.
     */
    private fun create_mealRepository(): MealRepositoryImp =
        MealRepositoryImp(
            component.loggedMealDaoProvider.get() as LoggedMealDaoBase,
            component.imageHandlerServiceProvider.get() as ImageHandlerService,
            component.logsRDaoProvider.get() as LogsRDao
        )

    private fun create_loggedMealDao(): LoggedMealDaoBase =
        (component.appDatabaseProvider.get() as AppDatabase).loggedMealDao()!!

    /**
     * Built on an ImageStorageSource, whose factory below casts the storage provider's result to
     * the type create_storage returns. Creating an ImageStore can therefore reach the bucket
     * parsing and its IllegalArgumentException.
     */
    private fun create_imageStore(): ImageStore = ImageStore(
        component.module.context,
        component.imageStorageSourceProvider.get() as ImageStorageSource,
        component.scopeFactoryProvider.get() as ScopeFactory
    )

    private fun create_imageStorageSource(): ImageStorageSource = ImageStorageSource(
        component.module.context,
        component.storageProvider.get() as e_2
    )

    private fun create_logsRDao(): LogsRDao =
        (component.appDatabaseProvider.get() as AppDatabase).logsRDao()!!

    private fun create_loggedExerciseRepository(): LoggedExerciseRepositoryImp =
        LoggedExerciseRepositoryImp(
            component.loggedExerciseDaoProvider.get() as LoggedExerciseDaoBase
        )

    private fun create_loggedExerciseDao(): LoggedExerciseDaoBase =
        (component.appDatabaseProvider.get() as AppDatabase).loggedExerciseDao()!!

    private fun create_customExerciseRepository(): CustomExerciseRepositoryImp =
        CustomExerciseRepositoryImp(
            component.customExerciseDaoProvider.get() as CustomExerciseDao
        )

    private fun create_customExerciseDao(): CustomExerciseDao =
        (component.appDatabaseProvider.get() as AppDatabase).customExerciseDao()!!

    /**
     * Needs both the diet DAO and the chat DAO, which the two factories right below read from the
     * AppDatabase.
     */
    private fun create_userDietPlanRepository(): UserDietPlanRepositoryImpl =
        UserDietPlanRepositoryImpl(
            component.userAuthRepositoryProvider.get() as UserAuthRepository,
            component.profileModelRepositoryProvider.get() as ProfileModelRepository,
            component.dietDaoProvider.get() as DietDao,
            component.chatDaoProvider.get() as ChatDao
        )

    private fun create_dietDao(): DietDao = (component.appDatabaseProvider.get() as AppDatabase).dietDao()!!

    private fun create_chatDao(): ChatDao = (component.appDatabaseProvider.get() as AppDatabase).chatDao()!!

    /**
     * Takes eleven dependencies. Eight of them are DAOs read from the AppDatabase by this class's
     * factories, counting the user data syncer, which is itself obtained that way.
     */
    private fun create_userDataRepository(): UserDataRepositoryImpl = UserDataRepositoryImpl(
        component.userDataSyncerProvider.get() as UserDataSyncer,
        component.dietDaoProvider.get() as DietDao,
        component.userAuthRepositoryProvider.get() as UserAuthRepository,
        component.profileModelRepositoryProvider.get() as ProfileModelRepository,
        component.loggedMealDaoProvider.get() as LoggedMealDaoBase,
        component.userProfileResolverProvider.get() as UserProfileResolver,
        component.measurementLogDaoProvider.get() as MeasurementLogDao,
        component.loggedExerciseDaoProvider.get() as LoggedExerciseDaoBase,
        component.customExerciseDaoProvider.get() as CustomExerciseDao,
        component.imageHandlerServiceProvider.get() as ImageHandlerService,
        component.chatDaoProvider.get() as ChatDao
    )

    private fun create_userDataSyncer(): UserDataSyncer =
        (component.appDatabaseProvider.get() as AppDatabase).userDataSyncer()!!

    private fun create_navigationScreenModel(): NavigationScreenModel =
        NavigationScreenModel(component.userAuthRepositoryProvider.get() as UserAuthRepository)

    /**
     * Draws on twelve providers. The campaign tracker is one of them, so requesting the billing
     * lifecycle can begin the install referrer binding. The SKU list arrives directly and again
     * inside GpPreferences, which the factory below builds from BillingSkus.
     */
    private fun create_billingLifecycle(): BillingLifecycle = BillingLifecycle(
        component.billingSkusProvider.get() as BillingSkus,
        component.gpPreferencesProvider.get() as GpPreferences,
        component.baseInputProvider.get() as BaseInputProvider,
        component.billingComponentsProvider.get() as BillingComponents,
        component.profileModelRepositoryProvider.get() as ProfileModelRepository,
        component.crashlyticsProvider.get() as Crashlytics,
        component.navigationServiceProvider.get() as NavigationService,
        component.campaignTrackerProvider.get() as CampaignTracker,
        component.profileDataReaderProvider.get() as ProfileDataReader,
        component.localeStateProvider.get() as LocaleState,
        component.threadPoolsProvider.get() as ThreadPools,
        component.scopeFactoryProvider.get() as ScopeFactory
    )

    private fun create_billingSkus(): BillingSkus = BillingSkus()

    private fun create_gpPreferences(): GpPreferences =
        GpPreferences(
            component.module.context,
            component.billingSkusProvider.get() as BillingSkus
        )

    /**
     * Shares the functions object and the GpPreferences with the billing lifecycle, and also takes
     * messaging, Crashlytics and the base input provider.
     */
    private fun create_billingComponents(): BillingComponents = BillingComponents(
        component.functionsProvider.get() as FunctionsProvider,
        component.firebaseMessagingProvider.get() as FirebaseMessaging,
        component.crashlyticsProvider.get() as Crashlytics,
        component.gpPreferencesProvider.get() as GpPreferences,
        component.baseInputProvider.get() as BaseInputProvider
    )

    /**
     * Returns the messaging instance while holding the FirebaseMessaging class lock.
     */
    private fun create_firebaseMessaging(): FirebaseMessaging {
        val module = component.module
        synchronized(FirebaseMessaging::class.java) {
            return FirebaseMessaging.getInstance()
        }
    }

    /**
     * Returns the single CampaignTracker kept in CampaignTracker.instance, creating and starting
     * it only while that field is still null.
     */
    private fun create_campaignTracker(): CampaignTracker {
        val context = component.module.context
        val analytics = component.firebaseAnalyticsProvider.get() as FirebaseAnalytics
        val callable = component.callableAnalyticServiceProvider.get() as CallableAnalyticService
        val scopeFactory = component.scopeFactoryProvider.get() as ScopeFactory
        // stored app version is below 10310 while a first version code was recorded
        val isLegacyUser = Ref.BooleanRef()
        // Example: versionCodeApp 10200 with firstVersionCodeApp 10000 gives true. On a fresh
        // install neither key exists: versionCodeApp reads -1, which is below 10310, but
        // firstVersionCodeApp also reads -1, so the flag is false. A stored versionCodeApp of
        // 10310 or more always gives false.
        isLegacyUser.element = PrefsHolder.repo.prefs.getInt("versionCodeApp", -1) < 10310 &&
            PrefsHolder.repo.prefs.getInt("firstVersionCodeApp", -1) != -1
        val attributionCallback = y0_2(callable, 25)
        val contextHolder = p_2(context, 2)
        val referrerHandler = H_2(isLegacyUser, 14, scopeFactory, callable)
        // Only a call that finds the instance field empty wires up the tracker; later calls fall
        // through to the return, and the helpers built above go nowhere.
        if (CampaignTracker.instance == null) {
            val tracker = CampaignTracker(contextHolder, analytics, referrerHandler, attributionCallback)
            CampaignTracker.instance = tracker
            // Creates the SocAnalyticsPref singleton if it is absent, then hands that singleton to
            // the tracker.
            if (SocAnalyticsPref.instance == null) {
                SocAnalyticsPref.instance = SocAnalyticsPref(context)
            }
            tracker.socPrefs = SocAnalyticsPref.instance
                ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
            tracker.referrerClient = ReferrerClient(context)
            // When the preferences say the install referrer still needs initializing, the referrer
            // service binding starts with a callback wrapping the tracker. Otherwise the referrer
            // handler is invoked at once with null.
            if (tracker.socPrefs.needsToInitializeIR()) {
                startReferrerConnection(tracker.referrerClient, k_2(tracker, 24))
            } else {
                referrerHandler.invoke(null)
            }
        }
        // Throws UninitializedPropertyAccessException if the instance field is still null here.
        return CampaignTracker.instance
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }

    /**
     * Binds the Play Store install referrer service and reports the setup result to [listener].
     */
    private fun startReferrerConnection(client: ReferrerClient, listener: k_2) {
        val context = client.context
        val state = client.clientState
        // Branches on the client state, read once. State 2 with both a service and a connection
        // set reports 0 without rebinding. States 1 and 3, which the log lines describe as
        // connecting and closed, report 3. Any other state, including 2 with either field missing,
        // goes on to a fresh setup.
        if (state == 2 && client.service != null && client.serviceConnection != null) {
            ReferrerLog.verbose("Service connection is valid. No need to re-initialize.")
            listener.i(0)
        } else if (state == 1) {
            ReferrerLog.warn("Client is already in the process of connecting to the service.")
            listener.i(3)
        } else if (state == 3) {
            ReferrerLog.warn("Client was already closed and can't be reused. Please create another instance.")
            listener.i(3)
        } else {
            ReferrerLog.verbose("Starting install referrer service setup.")
            // The intent names the referrer action and an explicit component in the
            // com.android.vending package, so only that package's service can match.
            val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
            intent.component = ComponentName(
                "com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
            )
            val services = context.packageManager.queryIntentServices(intent, 0)
            // Only the first matching service is considered; a null or empty result leaves
            // serviceInfo null.
            val serviceInfo = if (services != null && !services.isEmpty()) services[0].serviceInfo else null
            if (serviceInfo == null) {
                // No service found: the state is reset to 0 and code 2 is reported.
                client.clientState = 0
                ReferrerLog.verbose("Install Referrer service unavailable on device.")
                listener.i(2)
                return
            }
            var compatible = false
            // The service counts as compatible only if it belongs to com.android.vending, has a
            // class name, and that package's versionCode is at least 80837300. A
            // NameNotFoundException during the lookup counts as incompatible.
            if ("com.android.vending" == serviceInfo.packageName && serviceInfo.name != null) {
                compatible = try {
                    context.packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
            if (compatible) {
                val bindIntent = Intent(intent)
                // The connection carries the listener and is stored on the client before binding.
                // After a successful bind, any result reaches the listener through that connection
                // rather than from this method.
                val serviceConnection = ReferrerServiceConnection(client, listener)
                client.serviceConnection = serviceConnection
                val bound = try {
                    // A SecurityException from bindService resets the state to 0 and reports code
                    // 4.
                    context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE)
                } catch (e: SecurityException) {
                    ReferrerLog.warn("No permission to connect to service.")
                    client.clientState = 0
                    listener.i(4)
                    return
                }
                // A successful bind returns without calling the listener here.
                if (bound) {
                    ReferrerLog.verbose("Service was bonded successfully.")
                    return
                }
                // bindService returning false resets the state to 0 and reports code 1; the
                // connection object stays assigned to the client.
                ReferrerLog.warn("Connection to service is blocked.")
                client.clientState = 0
                listener.i(1)
                return
            }
            // An absent or too-old package ends like a missing service: state 0 and code 2.
            ReferrerLog.warn("Play Store missing or incompatible. Version 8.3.73 or later required.")
            client.clientState = 0
            listener.i(2)
        }
    }

    /**
     * Resolved from the module's context on every request to this id.
     */
    private fun create_firebaseAnalytics(): FirebaseAnalytics {
        val context = component.module.context
        return FirebaseAnalytics.getInstance(context)
    }

    private fun create_trackingRegistrar(): TrackingRegistrar = TrackingRegistrar(
        component.functionsProvider.get() as FunctionsProvider,
        component.baseInputProvider.get() as BaseInputProvider
    )

    private fun create_profileDataReader(): ProfileDataReader =
        ProfileDataReader(component.module.context)

    /**
     * Combines the auth repository, the user data repository, FirebaseAuth, the callable analytics
     * service and Crashlytics. The account manager factory below takes the same five and adds two
     * more.
     */
    private fun create_authSessionManager(): AuthSessionManager = AuthSessionManager(
        component.userAuthRepositoryProvider.get() as UserAuthRepository,
        component.userDataRepositoryProvider.get() as UserDataRepositoryImpl,
        component.firebaseAuthProvider.get() as FirebaseAuth,
        component.callableAnalyticServiceProvider.get() as CallableAnalyticService,
        component.crashlyticsProvider.get() as Crashlytics
    )

    /**
     * Its HCSyncRepository comes from the factory below, which reads the EmbeddingDao from the
     * database. CloudFunctionsClient in turn depends on this syncer.
     */
    private fun create_healthConnectSyncer(): HealthConnectSyncer = HealthConnectSyncer(
        component.profileModelRepositoryProvider.get() as ProfileModelRepository,
        component.hcSyncRepositoryProvider.get() as HCSyncRepository,
        component.customExerciseRepositoryProvider.get() as CustomExerciseRepository,
        component.loggedExerciseRepositoryProvider.get() as LoggedExerciseRepositoryImp,
        component.loggedMealRepositoryProvider.get() as LoggedMealRepository,
        component.baseInputProvider.get() as BaseInputProvider,
        component.crashlyticsProvider.get() as Crashlytics
    )

    private fun create_hcSyncRepository(): HCSyncRepository =
        HCSyncRepository(
            component.embeddingDaoProvider.get() as EmbeddingDao
        )

    private fun create_embeddingDao(): EmbeddingDao =
        (component.appDatabaseProvider.get() as AppDatabase).embeddingDao()!!

    /**
     * Gathers analytics, base input, the auth repository and the diet repository. None of them is
     * a DAO, so building the logger does not by itself request the database here.
     */
    private fun create_analyticsLogger(): AnalyticsLogger = AnalyticsLogger(
        component.firebaseAnalyticsProvider.get() as FirebaseAnalytics,
        component.baseInputProvider.get() as BaseInputProvider,
        component.userAuthRepositoryProvider.get() as UserAuthRepository,
        component.dietRepositoryProvider.get() as DietRepository
    )

    /**
     * Receives both DatabaseOperations and LogsRDao, each read from the AppDatabase, along with
     * the module's context and the scope factory.
     */
    private fun create_foodDataLoader(): FoodDataLoader =
        FoodDataLoader(
            component.scopeFactoryProvider.get() as ScopeFactory,
            component.module.context,
            component.databaseOperationsProvider.get() as DatabaseOperations,
            component.logsRDaoProvider.get() as LogsRDao,
            component.baseInputProvider.get() as BaseInputProvider
        )

    private fun create_databaseOperations(): DatabaseOperations =
        (component.appDatabaseProvider.get() as AppDatabase).databaseOperations()!!

    private fun create_notificationHelper(): NotificationHelper =
        NotificationHelper()

    /**
     * The work manager provider's result is cast to D_2 here. A different return type from that
     * provider fails only at this cast, at run time.
     */
    private fun create_foodWorkScheduler(): FoodWorkScheduler = FoodWorkScheduler(
        component.workManagerProvider.get() as D_2,
        component.userAuthRepositoryProvider.get() as UserAuthRepository,
        component.scopeFactoryProvider.get() as ScopeFactory,
        component.retryableCallableProvider.get() as RetryableCallable,
        component.imageHandlerServiceProvider.get() as ImageHandlerService,
        component.eventServiceProvider.get() as EventService,
        component.baseInputProvider.get() as BaseInputProvider
    )

    /**
     * The return type is left to inference from the call, so nothing in this signature pins it to
     * the D_2 that the scheduler factory above casts to.
     */
    private fun create_workManager() = androidx.work.impl.o_2.c(
        component.module.context
    )

    /**
     * Built from the module's context and the diet repository only.
     */
    private fun create_nonbuyerNotificationScheduler(): NonbuyerNotificationScheduler =
        NonbuyerNotificationScheduler(
            component.module.context,
            component.dietRepositoryProvider.get() as DietRepository
        )

    /**
     * Seven dependencies: the five the session manager uses plus the retryable callable and the
     * profile model repository.
     */
    private fun create_accountManager(): AccountManager = AccountManager(
        component.userAuthRepositoryProvider.get() as UserAuthRepository,
        component.userDataRepositoryProvider.get() as UserDataRepositoryImpl,
        component.firebaseAuthProvider.get() as FirebaseAuth,
        component.crashlyticsProvider.get() as Crashlytics,
        component.retryableCallableProvider.get() as RetryableCallable,
        component.callableAnalyticServiceProvider.get() as CallableAnalyticService,
        component.profileModelRepositoryProvider.get() as ProfileModelRepository
    )

    private fun create_elapsedTimeClock(): ElapsedTimeClock =
        ElapsedTimeClock()

    /**
     * Wraps the DorraRixManager taken from its own provider.
     */
    private fun create_reviewPromptManager(): ReviewPromptManager =
        ReviewPromptManager(
            component.dorraRixManagerProvider.get() as DorraRixManager
        )

    /**
     * The result type is whatever Factories.create returns for these arguments, and the caller
     * requesting this id decides the cast.
     */
    private fun create_ratePopupManager() = Factories.create(
        p_2(component.module.context, 2), 1, 3
    )

    /**
     * Takes four provider-supplied dependencies and then the module's context. The GPTMessageDao
     * among them is the one the next factory reads from the database.
     */
    private fun create_gptMessageRepository(): GPTMessageRepositoryImp =
        GPTMessageRepositoryImp(
            component.gptMessageDaoProvider.get() as GPTMessageDao,
            component.retryableCallableProvider.get() as RetryableCallable,
            component.loggedMealRepositoryProvider.get() as LoggedMealRepository,
            component.profileModelRepositoryProvider.get() as ProfileModelRepository,
            component.module.context
        )

    /**
     * As in the other DAO factories, a null DAO from the database becomes a NullPointerException.
     */
    private fun create_gptMessageDao(): GPTMessageDao =
        (component.appDatabaseProvider.get() as AppDatabase).gptMessageDao()!!

}
