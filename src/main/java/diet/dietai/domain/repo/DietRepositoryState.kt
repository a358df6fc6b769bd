package diet.dietai.domain.repo

import diet.dietai.dbilling.BillingLifecycle
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the user holds an active subscription (BillingLifecycle's flag; the app's one DietRepository). */
val DietRepository.isSubscribed: MutableStateFlow<Boolean>
    get() = (this as BillingLifecycle).isSubscribed
