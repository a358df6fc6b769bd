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

    /** The store's country from the billing config, under the names its readers use. */
    val countryCode get() = localeFlow
    val cachedPurchaseRegion get() = localeFlow
    val billingRegion get() = localeFlow

    /** Where the region taken over from billing is kept (with the app context). */
    val regionSettings get() = localeManager
}
