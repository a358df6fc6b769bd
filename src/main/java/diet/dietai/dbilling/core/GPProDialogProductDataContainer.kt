package diet.dietai.dbilling.core

import androidx.annotation.Keep

@Keep
class GPProDialogProductDataContainer {
    /**
     * Starts as an empty list, never null; the paywall adds one entry per offered product.
     */
    var priceData: MutableList<GPProDialogProductData> = ArrayList()
}
