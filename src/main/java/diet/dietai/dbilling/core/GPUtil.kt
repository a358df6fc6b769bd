package diet.dietai.dbilling.core

/** Helpers of the Play billing paywall. */
object GPUtil {
    /** The unit a plan's price is shown per; NONE for one-time products. */
    enum class PricePeriodUnit {
        NONE,
        WEEK,
        MONTH;
    }
}
