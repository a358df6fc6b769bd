/*
 * Builds the purchase report map by starting from the base input's map and adding every purchase's
 * own map plus the notification token.
 */
package diet.dietai.dbilling.core

import androidx.annotation.Keep

@Keep
class PurchaseInputContainer(val purchases: List<PurchaseInputData>, var notificationToken: String) : BaseInput() {
    override fun manualMap(): MutableMap<String, Any?> {
        val map = super.manualMap()
        val purchaseDataList = arrayListOf<Any>()
        purchases.forEach {
            purchaseDataList.add(it.manuealMap())
        }
        // An empty purchase list still produces a "purchases" key holding an empty list.
        map["purchases"] = purchaseDataList
        map["notificationToken"] = notificationToken
        return map
    }
}
