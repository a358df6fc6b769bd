package diet.dietai.logfood.exercise

/**
 * A remembered dialog callback of the exercise pickers: [code] names the call site (16, 17) and
 * invoking it runs the wrapped [callback].
 */
class ExerciseActions(val code: Int, private val callback: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = callback()
}
