package diet.dietai.dbilling.ui.paywall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import diet.dietai.dbilling.core.GPProDialogProductData

/**
 * The paywall's composables (PaywallComposables.kt) in the form the shrunk build's code calls them: the font
 * sizes as packed TextUnit bits, then the composer and the changed flags, from Java through this holder
 * (PaywallProductContent) and from Kotlin by the top-level name (ProductListContent). It composes the real one
 * through a bridge; the flags are not handed on (0: every argument compared), since they describe no parameter
 * of the bridge.
 */
object PaywallComposables {
    @JvmStatic
    fun ProductCard(
        isBestOffer: Boolean, descriptionFontSize: Long, priceFontSize: Long, totalFontSize: Long,
        productData: GPProDialogProductData?, isChecked: Boolean, onProductClick: Function1<*, *>,
        composer: Composer, changed: Int,
    ) {
        (productCardBridge as ComposableLambda).invoke(
            listOf(isBestOffer, descriptionFontSize, priceFontSize, totalFontSize, productData, isChecked, onProductClick),
            composer, 0,
        )
    }
}

/** ProductCard with its font sizes as packed TextUnit bits and an explicit composer (see [PaywallComposables]). */
fun ProductCard(
    isBestOffer: Boolean, descriptionFontSize: Long, priceFontSize: Long, totalFontSize: Long,
    productData: GPProDialogProductData?, isChecked: Boolean, onProductClick: Function1<*, *>,
    composer: Composer, changed: Int,
) = PaywallComposables.ProductCard(
    isBestOffer, descriptionFontSize, priceFontSize, totalFontSize, productData, isChecked, onProductClick,
    composer, changed,
)

@Suppress("UNCHECKED_CAST")
private val productCardBridge: @Composable (List<Any?>) -> Unit = { a ->
    ProductCard(
        a[0] as Boolean, D0.textUnitOf(a[1] as Long), D0.textUnitOf(a[2] as Long), D0.textUnitOf(a[3] as Long),
        a[4] as GPProDialogProductData?, a[5] as Boolean,
        { sku: String -> (a[6] as Function1<String, *>).invoke(sku) },
    )
}
