/*
 * Builds the application-wide dependency graph. The constructor wraps one ServiceProvider for each
 * id from 0 through 65 in a Dagger SingleCheck or DoubleCheck caching provider and stores it in a
 * positional field. The named getters hand those wrappers to bindings, workers and scopes, which
 * call get() only when they need an object; the constructor itself calls no get().
 * injectAlarmReceiver is the one method here that resolves objects itself, filling a receiver's
 * fields straight from five wrappers.
 */
package diet.dietai.app;

import diet.dietai.app.alarm.AlarmBroadcastReceiver;
import diet.dietai.app.di.NonbuyerNotificationScheduler;
import diet.dietai.app.di.NotificationHelper;
import diet.dietai.app.di.SmartReminderScheduler;
import diet.dietai.domain.repo.DietRepository;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.internal.SingleCheck;

import network.retry.ProfileModelRepository;

public final class AppComponentImpl extends AppComponent {
    public final AppComponentImpl self = this;
    public final dagger.hilt.android.internal.modules.ApplicationContextModule module;
    /**
     * Each of the 66 providerX fields is assigned once, in the constructor, and never replaced, so
     * a wrapper's cached object lives as long as this component. Getters that return the same
     * field share one cache.
     */
    public final Provider providerc;
    public final Provider providerd;
    public final Provider providere;
    public final Provider providerf;
    public final Provider providerg;
    public final Provider providerh;
    public final Provider provideri;
    public final Provider providerj;
    public final Provider providerk;
    public final Provider providerl;
    public final Provider providerm;
    public final Provider providern;
    public final Provider providero;
    public final Provider providerp;
    public final Provider providerq;
    public final Provider providerr;
    public final Provider providers;
    public final Provider providert;
    public final Provider provideru;
    public final Provider providerv;
    public final Provider providerw;
    public final Provider providerx;
    public final Provider providery;
    public final Provider providerz;
    public final Provider providerA;
    public final Provider providerB;
    public final Provider providerC;
    public final Provider providerD;
    public final Provider providerE;
    public final Provider providerF;
    public final Provider providerG;
    public final Provider providerH;
    public final Provider providerI;
    public final Provider providerJ;
    public final Provider providerK;
    public final Provider providerL;
    public final Provider providerM;
    public final Provider providerN;
    public final Provider providerO;
    public final Provider providerP;
    public final Provider providerQ;
    public final Provider providerR;
    public final Provider providerS;
    public final Provider providerT;
    public final Provider providerU;
    public final Provider providerV;
    public final Provider providerW;
    public final Provider providerX;
    public final Provider providerY;
    public final Provider providerZ;
    public final Provider providera0;
    public final Provider providerb0;
    public final Provider providerc0;
    public final Provider providerd0;
    public final Provider providere0;
    public final Provider providerf0;
    public final Provider providerg0;
    public final Provider providerh0;
    public final Provider provideri0;
    public final Provider providerj0;
    public final Provider providerk0;
    public final Provider providerl0;
    public final Provider providerm0;
    public final Provider providern0;
    public final Provider providero0;
    public final Provider providerp0;

    /**
     * Ids 0 to 65 each appear exactly once below, so the 66 fields and the 66 ids pair one to one.
     * Fields are filled in letter order, not id order: providere takes id 3 and providerf takes id
     * 2. No get() is called here, so the order of these lines does not decide when or in what
     * order objects are built.
     */
    public AppComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
        this.module = applicationContextModule;
        // Two wrappers are used: SingleCheck.provider and DoubleCheck.provider (CachedProvider; the
        // shrinker's a_2.d is DoubleCheck.provider over a new ServiceProvider); keep each index with
        // its own wrapper.
        this.providerc = SingleCheck.provider(new ServiceProvider(this, 0));
        int i = 0 + 1;
        // DoubleCheck locks around the first get(), so its delegate runs at most once even when
        // calls are concurrent.
        this.providerd = DoubleCheck.provider(new ServiceProvider(this, 1));
        this.providere = DoubleCheck.provider(new ServiceProvider(this, 3));
        this.providerf = DoubleCheck.provider(new ServiceProvider(this, 2));
        this.providerg = DoubleCheck.provider(new ServiceProvider(this, 4));
        this.providerh = DoubleCheck.provider(new ServiceProvider(this, 5));
        this.provideri = DoubleCheck.provider(new ServiceProvider(this, 6));
        this.providerj = SingleCheck.provider(new ServiceProvider(this, 9));
        this.providerk = SingleCheck.provider(new ServiceProvider(this, 10));
        this.providerl = SingleCheck.provider(new ServiceProvider(this, 8));
        this.providerm = SingleCheck.provider(new ServiceProvider(this, 11));
        this.providern = DoubleCheck.provider(new ServiceProvider(this, 13));
        this.providero = SingleCheck.provider(new ServiceProvider(this, 14));
        this.providerp = DoubleCheck.provider(new ServiceProvider(this, 17));
        this.providerq = DoubleCheck.provider(new ServiceProvider(this, 16));
        this.providerr = DoubleCheck.provider(new ServiceProvider(this, 18));
        this.providers = SingleCheck.provider(new ServiceProvider(this, 19));
        this.providert = SingleCheck.provider(new ServiceProvider(this, 20));
        this.provideru = SingleCheck.provider(new ServiceProvider(this, 15));
        this.providerv = DoubleCheck.provider(new ServiceProvider(this, 22));
        this.providerw = SingleCheck.provider(new ServiceProvider(this, 24));
        this.providerx = SingleCheck.provider(new ServiceProvider(this, 23));
        this.providery = DoubleCheck.provider(new ServiceProvider(this, 25));
        this.providerz = SingleCheck.provider(new ServiceProvider(this, 21));
        this.providerA = DoubleCheck.provider(new ServiceProvider(this, 27));
        this.providerB = SingleCheck.provider(new ServiceProvider(this, 26));
        this.providerC = DoubleCheck.provider(new ServiceProvider(this, 29));
        this.providerD = SingleCheck.provider(new ServiceProvider(this, 28));
        this.providerE = DoubleCheck.provider(new ServiceProvider(this, 31));
        this.providerF = DoubleCheck.provider(new ServiceProvider(this, 32));
        this.providerG = SingleCheck.provider(new ServiceProvider(this, 30));
        this.providerH = DoubleCheck.provider(new ServiceProvider(this, 34));
        this.providerI = SingleCheck.provider(new ServiceProvider(this, 33));
        this.providerJ = SingleCheck.provider(new ServiceProvider(this, 35));
        this.providerK = SingleCheck.provider(new ServiceProvider(this, 37));
        this.providerL = DoubleCheck.provider(new ServiceProvider(this, 38));
        this.providerM = DoubleCheck.provider(new ServiceProvider(this, 40));
        this.providerN = SingleCheck.provider(new ServiceProvider(this, 39));
        this.providerO = DoubleCheck.provider(new ServiceProvider(this, 42));
        this.providerP = DoubleCheck.provider(new ServiceProvider(this, 43));
        this.providerQ = DoubleCheck.provider(new ServiceProvider(this, 41));
        this.providerR = SingleCheck.provider(new ServiceProvider(this, 44));
        this.providerS = SingleCheck.provider(new ServiceProvider(this, 36));
        this.providerT = SingleCheck.provider(new ServiceProvider(this, 45));
        this.providerU = DoubleCheck.provider(new ServiceProvider(this, 48));
        this.providerV = SingleCheck.provider(new ServiceProvider(this, 47));
        this.providerW = SingleCheck.provider(new ServiceProvider(this, 46));
        // Ids 12 and 7 are wired this late only because the fields go in letter order;
        // getRetryableCallableProvider and getDataRepositoryProvider read them.
        this.providerX = DoubleCheck.provider(new ServiceProvider(this, 12));
        this.providerY = DoubleCheck.provider(new ServiceProvider(this, 7));
        this.providerZ = DoubleCheck.provider(new ServiceProvider(this, 49));
        this.providera0 = SingleCheck.provider(new ServiceProvider(this, 51));
        this.providerb0 = DoubleCheck.provider(new ServiceProvider(this, 50));
        this.providerc0 = DoubleCheck.provider(new ServiceProvider(this, 54));
        this.providerd0 = SingleCheck.provider(new ServiceProvider(this, 53));
        this.providere0 = DoubleCheck.provider(new ServiceProvider(this, 52));
        this.providerf0 = DoubleCheck.provider(new ServiceProvider(this, 55));
        this.providerg0 = SingleCheck.provider(new ServiceProvider(this, 56));
        this.providerh0 = DoubleCheck.provider(new ServiceProvider(this, 58));
        this.provideri0 = DoubleCheck.provider(new ServiceProvider(this, 57));
        this.providerj0 = SingleCheck.provider(new ServiceProvider(this, 59));
        this.providerk0 = SingleCheck.provider(new ServiceProvider(this, 60));
        this.providerl0 = SingleCheck.provider(new ServiceProvider(this, 61));
        this.providerm0 = DoubleCheck.provider(new ServiceProvider(this, 63));
        this.providern0 = SingleCheck.provider(new ServiceProvider(this, 62));
        this.providero0 = DoubleCheck.provider(new ServiceProvider(this, 65));
        this.providerp0 = SingleCheck.provider(new ServiceProvider(this, 64));
    }

    /*
     * The names the app's classes read the providers by (App, ServiceProvider, SwitchingProvider,
     * ActivityComponent, DFContentProvider). Each name reads the positional field bound to its
     * ServiceProvider id above (in id order here), so the named and the positional providers are
     * one set; some ids are read under more than one name.
     */

    public final Provider getScopeFactoryProvider() {
        // Id 0, SingleCheck. NotificationScope calls get() on this twice, for coroutineScope and
        // for ioScope; once the first call has cached its result, both fields hold the same
        // ScopeFactory.
        return this.providerc;
    }

    public final Provider<android.content.SharedPreferences> getSharedPreferencesProvider() {
        // Id 1, DoubleCheck, declared as a SharedPreferences provider.
        return this.providerd;
    }

    public final Provider getCommonInstanceHolderProvider() {
        // Returns providerf, which holds id 2. The two remote-config getters return providere,
        // which holds id 3, so letters and ids run swapped for this pair.
        return this.providerf;
    }

    public final Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> getFirebaseRemoteConfigProvider() {
        return this.providere;
    }

    public final Provider getRemoteConfigProvider() {
        // Same providere wrapper as getFirebaseRemoteConfigProvider, so both names resolve to one
        // cached id-3 object.
        return this.providere;
    }

    public final Provider getAppServiceProvider() {
        return this.providerg;
    }

    public final Provider getFunctionsProvider() {
        // Shares providerg (id 4, DoubleCheck) with getAppServiceProvider.
        return this.providerg;
    }

    public final Provider getCrashlyticsProvider() {
        return this.providerh;
    }

    public final Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> getFirebaseCrashlyticsProvider() {
        // Shares providerh (id 5) with getCrashlyticsProvider; in the same way provideri (id 6)
        // serves both storage getters below.
        return this.providerh;
    }

    public final Provider getFirebaseStorageProvider() {
        return this.provideri;
    }

    public final Provider getStorageProvider() {
        return this.provideri;
    }

    public final Provider getDataRepositoryProvider() {
        // Id 7 (providerY, DoubleCheck), wired near the end of the constructor.
        return this.providerY;
    }

    public final Provider<input.BaseInputProvider> getBaseContextProviderProvider() {
        // providerl (id 8, SingleCheck) is returned under three names, one typed and two raw. All
        // three give the same wrapper, and the bindings read it through
        // getBaseInputProviderProvider.
        return this.providerl;
    }

    public final Provider getBaseInputProvider() {
        return this.providerl;
    }

    public final Provider getBaseInputProviderProvider() {
        return this.providerl;
    }

    public final Provider getActionEventBusProvider() {
        return this.providerj;
    }

    public final Provider getLocaleStateProvider() {
        return this.providerk;
    }

    public final Provider getThreadPoolsProvider() {
        return this.providerm;
    }

    public final Provider getRetryableCallableProvider() {
        // Id 12, DoubleCheck. Several bindings, and IndexedProvider's workers 1 and 3, read this
        // one wrapper, so they share one RetryableCallable.
        return this.providerX;
    }

    public final Provider getFirebaseAuthProvider() {
        return this.providern;
    }

    public final Provider getUserAuthRepositoryProvider() {
        return this.providero;
    }

    public final Provider<network.retry.ProfileModelRepository> getJsonProvider() {
        // provideru (id 15, SingleCheck) is returned by this getter and the next two.
        // injectAlarmReceiver and most bindings read it, all through the same cache.
        return this.provideru;
    }

    public final Provider getProfileModelRepositoryProvider() {
        return this.provideru;
    }

    public final Provider getProfileRepositoryProvider() {
        return this.provideru;
    }

    public final Provider getUserProfileResolverProvider() {
        return this.providerq;
    }

    public final Provider getAppDatabaseProvider() {
        return this.providerp;
    }

    public final Provider getMeasurementLogDaoProvider() {
        return this.providerr;
    }

    public final Provider getMeasurementRepositoryProvider() {
        // Shares providers (id 19) with getTabRepositoryProvider.
        return this.providers;
    }

    public final Provider getTabRepositoryProvider() {
        return this.providers;
    }

    public final Provider getSmartReminderSchedulerProvider() {
        // Id 20, SingleCheck; injectAlarmReceiver reads this wrapper for
        // alarmSmartReminderService.
        return this.providert;
    }

    public final Provider getLoggedMealRepositoryProvider() {
        return this.providerz;
    }

    public final Provider getLoggedMealDaoProvider() {
        return this.providerv;
    }

    public final Provider getImageHandlerServiceProvider() {
        return this.providerx;
    }

    public final Provider getImageStorageSourceProvider() {
        return this.providerw;
    }

    public final Provider getLogsRDaoProvider() {
        return this.providery;
    }

    public final Provider getLoggedExerciseRepositoryProvider() {
        return this.providerB;
    }

    public final Provider getLoggedExerciseDaoProvider() {
        return this.providerA;
    }

    public final Provider getCustomExerciseRepositoryProvider() {
        return this.providerD;
    }

    public final Provider getCustomExerciseDaoProvider() {
        return this.providerC;
    }

    public final Provider getUserDietPlanRepositoryProvider() {
        return this.providerG;
    }

    public final Provider getDietDaoProvider() {
        return this.providerE;
    }

    public final Provider getChatDaoProvider() {
        return this.providerF;
    }

    public final Provider getUserDataRepositoryProvider() {
        return this.providerI;
    }

    public final Provider getUserDataSyncerProvider() {
        return this.providerH;
    }

    public final Provider getNavigationServiceProvider() {
        return this.providerJ;
    }

    public final Provider getDietRepositoryProvider() {
        // Id 36 (providerS, SingleCheck), wired after id 44. injectAlarmReceiver reads the same
        // field directly rather than through this getter.
        return this.providerS;
    }

    public final Provider getBillingSkusProvider() {
        return this.providerK;
    }

    public final Provider getGpPreferencesProvider() {
        return this.providerL;
    }

    public final Provider getBillingComponentsProvider() {
        return this.providerN;
    }

    public final Provider getFirebaseMessagingProvider() {
        return this.providerM;
    }

    public final Provider getAnalyticsTrackerProvider() {
        return this.providerQ;
    }

    public final Provider getCampaignTrackerProvider() {
        // Shares providerQ (id 41, DoubleCheck) with getAnalyticsTrackerProvider.
        return this.providerQ;
    }

    public final Provider getFirebaseAnalyticsProvider() {
        return this.providerO;
    }

    public final Provider getCallableAnalyticServiceProvider() {
        return this.providerP;
    }

    public final Provider getProfileDataReaderProvider() {
        return this.providerR;
    }

    public final Provider getAuthSessionManagerProvider() {
        return this.providerT;
    }

    public final Provider getHealthConnectSyncerProvider() {
        return this.providerW;
    }

    public final Provider getHcSyncRepositoryProvider() {
        return this.providerV;
    }

    public final Provider getEmbeddingDaoProvider() {
        return this.providerU;
    }

    public final Provider getImageContentWorkProvider() {
        // Ids 49, 50, 52 and 55 (providerZ, b0, e0, f0) are the four worker-factory wrappers. Each
        // is DoubleCheck, so each yields one cached factory object.
        return this.providerZ;
    }

    public final Provider getLoggedFoodDataProviderWorkProvider() {
        return this.providerb0;
    }

    public final Provider getEventServiceProvider() {
        // Id 51, SingleCheck. DetectedBinding calls get() on it twice in one create; after the
        // first call, both calls return the same cached EventService.
        return this.providera0;
    }

    public final Provider getOfflineFoodDataWorkProvider() {
        return this.providere0;
    }

    public final Provider getFoodDataLoaderProvider() {
        // Id 53 (providerd0). OfflineFoodDataWork and LogScreenBinding cast its result to
        // FoodDataSearchRepository.
        return this.providerd0;
    }

    public final Provider getDatabaseOperationsProvider() {
        return this.providerc0;
    }

    public final Provider getSyncUserWorkProvider() {
        return this.providerf0;
    }

    public final Provider getNotificationHelperProvider() {
        return this.providerg0;
    }

    public final Provider getFoodWorkSchedulerProvider() {
        return this.provideri0;
    }

    public final Provider<diet.dietai.work.FoodWorkScheduler> getWorkManagerServiceProvider() {
        // Shares provideri0 (id 57, DoubleCheck) with getFoodWorkSchedulerProvider; the next
        // getter returns providerh0, which holds id 58.
        return this.provideri0;
    }

    public final Provider getWorkManagerProvider() {
        return this.providerh0;
    }

    public final Provider getNonbuyerNotificationSchedulerProvider() {
        return this.providerj0;
    }

    public final Provider getSignInRepositoryProvider() {
        return this.providerk0;
    }

    public final Provider getElapsedTimeClockProvider() {
        return this.providerl0;
    }

    public final Provider getReviewPromptManagerProvider() {
        // Id 62 from providern0. getDorraRixManagerProvider returns id 63 from providerm0, so
        // letters and ids are swapped for this pair, as they are for o0 and p0 (65 and 64).
        return this.providern0;
    }

    public final Provider getDorraRixManagerProvider() {
        return this.providerm0;
    }

    public final Provider getGptMessageRepositoryProvider() {
        return this.providerp0;
    }

    public final Provider getGptMessageDaoProvider() {
        return this.providero0;
    }

    /**
     * Member injection for the alarm receiver: sets five fields from providerS (id 36), g0 (56), u
     * (15), j0 (59) and t (20), all SingleCheck, so repeated injections reuse the cached objects.
     * Each cast is checked at run time; a wrapper that yields another type throws
     * ClassCastException at that line, leaving only the fields before it set.
     */
    public final void injectAlarmReceiver(AlarmBroadcastReceiver alarmBroadcastReceiver) {
        alarmBroadcastReceiver.billingService = (DietRepository) this.providerS.get();
        alarmBroadcastReceiver.notificationService = (NotificationHelper) this.providerg0.get();
        alarmBroadcastReceiver.profileModelRepository = (ProfileModelRepository) this.provideru.get();
        alarmBroadcastReceiver.alarmService = (NonbuyerNotificationScheduler) this.providerj0.get();
        alarmBroadcastReceiver.alarmSmartReminderService = (SmartReminderScheduler) this.providert.get();
    }
}
