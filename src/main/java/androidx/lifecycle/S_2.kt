package androidx.lifecycle

/**
 * The app's case of a class the shrinker merged into lifecycle's package; the number picks the
 * case. 12: registers App (a DefaultLifecycleObserver) with the process lifecycle.
 */
class S_2(private val target: Any, private val case: Int) : Runnable {
    override fun run() {
        when (case) {
            12 -> ProcessLifecycleOwner.get().lifecycle.addObserver(target as LifecycleObserver)
            else -> throw AssertionError(case)
        }
    }
}
