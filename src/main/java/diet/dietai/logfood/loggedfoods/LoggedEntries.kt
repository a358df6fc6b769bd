package diet.dietai.logfood.loggedfoods

/** One row of the logged list: a meal or an exercise, dated by [LoggedMealItem2.getTime]. */
typealias LoggedEntry = LoggedMealItem2
typealias LoggedMealEntry = LoggedMealItem
typealias LoggedExerciseEntry = LoggedExerciseItem

/**
 * A row's remembered click: [code] names the row action (0-2 food, 3-5 exercise, 6-9 meal) and
 * invoking it hands the row's randomId (the logged exercise's for an exercise row) to [callback],
 * the form the logged meal list's callbacks take.
 */
class LoggedItemAction(
    private val callback: Function1<*, *>,
    private val entry: LoggedEntry,
    private val code: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val onItem = callback as (Any?) -> Any?
        when (code) {
            3, 4, 5 -> onItem((entry as LoggedExerciseEntry).loggedItemModel.loggedExercise.randomId)
            else -> onItem((entry as LoggedMealEntry).loggedItemModel.randomId)
        }
    }
}
