package S8

/**
 * A no-argument callback R8 merged across the app; [kind] picks the case. The app's case in the build's sources:
 * - 28: the config screen's "Refetch Config" button (lazy/layout/A_2, kind 6), remembered on the screen's
 *   refetch callback [captured] alone: a click runs that callback.
 * Other kinds' callers are not in the sources; they have no body here.
 */
class e_2(private val kind: Int, private val captured: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            28 -> (captured as () -> Unit).invoke()
            else -> throw IllegalStateException("no callback of kind $kind")
        }
    }
}
