package common

/**
 * A factory whose create() gives the value app.lazy.ListValueProvider hands out in its modes 0 and 1 (an R8-merged
 * holder of lazy values). Nothing else is known of it: only the member its caller uses is declared.
 */
interface PolicyFactory {
    fun create(): Any
}
