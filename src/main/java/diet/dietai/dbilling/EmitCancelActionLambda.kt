/*
 * Emits a cancel action on the billing lifecycle's navigation events and suspends until emit
 * returns.
 */
package diet.dietai.dbilling

import diet.dietai.domain.repo.DBillingNewActions

class EmitCancelActionLambda(private val billingLifecycle: BillingLifecycle) {
    suspend operator fun invoke() {
        billingLifecycle.navigationEvents.emit(DBillingNewActions.CancelAction())
    }

}
