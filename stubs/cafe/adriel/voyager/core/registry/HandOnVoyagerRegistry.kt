@file:JvmName("HandOnVoyagerRegistry")
@file:Suppress("unused", "ClassName")

package cafe.adriel.voyager.core.registry

import cafe.adriel.voyager.core.screen.Screen

/**
 * The module screenModule(block) builds (voyager's ScreenModuleKt$screenModule$1): applying it to the
 * registry runs the block on it.
 */
class a_2(private val block: (ScreenRegistry) -> Any?) : (ScreenRegistry) -> Unit {
    override fun invoke(registry: ScreenRegistry) {
        block(registry)
    }
}

/** ScreenRegistry under its shrunk name: `a` is the registry, `a(provider)` its get. */
object b_2 {
    @JvmField
    val a: ScreenRegistry = ScreenRegistry

    @JvmStatic
    fun a(provider: ScreenProvider): Screen = ScreenRegistry.get(provider)
}
