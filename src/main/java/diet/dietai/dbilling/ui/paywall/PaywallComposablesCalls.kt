package diet.dietai.dbilling.ui.paywall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.billing.IsoPeriod
import androidx.compose.foundation.pager.PagerState
import diet.dietai.dbilling.core.GPProDialogContentModel
import diet.dietai.dbilling.core.GPProDialogProductData
import diet.dietai.dbilling.core.GPProDialogProductDataContainer

/**
 * The paywall's composables (PaywallComposables.kt) in the form the shrunk build's code calls them: the font
 * sizes as packed TextUnit bits, then the composer and the changed flags, from Java through this holder
 * (PaywallProductContent, PaywallContent) and from Kotlin by the top-level name (ProductListContent). It composes the real one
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

    /** PaywallContent, the paywall's page, as the restart lambda (PaywallContent.java) calls it. */
    @JvmStatic
    @Suppress("LongParameterList")
    fun PaywallScreen(
        iconEnabled: Boolean, onBackClick: Function0<*>, onPurchaseClick: Function0<*>, timerMillis: Long,
        currentPage: Int?, billingPeriod: IsoPeriod?, priceList: List<*>, pagerState: PagerState,
        productDataContainer: GPProDialogProductDataContainer, selectedProduct: String, onSelectProduct: Function1<*, *>,
        onRetryClick: Function0<*>, onPrivacyClick: Function0<*>, onTermsClick: Function0<*>, onIntroTipClick: Function0<*>,
        composer: Composer, changed: Int,
    ) {
        (paywallContentBridge as ComposableLambda).invoke(
            listOf(
                iconEnabled, onBackClick, onPurchaseClick, timerMillis, currentPage, billingPeriod, priceList, pagerState,
                productDataContainer, selectedProduct, onSelectProduct, onRetryClick, onPrivacyClick, onTermsClick,
                onIntroTipClick,
            ),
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

@Suppress("UNCHECKED_CAST")
private val paywallContentBridge: @Composable (List<Any?>) -> Unit = { a ->
    PaywallContent(
        a[0] as Boolean, { (a[1] as Function0<*>).invoke() }, { (a[2] as Function0<*>).invoke() }, a[3] as Long,
        a[4] as Int?, a[5] as IsoPeriod?, a[6] as List<GPProDialogContentModel>, a[7] as PagerState,
        a[8] as GPProDialogProductDataContainer, a[9] as String,
        { sku: String -> (a[10] as Function1<String, *>).invoke(sku) },
        { (a[11] as Function0<*>).invoke() }, { (a[12] as Function0<*>).invoke() }, { (a[13] as Function0<*>).invoke() },
        { (a[14] as Function0<*>).invoke() },
    )
}
