package diet.dietai.app.di

import kotlinx.coroutines.CoroutineScope

/*
 * Classes of this package that some callers name differently: the app's info provider, the
 * reminder scheduler and the scope factory.
 */

typealias AppInputProvider = AppInfoProvider

typealias AlarmNotificationService = SmartReminderScheduler

typealias AppCoroutineScope = ScopeFactory

/** The app's preferences store under the name the diet tab casts it to. */
typealias AppPreferences = app.prefs.SyncTracker

/** The analytics service (EventService) under the name the dietitian tab casts it to. */
typealias FirebaseAnalyticsManager = AnalyticsLogger

/** A new scope with its own job (see [ScopeFactory.createScope]). */
fun ScopeFactory.scope(): CoroutineScope = createScope()

/** The app's BaseInputProvider implementation under the name App casts to. */
typealias BaseInputProviderImpl = AppInfoProvider

/** This install's id (the device id), the user id Crashlytics reports carry. */
fun AppInfoProvider.uid(): String = getDeviceId()

/** The A/B variant value, blank values read as null (getNonBlankValue). */
val AppInfoProvider.nonBlankValue: String?
    get() = getNonBlankValue()

/** This install's id (getDeviceId). */
val AppInfoProvider.deviceId: String
    get() = getDeviceId()

/** The app's package name (getAppPackageName), as HealthConnectSyncer reads it. */
fun input.BaseInputProvider.packageName(): String = getAppPackageName()

/** The application context records are built with (getAppContext). */
fun input.BaseInputProvider.sessionContext(): android.content.Context = getAppContext()
