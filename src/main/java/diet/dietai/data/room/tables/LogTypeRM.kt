package diet.dietai.data.room.tables

/** The kinds of LogsREntity rows; [type] is the text stored in the `type` column. */
enum class LogTypeRM(val type: String) {
    /** object1 holds a recently picked food. */
    RECENT_FOOD_LIST("RECENT_FOOD_LIST"),

    /** message holds a meal's macros, "~~"-separated; object1 the meal's randomId. */
    MEAL_META("MEAL_META");

    companion object {
        @JvmStatic
        fun fromType(type: String?): LogTypeRM? = entries.firstOrNull { it.type == type }
    }
}
