package diet.dietai.core.ui.dietplan

/**
 * Keys of the diet plan's buttons in the loading map. A per-meal button appends "_" and the
 * meal's id to its key.
 */
enum class ButtonIds(val id: String) {
    REPLACE_MEAL("replace_meal"),
    LOG_MEAL("log_meal"),
    REPLACE_DAY("replace_day"),
    WEEK_REPLACE("week_replace"),
    WEEK_NO_DATA("week_no_data"),
}
