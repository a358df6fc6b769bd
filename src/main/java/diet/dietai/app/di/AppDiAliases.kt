package diet.dietai.app.di

import kotlinx.coroutines.CoroutineScope

/*
 * Classes of this package that some callers name differently: the app's info provider, the
 * reminder scheduler and the scope factory.
 */

typealias AppInputProvider = AppInfoProvider

typealias AlarmNotificationService = SmartReminderScheduler

typealias AppCoroutineScope = ScopeFactory

/** A new scope with its own job (see [ScopeFactory.createScope]). */
fun ScopeFactory.scope(): CoroutineScope = createScope()

/** The app's BaseInputProvider implementation under the name App casts to. */
typealias BaseInputProviderImpl = AppInfoProvider

/** This install's id (the device id), the user id Crashlytics reports carry. */
fun AppInfoProvider.uid(): String = getDeviceId()
