package diet.dietai.homepage.main.tabs

/**
 * A remembered click handler the decompiled composables build once per callback: [id] names the
 * call site (10 to 27 in LoggedMealComposables), and invoking it runs the wrapped [callback].
 */
class CallbackLambda(val id: Int, private val callback: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = callback()
}
