/*
 * Builds the activity-scoped object graph. It creates twenty-three SwitchingProvider instances,
 * ids 0 to 22, each holding the app component and this component, and publishes them through two
 * maps keyed by class. The first map holds the nine providers for ids 0 to 8, each wrapped by
 * D8.c_2.a and keyed by a contract or event type. The second holds ids 9 to 22 unwrapped, each
 * keyed by the screen-model class it builds. A lookup in either map ends in
 * SwitchingProvider.get(), which reads the activity and app component kept here; for id 9, get()
 * also calls buildAuthComponent().
 */
package diet.dietai.app

import androidx.activity.m_2
import com.google.common.collect.ImmutableMap
import com.google.common.collect.a
import crashlytics.Crashlytics
import diet.dietai.app.publicpage.SplashPopupCallback
import diet.dietai.auth.CredentialSignIn
import diet.dietai.core.ui.auth.AuthScreenModel
import diet.dietai.core.ui.dietplan.DietPlanViewModel
import diet.dietai.dbilling.ui.introductory.ScreenContract
import diet.dietai.dbilling.ui.paywall.PaywallMarker
import diet.dietai.feature.dietresult.main.DietResultScreenModel
import diet.dietai.feature.dietresult.summary.DietSummaryScreenModel
import diet.dietai.feature.steps.main.StepMainContract
import diet.dietai.feature.steps.main.StepsScreenModelHost
import diet.dietai.homepage.main.HomePageMainScreenModel
import diet.dietai.homepage.main.tabscreenmodel.AccountTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.DietTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.DietitianTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.LoggingTabScreenModel
import diet.dietai.homepage.main.tabscreenmodel.TrackerTabScreenModel
import diet.dietai.logfood.detected.DetectedFoodContract
import diet.dietai.logfood.detected.DetectedFoodScreenModel
import diet.dietai.logfood.exercise.ExerciseLogEvents
import diet.dietai.logfood.loggedfoods.LoggedMealsEvents
import diet.dietai.logfood.logscreen.LogFoodNavigable
import diet.dietai.logfood.mealdetail.MealDetailContract
import diet.dietai.logfood.nutrientdetail.NutrientDetailContract
import diet.dietai.settings.SettingsViewModel
import input.BaseInputProvider
import network.retry.UserAuthRepository
import app.state.SpeechController

// Activity-level component; hands out the bindings created by SwitchingProvider.
class ActivityComponent(
    val appComponent: AppComponentImpl,
    crashlyticsController: CrashlyticsController,
    val activity: m_2,
) : m4.a_2, z8.a_2, C8.a_2, AppHost, SplashPopupCallback, H8.f {
    // Cached providers for the factory bindings.
    val stepsMainViewModelProvider: D8.b_2<Any> = D8.c_2.a(SwitchingProvider(appComponent, this, 0))
    /**
     * Each id must match its branch in SwitchingProvider.get(). Here id 1 yields an
     * ExerciseLogFactory, and the numbering runs on to id 8, which yields a PaywallFactory.
     */
    val exerciseViewModelProvider: D8.b_2<Any> = D8.c_2.a(SwitchingProvider(appComponent, this, 1))
    /**
     * Passing this during construction works because SwitchingProvider only stores the reference,
     * and activity and appComponent are constructor properties already set before these
     * initializers run.
     */
    val introductoryViewModelProvider: D8.b_2<Any> = D8.c_2.a(SwitchingProvider(appComponent, this, 2))
    val logScreenViewModelProvider: D8.b_2<Any> = D8.c_2.a(SwitchingProvider(appComponent, this, 3))
    val loggedFoodsViewModelProvider: D8.b_2<Any> = D8.c_2.a(SwitchingProvider(appComponent, this, 4))
    val detectedViewModelProvider: D8.b_2<Any> = D8.c_2.a(SwitchingProvider(appComponent, this, 5))
    val mealDetailViewModelProvider: D8.b_2<Any> = D8.c_2.a(SwitchingProvider(appComponent, this, 6))
    val nutrientDetailViewModelProvider: D8.b_2<Any> = D8.c_2.a(SwitchingProvider(appComponent, this, 7))
    val paywallViewModelProvider: D8.b_2<Any> = D8.c_2.a(SwitchingProvider(appComponent, this, 8))

    // Uncached providers; each get() creates a new screen model.
    val authViewModelProvider: SwitchingProvider = SwitchingProvider(appComponent, this, 9)
    /**
     * Field names here do not always describe what get() builds, so check the matching branch in
     * SwitchingProvider before renaming or reusing a field.
     */
    val dietResultMainViewModelProvider: SwitchingProvider = SwitchingProvider(appComponent, this, 10)
    val dietResultSummaryViewModelProvider: SwitchingProvider = SwitchingProvider(appComponent, this, 11)
    val stepsFeatureViewModelProvider: SwitchingProvider = SwitchingProvider(appComponent, this, 12)
    /**
     * Id 13 builds an AccountTabScreenModel.
     */
    val tabScreenModelProvider: SwitchingProvider = SwitchingProvider(appComponent, this, 13)
    val dietPlanViewModelProvider: SwitchingProvider = SwitchingProvider(appComponent, this, 14)
    val homepageViewModelProvider: SwitchingProvider = SwitchingProvider(appComponent, this, 15)
    /**
     * Id 16 builds a DietTabScreenModel.
     */
    val tabScreenFactsProvider: SwitchingProvider = SwitchingProvider(appComponent, this, 16)
    /**
     * Id 17 builds a DietitianTabScreenModel.
     */
    val tabScreenDataProvider: SwitchingProvider = SwitchingProvider(appComponent, this, 17)
    /**
     * Id 18 builds a DetectedFoodScreenModel directly. This differs from detectedViewModelProvider
     * (id 5), whose get() returns a DetectedFoodFactory.
     */
    val detectedViewModelProvider2: SwitchingProvider = SwitchingProvider(appComponent, this, 18)
    /**
     * Id 19 builds a LoggingTabScreenModel.
     */
    val tabScreenMealProvider: SwitchingProvider = SwitchingProvider(appComponent, this, 19)
    val settingsViewModelProvider: SwitchingProvider = SwitchingProvider(appComponent, this, 20)
    /**
     * Id 21 builds a SpeechController from the input provider alone.
     */
    val baseInputViewModelProvider: SwitchingProvider = SwitchingProvider(appComponent, this, 21)
    /**
     * Id 22 builds a TrackerTabScreenModel.
     */
    val tabScreenSettingsProvider: SwitchingProvider = SwitchingProvider(appComponent, this, 22)

    /**
     * Returns a new CredentialSignIn on every call, built from the activity and three app-level
     * providers. SwitchingProvider id 9 calls this, so each AuthScreenModel gets its own instance
     * bound to this activity. A provider that returns another type makes its cast throw
     * ClassCastException.
     */
    override fun buildAuthComponent(): CredentialSignIn = CredentialSignIn(
        activity,
        appComponent.baseInputProviderProvider.get() as BaseInputProvider,
        appComponent.userAuthRepositoryProvider.get() as UserAuthRepository,
        appComponent.crashlyticsProvider.get() as Crashlytics,
    )

    /**
     * The expected size of 9 equals the number of puts. Keys are contract or event types, not the
     * classes the factories build, so callers look up by contract. For example, MealDetailContract
     * gives the id 6 provider, whose get() returns a MealDetailFactory.
     */
    override fun buildViewModelMapOne(): ImmutableMap<Class<*>, D8.b_2<Any>> =
        ImmutableMap.builderWithExpectedSize<Class<*>, D8.b_2<Any>>(9)
            .put(StepMainContract::class.java, stepsMainViewModelProvider)
            .put(ExerciseLogEvents::class.java, exerciseViewModelProvider)
            .put(ScreenContract::class.java, introductoryViewModelProvider)
            .put(LogFoodNavigable::class.java, logScreenViewModelProvider)
            .put(LoggedMealsEvents::class.java, loggedFoodsViewModelProvider)
            .put(DetectedFoodContract::class.java, detectedViewModelProvider)
            .put(MealDetailContract::class.java, mealDetailViewModelProvider)
            .put(NutrientDetailContract::class.java, nutrientDetailViewModelProvider)
            .put(PaywallMarker::class.java, paywallViewModelProvider)
            .a()

    /**
     * Each key is the exact class its provider builds, and the expected size of 14 equals the
     * number of puts. For example, DietTabScreenModel maps to the id 16 provider, whose get()
     * builds that model from five app-level dependencies. Adding an entry takes a new field with a
     * new id and a matching branch in SwitchingProvider.get().
     */
    override fun buildViewModelMapTwo(): ImmutableMap<Class<*>, D8.b_2<Any>> =
        ImmutableMap.builderWithExpectedSize<Class<*>, D8.b_2<Any>>(14)
            .put(AuthScreenModel::class.java, authViewModelProvider)
            .put(DietResultScreenModel::class.java, dietResultMainViewModelProvider)
            .put(DietSummaryScreenModel::class.java, dietResultSummaryViewModelProvider)
            .put(StepsScreenModelHost::class.java, stepsFeatureViewModelProvider)
            .put(AccountTabScreenModel::class.java, tabScreenModelProvider)
            .put(DietPlanViewModel::class.java, dietPlanViewModelProvider)
            .put(HomePageMainScreenModel::class.java, homepageViewModelProvider)
            .put(DietTabScreenModel::class.java, tabScreenFactsProvider)
            .put(DietitianTabScreenModel::class.java, tabScreenDataProvider)
            .put(DetectedFoodScreenModel::class.java, detectedViewModelProvider2)
            .put(LoggingTabScreenModel::class.java, tabScreenMealProvider)
            .put(SettingsViewModel::class.java, settingsViewModelProvider)
            .put(SpeechController::class.java, baseInputViewModelProvider)
            .put(TrackerTabScreenModel::class.java, tabScreenSettingsProvider)
            .a()
}
