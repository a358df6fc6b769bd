package handlers

/**
 * Click callbacks the shrinker merged into one class, picked by kind. 29: the update content's
 * button (lambdas.ComposeLambda 17), which calls the captured onClick.
 */
class ClickHandler(private val kind: Int, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            29 -> onClick()
            else -> throw IllegalArgumentException("ClickHandler case $kind")
        }
    }
}
