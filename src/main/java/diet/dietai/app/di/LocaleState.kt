package diet.dietai.app.di

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * localeFlow starts as null, so collectors see null until a value is set.
 */
class LocaleState(val localeManager: ActionEventBus) {
    val localeFlow =
        MutableStateFlow<String?>(
            null,
        )

    /** The store's country as the request inputs read it (null until billing reports one). */
    val cachedPurchaseRegion: MutableStateFlow<String?>
        get() = localeFlow
    val billingRegion: MutableStateFlow<String?>
        get() = localeFlow
}
