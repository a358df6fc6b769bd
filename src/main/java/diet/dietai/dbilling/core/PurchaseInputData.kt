/*
 * Turns one purchase into a flat string map with token, product and A/B parameter, and adds six
 * UTM-related fields only when a UTM model is attached.
 */
package diet.dietai.dbilling.core

import androidx.annotation.Keep

import diet.dietai.core.common.models.UtmModel

@Keep
class PurchaseInputData(val purchaseToken: String, val product: String, val adsMoodel: UtmModel?, val abParam: String) {

    fun manuealMap(): Map<String, String> {
        val map: MutableMap<String, String> = mutableMapOf(Pair<String, String>("purchaseToken", purchaseToken),
            Pair<String, String>("product", product)
        )
        map["abParam"] = abParam
        // Missing or blank UTM values are sent as "."
        adsMoodel?.let {
            // For example, a utmSource of null, "" or "   " becomes ".", while "ads" is sent
            // unchanged; each of the six fields follows the same rule.
            map["utmSource"] = if(!adsMoodel.utmSource.isNullOrBlank()) adsMoodel.utmSource ?: "." else "."
            map["utmMedium"] = if(!adsMoodel.utmMedium.isNullOrBlank()) adsMoodel.utmMedium ?: "." else "."
            map["utmCampaign"] = if(!adsMoodel.utmCampaign.isNullOrBlank()) adsMoodel.utmCampaign ?: "." else "."
            map["utmTerm"] = if(!adsMoodel.utmTerm.isNullOrBlank()) adsMoodel.utmTerm ?: "." else "."
            map["utmContent"] = if(!adsMoodel.utmContent.isNullOrBlank()) adsMoodel.utmContent ?: "." else "."
            map["rawData"] = if(!adsMoodel.rawData.isNullOrBlank()) adsMoodel.rawData ?: "." else "."
        }
        return map
    }
}
