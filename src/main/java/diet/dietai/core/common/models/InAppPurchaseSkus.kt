/*
 * Holds store product ids with built-in defaults and chooses between win-back and regular
 * introductory settings. The three getters for time, SKU and offer return the win-back field when
 * isWinBack is true and that field is non-null. Otherwise they return the matching private regular
 * field. The list and productList properties build fresh lists on every read, turning null ids
 * into blanks and then dropping them.
 */
package diet.dietai.core.common.models

import androidx.annotation.Keep

@Keep
@Suppress("PropertyName", "VariableNaming")
data class InAppPurchaseSkus(
    val monthlySub: String? = "diet_ai_pro_week_v1",
    val sixMonthSub: String? = "diet_ai_pro_month_v1",
    val yearlySub: String? = "diet_ai_pro_12_month_v1",
    private val yearlyIntroductorySub: String? = "diet_ai_pro_12_month_v9",
    private val yearlyIntroductorySubOffer: String? = "introductory",
    val extraSkus: List<String> = emptyList(),
    private val introductoryTime: Long? = 300_000L,
    val lifeTimeSku: String? = "diet_ai_pro_lifetime_v1",
    val extraProductSkus: List<String> = emptyList(),
    val winBackSku: String? = "diet_ai_pro_12_month_v8",
    val winBackSkuOffer: String? = "introductory",
    val winbackIntroductoryTime: Long? = 300_000L,
    val subsCheckSku: String = "diet_ai_pro_12_month_v1",
    val subsCheckOffer: String = "freetrial"
) {
    /**
     * With the defaults, true and false both return 300000 because both time defaults are equal.
     * If winbackIntroductoryTime is null, true falls back to introductoryTime.
     */
    fun getIntroductoryTime(isWinBack: Boolean): Long? {
        return if (isWinBack) {
            if (winbackIntroductoryTime == null) {
                introductoryTime
            } else {
                winbackIntroductoryTime
            }
        } else introductoryTime
    }

    fun getYearlyIntroductorySub(isWinBack: Boolean): String? {
        return if (isWinBack) {
            if (winBackSku == null) {
                yearlyIntroductorySub
            } else {
                winBackSku
            }
        } else yearlyIntroductorySub
    }

    fun getYearlyIntroductorySubOffer(isWinBack: Boolean): String? {
        return if (isWinBack) {
            if (winBackSkuOffer == null) {
                yearlyIntroductorySubOffer
            } else {
                winBackSkuOffer
            }
        } else yearlyIntroductorySubOffer
    }

    val list: List<String>
        get() {
            // The order is monthly, six-month, yearly, then extraSkus. The filter runs after
            // addAll, so blank extraSkus entries are dropped too.
            return listOf(
                monthlySub ?: "",
                sixMonthSub ?: "",
                yearlySub ?: "",
            ).toMutableList().also { it.addAll(extraSkus) }.filter { it.isNotBlank() }
        }

    val productList: List<String>
        get() {
            // The lifetime SKU comes first, followed by extraProductSkus. A null lifeTimeSku with
            // no extras yields an empty list.
            return listOf(
                lifeTimeSku ?: "",
            ).toMutableList().also { it.addAll(extraProductSkus) }.filter { it.isNotBlank() }
        }

}
