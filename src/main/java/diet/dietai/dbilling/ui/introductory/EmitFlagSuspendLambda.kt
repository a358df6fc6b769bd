/*
 * Suspending extension that emits the given Boolean through the view model's
 * _eligibleForFreeTrial.
 */
package diet.dietai.dbilling.ui.introductory

suspend fun IntroductoryOfferViewModel.emitFlag(
    value: Boolean
) {
    _eligibleForFreeTrial.emit(value)
}
