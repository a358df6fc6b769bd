package diet.dietai.dbilling.core

/** The unit of an ISO-8601 billing period (P1W, P3M, …). */
enum class PeriodUnit {
    DAY,
    WEEK,
    MONTH,
    YEAR;
}
