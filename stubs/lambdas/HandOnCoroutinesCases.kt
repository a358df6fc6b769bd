@file:JvmName("HandOnCoroutinesCases")

package lambdas

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * The stdlib's CombinedContext (internal) as ComposeLambda 26 calls it: the step of its
 * serialization fold that stores each element at the next index.
 */
object CombinedContextFold {
    @JvmStatic
    fun b(elements: Array<CoroutineContext?>, index: Ref.IntRef, unit: Unit, element: CoroutineContext.Element) {
        elements[index.element++] = element
    }
}
