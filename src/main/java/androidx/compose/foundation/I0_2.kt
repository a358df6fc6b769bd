package androidx.compose.foundation

import diet.dietai.dbilling.core.GPProDialogProductDataContainer

/**
 * A callback R8 merged across the app, its job chosen by [kind]. Kind 6 (the paywall's product list,
 * ProductListContent): a product card's click, handing the sku of the [index]th product of the container
 * ([second]) to the list's selection callback ([first]); a card past the end of the list selects nothing.
 */
class I0_2(private val first: Any?, private val second: Any?, private val index: Int, private val kind: Int) :
    Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            6 -> {
                val sku = (second as GPProDialogProductDataContainer).priceData.getOrNull(index)?.sku ?: return
                (first as Function1<String, *>).invoke(sku)
            }
            else -> throw IllegalStateException("no callback of kind $kind")
        }
    }
}
