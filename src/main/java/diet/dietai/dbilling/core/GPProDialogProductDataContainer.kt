package diet.dietai.dbilling.core

import androidx.annotation.Keep

@Keep
class GPProDialogProductDataContainer {
    /**
     * Starts as an empty list, never null; replace the whole list to update it.
     */
    var priceData: List<GPProDialogProductData> = ArrayList()
}
