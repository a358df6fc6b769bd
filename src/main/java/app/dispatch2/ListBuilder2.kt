package app.dispatch2

/**
 * A list of [count] items held at the front of [elements], as app.serialization.ArrayLikeIterator reads it (its
 * type 0, front to back). Only the members that caller uses are declared.
 */
class ListBuilder2(
    @JvmField var elements: Array<Any?>,
    @JvmField var count: Int,
)
