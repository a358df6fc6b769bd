// Hand-on layer: strings.StringResources.get is Compose's stringResource as decompiled code calls it (with its composer).
@file:JvmName("HandOnStringResources")
@file:Suppress("unused")

package strings

import androidx.compose.runtime.Composer

object StringResources {
    /** stringResource(id) */
    @JvmStatic fun get(composer: Composer, id: Int): String = I.e_2.I(composer, id)
}
