@file:JvmName("HandOnRuntimeApplier")

package androidx.compose.runtime

/**
 * The runtime's Applier under its shrunk member names, as app.state.ComposeStateHolder (the
 * AbstractApplier-shaped base the shrinker merged with a statement holder and a list-state holder)
 * implements it: c is down(node), l is up(), q is current. Only these three; no code hands a
 * ComposeStateHolder to the runtime as an Applier, so it does not extend the real interface (its
 * insert/remove/move members would fall on the screen models that extend the holder).
 */
interface c_2<N> {
    /** Applier.down: the node becomes current, the previous current is pushed. */
    fun c(node: N)

    /** Applier.up: back to the parent. */
    fun l()

    /** Applier.current. */
    fun q(): N
}
