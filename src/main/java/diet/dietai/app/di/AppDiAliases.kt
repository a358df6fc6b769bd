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
