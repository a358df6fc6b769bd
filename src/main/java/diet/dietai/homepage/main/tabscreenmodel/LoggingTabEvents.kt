/*
 * LOG_WATER event carries an Int amount and a Long date.
 */
package diet.dietai.homepage.main.tabscreenmodel

sealed class LoggingTabEvents {
    data class LOG_WATER(val amount: Int, val date: Long): LoggingTabEvents()
}
