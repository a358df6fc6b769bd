package androidx.compose.animation.core

/**
 * One-argument lambdas the shrinker merged into one class, told apart by kind. Each hands its
 * argument on to the captured callback: the log-food prompt's new text value (9, 10, 11), the
 * confirmed exercise edit (24), the tapped settings section (25).
 */
class c0(private val callback: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        callback(p1)
        return Unit
    }
}
