/*
 * Emits the stored value into the view model's mutableSelected flow when invoked.
 */
package diet.dietai.dbilling.ui.introductory

class EmitBooleanLambda(
    private val viewModel: IntroductoryOfferViewModel,
    private val value: Boolean
) {
    suspend operator fun invoke() {
        viewModel.mutableSelected.emit(value)
    }
}
