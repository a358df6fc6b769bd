package diet.dietai.homepage.main.tabs

/**
 * A remembered no-argument callback that hands its call on to [action] (the meal pager page's dismiss, kind 9).
 * [kind] names the call site in the shrunk build's merged holder; every kind forwards the same way.
 */
class ForwardingAction(@JvmField val kind: Int, @JvmField val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
