package diet.dietai.dbilling.core

/**
 * The subscription lengths sold. [iso] is the Play billing period, [weekCount] the length in weeks
 * (used to compare prices across plans).
 */
enum class SubscriptionPeriod(val iso: String, val weekCount: Int) {
    WEEK("P1W", 1),
    MONTH("P1M", 4),
    SIX_MONTH("P6M", 26),
    YEAR("P1Y", 52);

    companion object {
        /** The plan for a billing period; any period not sold here counts as a month. */
        @JvmStatic
        fun fromIso(iso: String?): SubscriptionPeriod = entries.firstOrNull { it.iso == iso } ?: MONTH
    }
}
