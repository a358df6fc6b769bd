/*
 * Turns an integer id into one object of the activity graph. get() branches on switchId, which is
 * fixed at construction, and builds the result from other providers of the app component and, for
 * a few ids, from the activity component. Ids 0 to 8 return a factory object that holds this
 * provider, and ids 9 to 22 build a screen model directly. Every call creates a new object, so any
 * reuse must come from whatever wraps the provider. Dependencies arrive as Any and are cast, so a
 * provider that returns another type fails with ClassCastException while the object is being
 * built.
 */
package diet.dietai.app

import diet.dietai.app.di.ActionEventBus
import diet.dietai.app.di.ElapsedTimeClock
import diet.dietai.app.di.NonbuyerNotificationScheduler
import diet.dietai.app.di.ReviewPromptManager
import diet.dietai.app.di.ScopeFactory
import diet.dietai.app.healthconnect.HealthConnectSyncer
import diet.dietai.core.ui.auth.AuthScreenModel
import diet.dietai.core.ui.dietplan.DietPlanViewModel
import diet.dietai.data.image.ImageStorageSource
import diet.dietai.data.room.repository.GPTMessageRepositoryImp
import diet.dietai.data.room.repository.LoggedExerciseRepositoryImp
import diet.dietai.data.room.repository.TabRepository
import diet.dietai.data.room.repository.UserDietPlanRepositoryImpl
import diet.dietai.domain.repo.DietRepository
import diet.dietai.feature.dietresult.main.DietResultScreenModel
import diet.dietai.feature.dietresult.summary.DietSummaryScreenModel
import diet.dietai.feature.steps.main.StepsScreenModelHost
import diet.dietai.homepage.main.HomePageMainScreenModel
import diet.dietai.homepage.main.tabscreenmodel.AccountTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.DietTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.DietitianTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.LoggingTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.TrackerTabScreenModel
import diet.dietai.logfood.detected.DetectedFoodScreenModel
import diet.dietai.settings.SettingsViewModel
import diet.dietai.work.FoodWorkScheduler
import input.BaseInputProvider
import app.provider.ProfileDataReader
import diet.dietai.data.room.repository.CustomExerciseRepository
import network.retry.EventService
import network.retry.LoggedMealRepository
import network.retry.NavigationService
import network.retry.ProfileModelRepository
import network.retry.RetryableCallable
import account.AccountActions as SignInRepository
import network.retry.UserAuthRepository
import app.state.SpeechController

// Creates the binding selected by switchId from the app and activity components.
class SwitchingProvider(
    val appComponent: AppComponentImpl,
    val activityComponent: ActivityComponent,
    val switchId: Int,
) : D8.b_2<Any> {
    /**
     * Nothing is cached here. Two calls with id 15 build two HomePageMainScreenModel instances,
     * and each one asks the app component's providers again for its fifteen dependencies. Whether
     * those dependencies are shared depends on those providers. Any id outside 0 to 22, such as
     * 23, reaches the else branch and throws AssertionError with the id as its message.
     */
    override fun get(): Any =
        when (switchId) {
            // Each factory receives this provider itself, not its dependencies, so through the
            // public fields it can reach appComponent, activityComponent and switchId.
            0 -> StepMainFactory(this)
            1 -> ExerciseLogFactory(this)
            2 -> IntroductoryFactory(this)
            3 -> LogScreenFactory(this)
            4 -> LoggedFoodsFactory(this)
            5 -> DetectedFoodFactory(this)
            6 -> MealDetailFactory(this)
            7 -> NutrientDetailFactory(this)
            8 -> PaywallFactory(this)
            // This branch calls back into ActivityComponent for a built object.
            // buildAuthComponent() returns a fresh CredentialSignIn each time, so no two
            // AuthScreenModel instances share one.
            9 -> AuthScreenModel(
                appComponent.signInRepositoryProvider.get() as SignInRepository,
                activityComponent.buildAuthComponent(),
                appComponent.userAuthRepositoryProvider.get() as UserAuthRepository,
            )

            // Eight app-level dependencies are fetched in constructor order. Id 11 uses an
            // overlapping but differently ordered set (profile repository second rather than
            // fourth), so argument lists cannot be copied between branches by position.
            10 -> DietResultScreenModel(
                appComponent.userAuthRepositoryProvider.get() as UserAuthRepository,
                appComponent.userDietPlanRepositoryProvider.get() as UserDietPlanRepositoryImpl,
                appComponent.retryableCallableProvider.get() as RetryableCallable,
                appComponent.profileModelRepositoryProvider.get() as ProfileModelRepository,
                appComponent.scopeFactoryProvider.get() as ScopeFactory,
                appComponent.eventServiceProvider.get() as EventService,
                appComponent.elapsedTimeClockProvider.get() as ElapsedTimeClock,
                appComponent.navigationServiceProvider.get() as NavigationService,
            )

            // Ten dependencies; this is the only branch that takes a ReviewPromptManager.
            11 -> DietSummaryScreenModel(
                appComponent.userAuthRepositoryProvider.get() as UserAuthRepository,
                appComponent.profileModelRepositoryProvider.get() as ProfileModelRepository,
                appComponent.retryableCallableProvider.get() as RetryableCallable,
                appComponent.userDietPlanRepositoryProvider.get() as UserDietPlanRepositoryImpl,
                appComponent.foodWorkSchedulerProvider.get() as FoodWorkScheduler,
                appComponent.loggedMealRepositoryProvider.get() as LoggedMealRepository,
                appComponent.reviewPromptManagerProvider.get() as ReviewPromptManager,
                appComponent.dietRepositoryProvider.get() as DietRepository,
                appComponent.eventServiceProvider.get() as EventService,
                appComponent.elapsedTimeClockProvider.get() as ElapsedTimeClock,
            )

            // Id 12 needs only a ProfileDataReader and the ProfileModelRepository, and nothing
            // from the activity.
            12 -> StepsScreenModelHost(
                appComponent.profileDataReaderProvider.get() as ProfileDataReader,
                appComponent.profileModelRepositoryProvider.get() as ProfileModelRepository,
            )

            13 -> AccountTabScreenModel(
                appComponent.userAuthRepositoryProvider.get() as UserAuthRepository,
                appComponent.tabRepositoryProvider.get() as TabRepository,
            )

            // Six dependencies, all from the app component. Argument order follows the
            // DietPlanViewModel constructor, not the order used in id 10.
            14 -> DietPlanViewModel(
                appComponent.profileModelRepositoryProvider.get() as ProfileModelRepository,
                appComponent.userDietPlanRepositoryProvider.get() as UserDietPlanRepositoryImpl,
                appComponent.scopeFactoryProvider.get() as ScopeFactory,
                appComponent.retryableCallableProvider.get() as RetryableCallable,
                appComponent.userAuthRepositoryProvider.get() as UserAuthRepository,
                appComponent.eventServiceProvider.get() as EventService,
            )

            // The largest branch takes fifteen dependencies, including both exercise repositories,
            // the Health Connect syncer and the nonbuyer notification scheduler. All come from the
            // app component, and none from the activity.
            15 -> HomePageMainScreenModel(
                appComponent.userAuthRepositoryProvider.get() as UserAuthRepository,
                appComponent.profileModelRepositoryProvider.get() as ProfileModelRepository,
                appComponent.tabRepositoryProvider.get() as TabRepository,
                appComponent.userDietPlanRepositoryProvider.get() as UserDietPlanRepositoryImpl,
                appComponent.loggedMealRepositoryProvider.get() as LoggedMealRepository,
                appComponent.baseInputProviderProvider.get() as BaseInputProvider,
                appComponent.foodWorkSchedulerProvider.get() as FoodWorkScheduler,
                appComponent.navigationServiceProvider.get() as NavigationService,
                appComponent.dietRepositoryProvider.get() as DietRepository,
                appComponent.eventServiceProvider.get() as EventService,
                appComponent.nonbuyerNotificationSchedulerProvider.get() as NonbuyerNotificationScheduler,
                appComponent.healthConnectSyncerProvider.get() as HealthConnectSyncer,
                appComponent.scopeFactoryProvider.get() as ScopeFactory,
                appComponent.loggedExerciseRepositoryProvider.get() as LoggedExerciseRepositoryImp,
                appComponent.customExerciseRepositoryProvider.get() as CustomExerciseRepository,
            )

            // Five dependencies; the worked example in buildViewModelMapTwo traces this branch.
            16 -> DietTabScreenModel(
                appComponent.userAuthRepositoryProvider.get() as UserAuthRepository,
                appComponent.profileModelRepositoryProvider.get() as ProfileModelRepository,
                appComponent.dietRepositoryProvider.get() as DietRepository,
                appComponent.loggedMealRepositoryProvider.get() as LoggedMealRepository,
                appComponent.foodWorkSchedulerProvider.get() as FoodWorkScheduler,
            )

            // Ids 17, 19 and 20 each build a new y_2 from the hosting activity with the constant
            // 16 on every call. Together with id 9, these are the only branches that reach the
            // activity through activityComponent.
            17 -> DietitianTabScreenModel(
                appComponent.userAuthRepositoryProvider.get() as UserAuthRepository,
                appComponent.profileModelRepositoryProvider.get() as ProfileModelRepository,
                appComponent.loggedMealRepositoryProvider.get() as LoggedMealRepository,
                appComponent.gptMessageRepositoryProvider.get() as GPTMessageRepositoryImp,
                appComponent.imageStorageSourceProvider.get() as ImageStorageSource,
                appComponent.baseInputProviderProvider.get() as BaseInputProvider,
                androidx.compose.ui.node.y_2(
                    activityComponent.activity,
                    16,
                ),
                appComponent.retryableCallableProvider.get() as RetryableCallable,
            )

            // Id 18 builds DetectedFoodScreenModel with no arguments, then replaces its three maps
            // with new empty LinkedHashMaps. Each instance therefore starts with no items,
            // quantities or units, and keeps insertion order as entries are added.
            18 -> {
                appComponent.baseInputProviderProvider.get() as BaseInputProvider
                DetectedFoodScreenModel().apply {
                    foodItems = LinkedHashMap()
                    foodQuantities = LinkedHashMap()
                    foodUnits = LinkedHashMap()
                }
            }

            // Mixes app-level repositories with the same activity-built y_2 used in id 17. Here it
            // is the third argument.
            19 -> LoggingTabScreenModel(
                appComponent.profileModelRepositoryProvider.get() as ProfileModelRepository,
                appComponent.baseInputProviderProvider.get() as BaseInputProvider,
                androidx.compose.ui.node.y_2(
                    activityComponent.activity,
                    16,
                ),
                appComponent.loggedMealRepositoryProvider.get() as LoggedMealRepository,
            )

            // Eleven dependencies. The activity-built y_2 is the seventh argument, between the
            // NavigationService and the EventService.
            20 -> SettingsViewModel(
                appComponent.userAuthRepositoryProvider.get() as UserAuthRepository,
                appComponent.profileModelRepositoryProvider.get() as ProfileModelRepository,
                appComponent.baseInputProviderProvider.get() as BaseInputProvider,
                appComponent.actionEventBusProvider.get() as ActionEventBus,
                appComponent.dietRepositoryProvider.get() as DietRepository,
                appComponent.navigationServiceProvider.get() as NavigationService,
                androidx.compose.ui.node.y_2(
                    activityComponent.activity,
                    16,
                ),
                appComponent.eventServiceProvider.get() as EventService,
                appComponent.foodWorkSchedulerProvider.get() as FoodWorkScheduler,
                appComponent.healthConnectSyncerProvider.get() as HealthConnectSyncer,
                appComponent.scopeFactoryProvider.get() as ScopeFactory,
            )

            // ActivityComponent exposes this through baseInputViewModelProvider and keys it by
            // SpeechController::class.java.
            21 -> SpeechController(
                appComponent.baseInputProviderProvider.get() as BaseInputProvider,
            )

            // Id 22, the last valid id, is reached from ActivityComponent through
            // tabScreenSettingsProvider and keyed by TrackerTabScreenModel::class.java.
            22 -> TrackerTabScreenModel(
                appComponent.userAuthRepositoryProvider.get() as UserAuthRepository,
                appComponent.loggedMealRepositoryProvider.get() as LoggedMealRepository,
                appComponent.foodWorkSchedulerProvider.get() as FoodWorkScheduler,
                appComponent.navigationServiceProvider.get() as NavigationService,
                appComponent.eventServiceProvider.get() as EventService,
            )

            else -> throw AssertionError(switchId)
        }
}
