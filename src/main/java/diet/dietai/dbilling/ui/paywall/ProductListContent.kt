/*
 * Composable lambda body that lays out a column of ProductCard entries, one for each index below
 * count, and passes the argument color to every card. The three arguments must be a
 * FontSizeFormatter, a ComposerImpl and the Int change flags; other types throw
 * ClassCastException. Each card takes its price entry from productData and its selection state
 * from selectedSku. It also gets a lambda remembered per index, built from onSelect, productData
 * and the index.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")  // ComposerImpl is internal to the runtime
package diet.dietai.dbilling.ui.paywall

import androidx.compose.foundation.I0_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import diet.dietai.dbilling.core.GPProDialogProductDataContainer
import outline.NodeUpdates
import ui.density.FontSizeFormatter
import androidx.compose.runtime.*

internal class ProductListContent(
    val count: Int,
    val primaryColor: FontSizeFormatter,
    val secondaryColor: FontSizeFormatter,
    val productData: GPProDialogProductDataContainer,
    val selectedSku: String?,
    val onSelect: Function1<*, *>
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val color = p1 as FontSizeFormatter
        val composer = p2 as Composer
        var changed = p3 as Int
        // When the bits under mask 6 are clear, they are filled with 4 or 2 depending on
        // composerImpl.f for the color's value.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as ComposerImpl).f(color.value)) 4 else 2
        }
        // This is false only when the bits under mask 19 equal exactly 18. For example, 18 gives
        // false, while 20 masks to 16 and gives true; U then receives it together with the low
        // bit.
        val shouldRun = (changed and 19) != 18
        val composerImpl = composer as ComposerImpl
        if (composerImpl.U(changed and 1, shouldRun)) {
            // Column node holding one product card per entry, each followed by a spacer
            val columnModifier = f0_2.f(f0_2.w(Modifier, null, 3), 1.0f)
            val measurePolicy = x_2.a(
                androidx.compose.foundation.layout.j_2.c,
                androidx.compose.ui.c_2.w,
                composerImpl,
                0
            )
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
            val factory = androidx.compose.ui.node.t.b
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.r0()
            }
            androidx.compose.runtime.b_2.z(composerImpl, measurePolicy, androidx.compose.ui.node.t.g)
            androidx.compose.runtime.b_2.z(composerImpl, localMap, androidx.compose.ui.node.t.f)
            val setKeyHash = androidx.compose.ui.node.t.j
            if (composerImpl.S || composerImpl.R() != keyHash) {
                NodeUpdates.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.z(composerImpl, materialized, androidx.compose.ui.node.t.d)
            composerImpl.d0(1879711926)
            // count, not the size of priceData, sets the number of cards. With count 3 and two
            // price entries, the third card gets a null price and a null sku.
            for (index in 0 until count) {
                val changed2 = index == 0

                val changed3 = primaryColor.value

                val changed4 = secondaryColor.value

                val changed5 = color.value

                val container = productData
                val changed6 = container.priceData.getOrNull(index)

                val sku = container.priceData.getOrNull(index)?.sku
                // A null sku equals a null selectedSku, so in that example the third card is
                // marked selected when no sku is selected.
                val changed7 = selectedSku == sku
                val callback = onSelect
                // The remembered lambda is rebuilt when callback, container or index reports a
                // change, or when the stored slot is l_2.a; otherwise this card reuses the earlier
                // instance.
                val keysChanged = composerImpl.g(callback) or composerImpl.i(container) or composerImpl.e(index)

                var rememberedValue = composerImpl.R()
                if (keysChanged || rememberedValue === androidx.compose.runtime.l_2.a) {
                    rememberedValue = I0_2(callback, container, index, 6)
                    composerImpl.o0(rememberedValue)
                }

                // The first argument is true only for index 0. The last argument is the outer
                // flags shifted left 9 and masked with 0x1c00, so changed 4 becomes 0x800.
                ProductCard(
                    changed2,
                    changed3,
                    changed4,
                    changed5,
                    changed6,
                    changed7,
                    rememberedValue as Function1<*, *>,
                    composerImpl,
                    changed shl 9 and 0x1c00
                )
                androidx.compose.foundation.layout.d_2.g(composerImpl, f0_2.p(Modifier, 12))
            }
            composerImpl.r(false)
            composerImpl.r(true)
        } else {
            // When U returns false, no cards are built.
            composerImpl.X()
        }
        return Unit
    }
}
