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
}
